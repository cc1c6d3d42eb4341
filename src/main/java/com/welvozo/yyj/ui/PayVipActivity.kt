/*
 * Shows a membership offer and starts a payment for it. initData asks the presenter for the offer,
 * which comes back through qryVipSuccess to fill the content, price and subtitle views. The pay
 * button asks the presenter for payment parameters, which come back through qryWxPayInfoSuccess
 * and are handed to PayUtils. The activity is on the EventBus from initView until onDestroy, and
 * finishes when an EventBean with the payment-success type arrives.
 */
package com.welvozo.yyj.ui

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.other.EventBean
import com.welvozo.yyj.bean.resp.VipInfoResponse
import com.welvozo.yyj.bean.resp.WxPayResponse
import com.welvozo.yyj.binding.PayVipBinding
import com.welvozo.yyj.common.pay.PayUtils
import com.welvozo.yyj.ui.presenter.PayVipPresenter
import com.zzhoujay.richtext.RichText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayVipActivity : BaseActivity<PayVipActivity, PayVipPresenter, PayVipBinding>() {
    override fun createPresenter() = PayVipPresenter()
    override fun getLayoutId() = R.layout.activity_pay_vip
    override fun initViewBinding(view: View) = PayVipBinding.bind(view)
    override fun initView():String? {
        EventBus.getDefault().register(this)
        return null
    }

    override fun initData() {
        presenter.qryVip()
    }

    @Subscribe
    fun onEvent(bean: EventBean) {
        // Any other event type is ignored.
        when (bean.type) {
            "微信支付成功" -> {
                finish()
            }
        }
    }

    override fun initListener() {
        b.btnPay.setOnClickListener {
            presenter.qryWxPayInfo()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun qryWxPayInfoSuccess(data: WxPayResponse.WxPayInfo) {
        // Arguments are passed by position, so this order must match the wxPay parameter order.
        PayUtils.newInstance(this).wxPay(data.prepayid, data.timestamp, data.appid, data.partnerid, data.packageX, data.noncestr, data.sign)
    }

    fun qryVipSuccess(data: VipInfoResponse.VipData) {
        RichText.from(data.content).into(b.tvContent)
        // The yuan sign is prefixed as text, so a price of 30 shows as ¥30.
        b.tvPrice.text = "¥" + data.price
        b.tvDesc.text = data.subtitle
    }
}
