/*
 * Loads one activity's rich-text detail by id for HouseActivityDetailActivity. qryRichText shows
 * the view's loading dialog, hands the service call to RequestHelper, and each callback closes the
 * dialog again. Only success passes resp.data on, through qryRichTextSuccess.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.ArticleResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.HouseActivityDetailActivity

/**
 * Presenter for [HouseActivityDetailActivity].
 */
class HouseActivityDetailPresenter : MvpBasePresenter<HouseActivityDetailActivity>() {

    /**
     * The id is the only request argument; no stored user id or token is sent with it.
     */
    fun qryRichText(id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryJuhuiActivityDetail(id),
            object : RequestHelper.RequestCallback<ArticleResponse> {
                override fun onSuccess(resp: ArticleResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryRichTextSuccess(resp.data)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
