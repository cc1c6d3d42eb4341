/*
 * Fetches one page of rooms for a type id for HouseMenuListActivity. The loading dialog is shown
 * during the request, and only the list inside resp.data is passed to qryHouseListSuccess.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.HouseMenuListActivity

/**
 * Presenter for [HouseMenuListActivity].
 */
class HouseMenuListPresenter : MvpBasePresenter<HouseMenuListActivity>() {

    /**
     * pageIndex is sent as text, with a fixed page size of "20" and an empty second argument; for
     * pageIndex 2 the call becomes qryHomeList(type_id, "", "2", "20").
     */
    fun qryHouseList(type_id: String, pageIndex: Int) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryHomeList(type_id, "", pageIndex.toString(), "20"),
            object : RequestHelper.RequestCallback<RoomListResponse> {
                override fun onSuccess(resp: RoomListResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryHouseListSuccess(resp.data.list)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
