/*
 * Requests the studio list with the fixed arguments "1" and "100" and passes resp.data.list to
 * StudioActivity.qrySuccess; the view's loading dialog is shown first and dismissed on either
 * outcome.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.LocationListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.StudioActivity

class StudioPresenter : MvpBasePresenter<StudioActivity>() {
    //获取工作室列表
    fun qryShopStudioList() {
        view?.loadDialog?.show()
        val request = RetrofitServiceFactory.getService().qryShopStudioList("1", "100")
        RequestHelper.request(request, object : RequestHelper.RequestCallback<LocationListResponse> {
            override fun onSuccess(resp: LocationListResponse) {
                view?.loadDialog?.dismiss()
                view?.qrySuccess(resp.data.list)
            }

            // A failure only dismisses the dialog, so the view keeps whatever list it showed
            // before.
            override fun onError(error: Throwable, msg: String, code: Int) {
                view?.loadDialog?.dismiss()
            }
        })
    }

}
