/*
 * Drives the shop-binding screen: it loads the city region list, loads shops for a chosen
 * province, city and area, and then submits the binding for the stored user. Each method builds a
 * service call, passes it to RequestHelper.request, and forwards the result list or success to the
 * attached BindShopActivity. Only bindShop shows the loading dialog, and both of its callbacks
 * dismiss it.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.RegionListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.BindShopActivity

class BindShopPresenter2 : MvpBasePresenter<BindShopActivity>() {

    /**
     * Shows no loading dialog, so the empty onError has nothing to close and the view simply gets
     * no callback.
     */
    fun qryCityData() {
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryCityData(),
            object : RequestHelper.RequestCallback<RegionListResponse> {
                override fun onError(error: Throwable, msg: String, code: Int) {
                }

                override fun onSuccess(resp: RegionListResponse) {
                    view?.qryCityDataSuccess(resp.data.list)
                }
            })
    }

    /**
     * The three location strings go to the service as given, and the shop list reaches the view
     * through qryShopListSuccess.
     */
    fun qryShopList(province: String, city: String, area: String) {
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryShopList(province, city, area),
            object : RequestHelper.RequestCallback<IdNameListResponse> {
                override fun onError(error: Throwable, msg: String, code: Int) {
                }

                override fun onSuccess(resp: IdNameListResponse) {
                    view?.qryShopListSuccess(resp.data.list)
                }
            })
    }

    fun bindShop(province: String, city: String, area: String, shop_id: String) {
        view?.loadDialog?.show()
        // User id and token are read from UserPrefs at call time, so they hold whatever
        // MobileLoginPresenter.login last stored.
        val single = RetrofitServiceFactory.getService().bindShop(
            UserPrefs.getUserId(), UserPrefs.getToken(), province, city, area, shop_id
        )
        RequestHelper.request(single, object : RequestHelper.RequestCallback<BaseResponse> {
            override fun onError(error: Throwable, msg: String, code: Int) {
                if (view != null) {
                    view?.loadDialog?.dismiss()
                }
            }

            override fun onSuccess(resp: BaseResponse) {
                if (view != null) {
                    view?.loadDialog?.dismiss()
                    view?.bindShopSuccess()
                }
            }
        })
    }

}
