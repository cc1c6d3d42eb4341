/*
 * Loads one page of the dynamic list for DynamicListActivity and passes resp.data.list to
 * qryListSuccess. The loading dialog stays shown until either callback dismisses it.
 */
package com.welvozo.yyj.ui.home.presenter

import com.welvozo.yyj.bean.resp.ArticleListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.DynamicListActivity

class DynamicListPresenter : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<DynamicListActivity>() {
    fun qryDynamicList(page: Int) {
        view?.loadDialog?.show()
        // The page number and a fixed "20" go to the service as strings; for example, page 3 sends
        // "3" and "20".
        RequestHelper.request(RetrofitServiceFactory.getService().qryDynamicList("$page", "20"),
                object : RequestHelper.RequestCallback<ArticleListResponse> {

                    override fun onSuccess(resp: ArticleListResponse) {
                        view?.loadDialog?.dismiss()
                        view?.qryListSuccess(resp.data.list)
                    }

                    override fun onError(error: Throwable, msg: String, code: Int) {
                        view?.loadDialog?.dismiss()
                    }
                })
    }
}
