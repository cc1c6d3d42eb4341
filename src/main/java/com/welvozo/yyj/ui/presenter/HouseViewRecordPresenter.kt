/*
 * Fetches one page of the user's house view records with the stored user id and token, shows the
 * loading dialog while the request runs, and passes the returned list to HouseViewRecordActivity.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.HouseViewRecordActivity

class HouseViewRecordPresenter : MvpBasePresenter<HouseViewRecordActivity>() {

    fun qryHouseViewRecord(page: Int) {
        view?.loadDialog?.show()
        // The page number is sent as a string together with the fixed value "20", and the caller
        // chooses which page to load.
        val single = RetrofitServiceFactory.getService().qryHouseViewRecord(
            UserPrefs.getUserId(), UserPrefs.getToken(), page.toString(), "20"
        )
        RequestHelper.request(single, object : RequestHelper.RequestCallback<RoomListResponse> {
            override fun onError(error: Throwable, msg: String, code: Int) {
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: RoomListResponse) {
                view?.loadDialog?.dismiss()
                view?.qrySuccess(resp.data.list)
            }
        })
    }

}
