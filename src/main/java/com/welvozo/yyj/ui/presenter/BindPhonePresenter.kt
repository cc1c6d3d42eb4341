/*
 * Runs the phone-binding requests for BindPhoneActivity through RequestHelper. Each method shows
 * the view's loading dialog, builds a Single from the Retrofit service and dismisses the dialog on
 * both success and error. bindPhone stores the returned user id and token before handing the data
 * to the view, and sendVCode only notifies the view. Errors do nothing beyond dismissing the
 * dialog. The view can be detached while a request runs, so every access is null-checked.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.LoginResponse
import com.welvozo.yyj.bean.resp.SmsCodeRequest
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.BindPhoneActivity

class BindPhonePresenter : MvpBasePresenter<BindPhoneActivity>() {
    /**
     * The open_id, phone and vCode are sent unchanged to the bindPhone endpoint.
     */
    fun bindPhone(open_id: String, phone: String, vCode: String) {
        if (view != null) {
            view!!.loadDialog?.show()
        }
        val single = RetrofitServiceFactory.getService().bindPhone(open_id, phone, vCode)
        RequestHelper.request<LoginResponse>(
                single,
                object : RequestHelper.RequestCallback<LoginResponse> {
                    override fun onError(error: Throwable?, msg: String?, code: Int) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                    }

                    override fun onSuccess(resp: LoginResponse) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                        // Saved outside the view check, so the login persists even if the screen
                        // is gone when the response arrives.
                        UserPrefs.setUserIdAndToken(resp.data.userId, resp.data.userToken)
                        if (view != null) {
                            view!!.bindPhoneSuccess(resp.data)
                        }
                    }
                })
    }

    /**
     * Nullable values go straight to the service; nothing here checks or builds the timestamp or
     * sign.
     */
    fun sendVCode(phone: String?, timeStamp: String?, sign: String?) {
        if (view != null) {
            view!!.loadDialog?.show()
        }
        val single = RetrofitServiceFactory.getService().sendVCode(phone, timeStamp, sign)
        RequestHelper.request<SmsCodeRequest>(
                single,
                object : RequestHelper.RequestCallback<SmsCodeRequest> {
                    // The view gets no error callback, only the dialog dismissal.
                    override fun onError(error: Throwable?, msg: String?, code: Int) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                    }

                    override fun onSuccess(resp: SmsCodeRequest) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                        view?.sendVCodeSuccess()
                    }
                })
    }
}
