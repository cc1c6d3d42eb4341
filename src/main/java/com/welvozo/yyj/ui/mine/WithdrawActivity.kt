/*
 * Handles a withdrawal form: loadData requests the user's info, and qryMineInfoSuccess stores it
 * in mineData. The radio group sets payType, and the button checks the amount, then opens
 * WithdrawDialog with the pay type, the amount text and the stored info. Until the info has
 * arrived, pressing the button does nothing.
 */
package com.welvozo.yyj.ui.mine

import android.text.InputFilter
import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.dialog.WithdrawDialog
import com.welvozo.yyj.common.util.PriceInputFilter
import com.welvozo.yyj.binding.RadioFormBinding
import com.welvozo.yyj.ui.mine.presenter.WithdrawPresenter

class WithdrawActivity : BaseActivity<WithdrawActivity, WithdrawPresenter, RadioFormBinding>() {
    /**
     * Stays WX until a radio button selects another type.
     */
    var payType = PayType.WX//微信
    private var mineData: UserInfoResponse.UserInfo? = null

    enum class PayType {
        WX, ALI, BANK
    }

    override fun loadData() {
        presenter.qryMineInfo()
    }

    override fun initListeners() {
        b.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            payType = when (checkedId) {
                R.id.radioOne -> {
                    PayType.WX
                }
                R.id.radioTwo -> {
                    PayType.ALI
                }
                R.id.radioThree -> {
                    PayType.BANK
                }
                else -> {
                    // An unknown checked id keeps the current type.
                    payType
                }
            }
        }
        b.button.setOnClickListener {
            if (mineData == null) {
                return@setOnClickListener
            }
            // The emptiness test trims, so "  " is rejected. The dialog still receives the
            // untrimmed text.
            val value = b.editText.text.toString()
            if (value.trim().isEmpty()) {
                ToastUtils.showLong("请输入金额")
                return@setOnClickListener
            }
            WithdrawDialog(this, payType, b.editText.text.toString(), mineData!!).show()
        }
    }

    override fun createPresenter(): WithdrawPresenter {
        return WithdrawPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    // Installs the price filter on the amount field; there is no title text
    override fun getTitleText(): String? {
        // Assigning the array replaces any filters set in the layout, so PriceInputFilter is the
        // only filter on the field.
        b.editText.filters = arrayOf<InputFilter>(PriceInputFilter())
        return null
    }

    override fun initViewBinding(view: View): RadioFormBinding {
        return RadioFormBinding.bind(view)
    }

    /**
     * This stored value is what unlocks the button's check in initListeners.
     */
    fun qryMineInfoSuccess(data: UserInfoResponse.UserInfo) {
        mineData = data
    }
}
