/*
 * Runs the home screen's requests for HomeFragment. Each method is independent and has its own
 * result callback on the view. qryHomeBanner, qryHomeMenu and qryJuhuiActivity load without a
 * dialog and ignore errors, so a failure leaves that part of the view unchanged. qryList shows the
 * loading dialog and passes type_id and the page. The presenter holds no state, so the calls may
 * be made in any order.
 */
package com.welvozo.yyj.ui.home.presenter

import com.welvozo.yyj.bean.resp.ArticleListResponse
import com.welvozo.yyj.bean.resp.HomeBannerResp
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.HomeFragment

class HomePresenter : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<HomeFragment>() {
    fun qryHomeBanner() {
        RequestHelper.request(RetrofitServiceFactory.getService().qryHouseBanner(),
                object : RequestHelper.RequestCallback<HomeBannerResp> {

                    override fun onSuccess(resp: HomeBannerResp) {
                        view?.qryHouseBannerSuccess(resp.data.list)
                    }

                    // Empty: a failed banner load sends nothing to the view, and the same holds
                    // for the two other silent queries below.
                    override fun onError(error: Throwable, msg: String, code: Int) {

                    }
                })
    }

    fun qryHomeMenu() {
        RequestHelper.request(RetrofitServiceFactory.getService().qryHomeTabs(),
                object : RequestHelper.RequestCallback<IdNameListResponse> {

                    override fun onSuccess(resp: IdNameListResponse) {
                        view?.qryHouseMenuSuccess(resp.data.list)
                    }

                    override fun onError(error: Throwable, msg: String, code: Int) {

                    }
                })
    }


    fun qryJuhuiActivity() {
        RequestHelper.request(RetrofitServiceFactory.getService().qryJuhuiActivity(),
                object : RequestHelper.RequestCallback<ArticleListResponse> {

                    override fun onSuccess(resp: ArticleListResponse) {
                        view?.qryHouseActivitySuccess(resp.data.list)
                    }

                    override fun onError(error: Throwable, msg: String, code: Int) {

                    }
                })
    }

    fun qryList(type_id: String, page: Int) {
        view?.loadDialog?.show()
        // "home" and "20" are fixed arguments; page is sent as a string, so page 2 becomes "2".
        RequestHelper.request(RetrofitServiceFactory.getService().qryHomeList(type_id, "home", "$page", "20"),
                object : RequestHelper.RequestCallback<RoomListResponse> {

                    override fun onSuccess(resp: RoomListResponse) {
                        view?.loadDialog?.dismiss()
                        view?.qryHouseListSuccess(resp.data.list)
                    }

                    override fun onError(error: Throwable, msg: String, code: Int) {
                        // Dismissing on error too keeps the dialog from staying up after a failed
                        // page; the list is left as it was.
                        view?.loadDialog?.dismiss()
                    }
                })
    }
}
