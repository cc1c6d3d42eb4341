/*
 * Pays for an order through WeChat. The pay button opens PayDialog, whose confirm callback asks
 * the presenter for payment parameters. qryWxPayInfoSuccess hands these to PayUtils to start the
 * WeChat payment. The result comes back as an EventBus event, which opens PaySuccessActivity and
 * closes this screen.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.view.View

import cn.net.prilanor.base.base.BaseActivity

import com.welvozo.yyj.R
import com.welvozo.yyj.bean.other.EventBean
import com.welvozo.yyj.bean.resp.WxPayResponse
import com.welvozo.yyj.binding.ActivityPayOrderBinding
import com.welvozo.yyj.common.dialog.PayDialog
import com.welvozo.yyj.common.pay.PayUtils
import com.welvozo.yyj.ui.home.presenter.PayOrderPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayOrderActivity : BaseActivity<PayOrderActivity, PayOrderPresenter, ActivityPayOrderBinding>() {

    override fun getTitleText(): String? {
        // Registration happens here and is undone in onDestroy; without it onEvent would never
        // receive the payment result.
        EventBus.getDefault().register(this)
        return null
    }

    override fun initViews() {
        b.pay.setOnClickListener {
            PayDialog(this@PayOrderActivity, 1000L, object : PayDialog.PayCallback {
                override fun onConfirm(payType: PayDialog.PayType) {
                    // The chosen payType is not used. The order number comes from the order_num
                    // extra, and a missing extra sends an empty string.
                    presenter.qryWxPayInfo(intent.getStringExtra("order_num") ?: "")
                }
            }).show()
        }
    }

    override fun initViewBinding(view: View): ActivityPayOrderBinding {
        return ActivityPayOrderBinding.bind(view)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity while it
        // is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe
    fun onEvent(bean: EventBean) {
        // Any other event type is ignored.
        when (bean.type) {
            "微信支付成功" -> {
                startActivity(Intent(this, PaySuccessActivity::class.java))
                finish()
            }
        }
    }
    fun qryWxPayInfoSuccess(data: WxPayResponse.WxPayInfo) {
        PayUtils.newInstance(this)
            .wxPay(
                data.prepayid,
                data.timestamp,
                data.appid,
                data.partnerid,
                data.packageX,
                data.noncestr,
                data.sign
            )
    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_order
    }

    override fun createPresenter(): PayOrderPresenter {
        return PayOrderPresenter()
    }
}
