/*
 * Fetches rich-text content of a given type for RichContentActivity. It shows the activity's
 * loading dialog, runs the request through RequestHelper, dismisses the dialog on success or
 * error, and passes successful data back.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.ArticleResponse2
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.RichContentActivity

/**
 * @Description: 富文本内容P
 */
class RichTextPresenter : MvpBasePresenter<RichContentActivity>() {
    fun qryRichText(type: String) {
        view?.loadDialog?.show()
        RequestHelper.request(RetrofitServiceFactory.getService().qryRichText(type), object : RequestHelper.RequestCallback<ArticleResponse2> {
            override fun onError(error: Throwable, msg: String, code: Int) {
                // Errors only close the dialog, so the view keeps whatever it showed before.
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: ArticleResponse2) {
                view?.loadDialog?.dismiss()
                // view is null once the activity has detached, so a late response is dropped.
                view?.qryRichTextSuccess(resp.data)
            }
        })
    }
}
