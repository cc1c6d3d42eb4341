/*
 * Runs the shop-binding requests for BindOnlyShopActivity. bindShop and qryMineInfo send the user
 * id and token held in UserPrefs and wrap the call in the loading dialog. qryShopList sends only
 * province, city and area, with no dialog. Results go to the view's bindShopSuccess,
 * qryMineInfoSuccess and qryShopListSuccess. Errors only dismiss the dialog, and qryShopList
 * errors are dropped, so the view gets no callback for them.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.BindOnlyShopActivity

class BindShopPresenter : MvpBasePresenter<BindOnlyShopActivity>() {
    fun bindShop(province: String, city: String, area: String, shop_id: String) {
        if (view != null) {
            view!!.loadDialog?.show()
        }
        // The id and token are read when the request is built, so they reflect whatever UserPrefs
        // holds at that moment.
        val single = RetrofitServiceFactory.getService().bindShop(
                UserPrefs.getUserId(),
                UserPrefs.getToken(),
                province,
                city,
                area,
                shop_id)
        // The response type is inferred from the callback's type parameter.
        RequestHelper.request(
                single,
                object : RequestHelper.RequestCallback<BaseResponse> {
                    override fun onError(error: Throwable, msg: String, code: Int) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                    }

                    override fun onSuccess(resp: BaseResponse) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                            // Sits inside the same null check, so success is reported only while a
                            // view is attached.
                            view!!.bindShopSuccess()
                        }
                    }
                })
    }

    fun qryMineInfo() {
        if (view != null) {
            view!!.loadDialog?.show()
        }
        RequestHelper.request(
                RetrofitServiceFactory.getService().qryMineInfo(UserPrefs.getUserId(), UserPrefs.getToken()),
                object : RequestHelper.RequestCallback<UserInfoResponse> {
                    override fun onError(error: Throwable, msg: String, code: Int) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                    }

                    override fun onSuccess(resp: UserInfoResponse) {
                        if (view != null) {
                            view!!.loadDialog?.dismiss()
                        }
                        // Safe call used here instead of the explicit check; a detached view
                        // simply misses the data.
                        view?.qryMineInfoSuccess(resp.data)
                    }
                })
    }

    /**
     * Sends no credentials and shows no dialog.
     */
    fun qryShopList(province: String, city: String, area: String) {
        val single = RetrofitServiceFactory.getService().qryShopList(province, city, area)
        RequestHelper.request(
                single,
                object : RequestHelper.RequestCallback<IdNameListResponse> {
                    override fun onSuccess(resp: IdNameListResponse) {
                        view?.qryShopListSuccess(resp.data.list)
                    }

                    // Empty on purpose of the code as written: a failed lookup leaves the view
                    // without any callback.
                    override fun onError(error: Throwable, msg: String, code: Int) {
                    }
                })
    }
}
