/*
 * Fetches the investment evaluation for an id for InvestEvaluateActivity and hands resp.data to
 * qryInvestEvaluateSuccess. The view's loading dialog stays up from before the request until
 * either callback runs.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.InvestmentResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.InvestEvaluateActivity

/**
 * Presenter for [InvestEvaluateActivity].
 */
class InvestEvaluatePresenter : MvpBasePresenter<InvestEvaluateActivity>() {

    fun qryInvestEvaluate(id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryInvestEvaluate(id),
            object : RequestHelper.RequestCallback<InvestmentResponse> {
                override fun onSuccess(resp: InvestmentResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryInvestEvaluateSuccess(resp.data)
                }

                // On failure only the dialog is closed; error, msg and code are not read, so the
                // view gets no callback and keeps its previous content.
                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
