/*
 * Fetches one dynamic item's detail by id for DynamicDetailActivity. The view's loading dialog is
 * shown during the request, and resp.data is handed to qryRichTextSuccess.
 */
package com.welvozo.yyj.ui.home.presenter

import com.welvozo.yyj.bean.resp.ArticleResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.DynamicDetailActivity

class DynamicDetailPresenter : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<DynamicDetailActivity>() {
    fun qryRichText(id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(RetrofitServiceFactory.getService().qryDynamicDetail(id),
                object : RequestHelper.RequestCallback<ArticleResponse> {

                    override fun onSuccess(resp: ArticleResponse) {
                        view?.loadDialog?.dismiss()
                        view?.qryRichTextSuccess(resp.data)
                    }

                    // Errors only close the dialog; msg and code are not shown and the view gets
                    // no callback.
                    override fun onError(error: Throwable, msg: String, code: Int) {
                        view?.loadDialog?.dismiss()
                    }
                })
    }
}
