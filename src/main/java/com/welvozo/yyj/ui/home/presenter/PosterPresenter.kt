/*
 * Loads a RoomDetailResponse through the service's qryPoster call for PosterActivity, sending the
 * stored user id and token with the id. resp.data is passed to qryPosterSuccess, and the loading
 * dialog covers the request.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.RoomDetailResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.PosterActivity

/**
 * Presenter for [PosterActivity].
 */
class PosterPresenter : MvpBasePresenter<PosterActivity>() {

    fun qryPoster(id: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryPoster(UserPrefs.getUserId(), UserPrefs.getToken(), id),
            object : RequestHelper.RequestCallback<RoomDetailResponse> {
                override fun onSuccess(resp: RoomDetailResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryPosterSuccess(resp.data)
                }

                // On failure only the dialog is closed; error, msg and code go nowhere, and
                // qryPosterSuccess is not called.
                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
