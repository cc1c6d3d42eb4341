package com.welvozo.yyj.ui.house.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.house.HouseFragment

class HousePresenter : MvpBasePresenter<HouseFragment>() {

    /**
     * 查询房屋分类
     */
    fun qryHouseMenu() {
        RequestHelper.request(RetrofitServiceFactory.getService().qryHouseTabs(), object : RequestHelper.RequestCallback<IdNameListResponse> {
            override fun onError(error: Throwable, msg: String, code: Int) {

            }

            // view is null once the fragment has detached, and the result is then dropped.
            override fun onSuccess(resp: IdNameListResponse) {
                view?.qryHouseMenuSuccess(resp.data.list)
            }
        })
    }


    /**
     * 查询房屋列表
     * @param type_id 分类id
     * @param pageNum 当前页
     */
    fun qryList(type_id: String, pageNum: Int) {
        view?.loadDialog?.show()

        // Page size is fixed at "20", and the second query argument is always passed as an empty
        // string.
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryHomeList(type_id, "", pageNum.toString(), "20"),
            object : RequestHelper.RequestCallback<RoomListResponse> {
                // The dialog is dismissed on both paths, so the one shown above never stays up
                // after a failed request; the view is told of the failure too.
                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                    view?.qryHouseListFail()
                }

                override fun onSuccess(resp: RoomListResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryHouseListSuccess(resp.data.list)
                }
            }
        )
    }

}
