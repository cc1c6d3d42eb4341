/*
 * Supports the VIP payment screen with two independent requests: qryVip fetches VIP info without
 * user credentials, and qryWxPayInfo sends the stored user id and token to get Wx pay data. Each
 * shows the loading dialog, dismisses it in both callbacks, and hands resp.data to PayVipActivity.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.VipInfoResponse
import com.welvozo.yyj.bean.resp.WxPayResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.PayVipActivity

class PayVipPresenter : MvpBasePresenter<PayVipActivity>() {

    /**
     * Unlike qryWxPayInfo, this sends no user id or token.
     */
    fun qryVip() {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryVip(),
            object : RequestHelper.RequestCallback<VipInfoResponse> {
                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }

                override fun onSuccess(resp: VipInfoResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryVipSuccess(resp.data)
                }
            })
    }

    fun qryWxPayInfo() {
        view?.loadDialog?.show()
        val single = RetrofitServiceFactory.getService().qryWxPayVipInfo(
            UserPrefs.getUserId(), UserPrefs.getToken()
        )
        RequestHelper.request(single, object : RequestHelper.RequestCallback<WxPayResponse> {
            override fun onError(error: Throwable?, msg: String?, code: Int) {
                view?.loadDialog?.dismiss()
            }

            // Payment data reaches the view only after the dialog is closed; on error the view
            // gets nothing beyond the dismissal.
            override fun onSuccess(resp: WxPayResponse) {
                view?.loadDialog?.dismiss()
                view?.qryWxPayInfoSuccess(resp.data)
            }
        })
    }

}
