/*
 * Handles phone login in two steps: sendVCode requests a verification code with the phone,
 * timestamp and sign supplied by the caller, and login exchanges the phone and code for a user id
 * and token. Each call shows the view's loading dialog and dismisses it in either callback.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.LoginResponse
import com.welvozo.yyj.bean.resp.SmsCodeRequest
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.MobileLoginActivity

class MobileLoginPresenter : MvpBasePresenter<MobileLoginActivity>() {

    fun sendVCode(phone: String?, timeStamp: String?, sign: String?) {
        view?.loadDialog?.show()
        val single = RetrofitServiceFactory.getService().sendVCode(phone, timeStamp, sign)
        RequestHelper.request(single, object : RequestHelper.RequestCallback<SmsCodeRequest> {
            override fun onError(error: Throwable?, msg: String?, code: Int) {
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: SmsCodeRequest) {
                view?.loadDialog?.dismiss()
                // The whole SmsCodeRequest response is handed to the view, not only its data.
                view?.sendVCodeSuccess(resp)
            }
        })
    }

    fun login(phone: String, vCode: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().codeLogin(phone, vCode),
            object : RequestHelper.RequestCallback<LoginResponse> {
                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }

                // Credentials are stored before the view check, so they are saved even if the
                // activity detached while the request was in flight; in that case only the
                // loginSuccess callback is skipped.
                override fun onSuccess(resp: LoginResponse) {
                    view?.loadDialog?.dismiss()
                    // Later requests read these back through UserPrefs.getUserId and getToken.
                    UserPrefs.setUserIdAndToken(resp.data.userId, resp.data.userToken)
                    if (view != null) {
                        view?.loginSuccess(resp.data)
                    }
                }
            })
    }

}
