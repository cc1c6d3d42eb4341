/*
 * Sends an updated name for the logged-in user, wraps the request in the view's loading dialog,
 * and tells FixInfoActivity when it succeeds.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.FixInfoActivity

class FixInfoPresenter : MvpBasePresenter<FixInfoActivity>() {

    fun postUpdateInfo(name: String?) {
        view?.loadDialog?.show()
        val single = RetrofitServiceFactory.getService().postUpdateInfo(
            UserPrefs.getUserId(), UserPrefs.getToken(), name, ""
        )
        // Both callbacks dismiss the dialog shown above, so it closes whether the update fails or
        // succeeds; only success notifies the view.
        RequestHelper.request(single, object : RequestHelper.RequestCallback<BaseResponse> {
            override fun onError(error: Throwable, msg: String, code: Int) {
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: BaseResponse) {
                view?.loadDialog?.dismiss()
                view?.postUpdateInfoSuccess()
            }
        })
    }

}
