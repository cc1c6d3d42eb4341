/*
 * Loads the current user's studio as a ShopDetailResponse for MyStudioActivity, using the user id
 * and token stored in UserPrefs, and passes resp.data to qrySuccess.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.ShopDetailResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.MyStudioActivity

/**
 * Presenter for [MyStudioActivity].
 */
class MyStudioPresenter : MvpBasePresenter<MyStudioActivity>() {

    fun qryMyStudio() {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryMyStudio(UserPrefs.getUserId(), UserPrefs.getToken()),
            object : RequestHelper.RequestCallback<ShopDetailResponse> {
                override fun onSuccess(resp: ShopDetailResponse) {
                    view?.loadDialog?.dismiss()
                    // view is null once the activity has detached, so a response arriving after
                    // that reaches neither the dialog nor qrySuccess.
                    view?.qrySuccess(resp.data)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
