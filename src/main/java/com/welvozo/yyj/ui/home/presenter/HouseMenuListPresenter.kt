package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.HomeListResp
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.HouseMenuListActivity

/**
 * Presenter for [HouseMenuListActivity].
 */
class HouseMenuListPresenter : MvpBasePresenter<HouseMenuListActivity?>() {

    /**
     * Requests one page of 20 items for type_id, with pageIndex sent as text. To page further, the
     * caller must pass the next index itself.
     */
    fun qryHouseList(type_id: String, pageIndex: Int) {
        (view as HouseMenuListActivity?)?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryHomeList(type_id, "", pageIndex.toString(), "20"),
            object : RequestHelper.RequestCallback<HomeListResp> {
                override fun onSuccess(resp: HomeListResp) {
                    (view as HouseMenuListActivity?)?.loadDialog?.dismiss()
                    // Only data.list reaches the view.
                    view?.qryHouseListSuccess(resp.data.list)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    (view as HouseMenuListActivity?)?.loadDialog?.dismiss()
                }
            }
        )
    }
}
