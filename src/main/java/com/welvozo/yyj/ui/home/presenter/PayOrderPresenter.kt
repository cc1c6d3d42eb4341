/*
 * Requests payment parameters for an order number for PayOrderActivity, sending the stored user id
 * and token, and passes the WxPayResponse data to qryWxPayInfoSuccess. The loading dialog is shown
 * before the call and closed in both callbacks.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.WxPayResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.PayOrderActivity

/**
 * Presenter for [PayOrderActivity].
 */
class PayOrderPresenter : MvpBasePresenter<PayOrderActivity>() {

    fun qryWxPayInfo(order_num: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryWxPayInfo(UserPrefs.getUserId(), UserPrefs.getToken(), order_num),
            object : RequestHelper.RequestCallback<WxPayResponse> {
                override fun onSuccess(resp: WxPayResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryWxPayInfoSuccess(resp.data)
                }

                // Unlike the other presenters here, this callback declares its parameters as
                // nullable; none of them is read.
                override fun onError(error: Throwable?, msg: String?, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
