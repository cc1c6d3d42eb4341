/*
 * Bottom-sheet dialog that shows a formatted amount and a list of payment methods, lets the user
 * pick one, and reports the choice. The fields selectedPos and payType are shared between the row
 * binder and the click listener. A click updates both and redraws the list, and the confirm button
 * passes payType to PayCallback before closing.
 */
package com.welvozo.yyj.common.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.other.PayMethodBean
import com.welvozo.yyj.common.util.AmountUtil
import com.welvozo.yyj.binding.ImageListBinding

class PayDialog(context: AppCompatActivity, val price: Long, val listener: PayCallback) :
    BottomSheetDialog(context) {

    enum class PayType {
        WX
    }

    private lateinit var binding: ImageListBinding
    /**
     * Rows shown by the adapter, in this order; positions in this list are what selectedPos refers
     * to.
     */
    val list = arrayListOf(
        PayMethodBean(R.drawable.wechat, "微信", 0.006)
    )
    /**
     * Starts at 0, so the first row is highlighted when the dialog opens, matching the default
     * payType of WX.
     */
    var selectedPos = 0
    var payType: PayType = PayType.WX

    private fun adjustWindow() {
        // Making the bottom-sheet container transparent leaves only the inflated layout's own
        // background visible.
        val frameLayout = delegate.findViewById<View>(R.id.design_bottom_sheet)
        frameLayout?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView, so the bottom-sheet container can be found.
        adjustWindow()
        binding.textView.text = AmountUtil.changeF2Y(price)
        val adapter =
            object : BaseQuickAdapter<PayMethodBean, BaseViewHolder>(R.layout.item_pay, list) {
                override fun convert(helper: BaseViewHolder, item: PayMethodBean) {
                    val textView = helper.getView<TextView>(R.id.tv_name)
                    // Only the row at selectedPos gets the selected state.
                    textView.isSelected = selectedPos == helper.layoutPosition
                    helper.setImageResource(R.id.image, item.icon)
                    helper.setText(R.id.tv_name, item.name)
                }
            }
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                selectedPos = position
                // The whole list is refreshed so the previously selected row is rebound and loses
                // its selected state.
                adapter.notifyDataSetChanged()
                val bean = adapter.data[position] as PayMethodBean
                // Only a name containing this literal changes payType; any other row moves the
                // highlight but leaves payType unchanged.
                if (bean.name.contains("微信")) {
                    payType = PayType.WX
                    binding.textView.text = AmountUtil.changeF2Y(price)
                }
            }
        binding.recyclerView.adapter = adapter
        binding.image.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            listener.onConfirm(payType)
            dismiss()
        }
    }

    interface PayCallback {
        fun onConfirm(payType: PayType)
    }
}
