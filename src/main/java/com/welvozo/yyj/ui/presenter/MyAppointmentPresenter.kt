/*
 * Loads one page of the user's appointments with the stored user id and token, shows the loading
 * dialog meanwhile, and passes the resulting room list to MyAppointmentActivity.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MyAppointmentActivity

class MyAppointmentPresenter : MvpBasePresenter<MyAppointmentActivity>() {

    fun qryMyAppointment(page: Int) {
        view?.loadDialog?.show()
        val single = RetrofitServiceFactory.getService().qryMyAppointment(
            UserPrefs.getUserId(), UserPrefs.getToken(), page.toString(), "20"
        )
        // Either outcome dismisses the dialog, but on failure the view gets no list callback, so
        // the requested page is never delivered.
        RequestHelper.request(single, object : RequestHelper.RequestCallback<RoomListResponse> {
            override fun onError(error: Throwable, msg: String, code: Int) {
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: RoomListResponse) {
                view?.loadDialog?.dismiss()
                view?.qryMyAppointmentSuccess(resp.data.list)
            }
        })
    }

}
