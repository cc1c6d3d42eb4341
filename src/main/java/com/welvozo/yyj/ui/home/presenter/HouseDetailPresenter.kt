/*
 * Drives HouseDetailActivity's two server calls: fetching one house's detail and booking an
 * appointment for a room, each sending the stored user id and token along with its id. Both follow
 * the same shape. They show the view's loading dialog, run the call through RequestHelper, close
 * the dialog in either callback, and report only success to the view.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.bean.resp.HouseDetailResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.HouseDetailActivity

/**
 * Presenter for [HouseDetailActivity].
 */
class HouseDetailPresenter : MvpBasePresenter<HouseDetailActivity>() {

    /**
     * The user id and token are read from UserPrefs on each call, so the values stored at the
     * moment of the request are the ones sent.
     */
    fun qryHouseDetail(id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryHouseDetail(UserPrefs.getUserId(), UserPrefs.getToken(), id),
            object : RequestHelper.RequestCallback<HouseDetailResponse> {
                override fun onSuccess(resp: HouseDetailResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryHouseDetailSuccess(resp.data)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }

    fun postAppointment(room_id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().postAppointment(UserPrefs.getUserId(), UserPrefs.getToken(), room_id),
            object : RequestHelper.RequestCallback<BaseResponse> {
                override fun onSuccess(resp: BaseResponse) {
                    view?.loadDialog?.dismiss()
                    // postAppointmentSuccess takes no argument, and nothing in the BaseResponse
                    // body is read here.
                    view?.postAppointmentSuccess()
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
