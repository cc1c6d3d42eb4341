/*
 * Fetches the loan plan for an id for PlanPayActivity and passes resp.data to qryPlanPaySuccess.
 * The view's loading dialog stays open from before the request until either callback closes it.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.LoanPlanResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.ui.home.PlanPayActivity

/**
 * Presenter for [PlanPayActivity].
 */
class PlanPayPresenter : MvpBasePresenter<PlanPayActivity>() {

    fun qryPlanPay(id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryPlanPay(id),
            object : RequestHelper.RequestCallback<LoanPlanResponse> {
                // The dialog is dismissed before the view call, so it is already closed when
                // qryPlanPaySuccess updates the screen.
                override fun onSuccess(resp: LoanPlanResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryPlanPaySuccess(resp.data)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
