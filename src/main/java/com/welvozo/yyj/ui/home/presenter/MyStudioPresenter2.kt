/*
 * Makes the same qryMyStudio request as MyStudioPresenter but delivers the result to
 * MyStudioActivity2. The stored user id and token go in, resp.data comes out through qrySuccess,
 * and the loading dialog is shown around the call.
 */
package com.welvozo.yyj.ui.home.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.ShopDetailResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.MyStudioActivity2

/**
 * Presenter for [MyStudioActivity2].
 */
class MyStudioPresenter2 : MvpBasePresenter<MyStudioActivity2>() {

    /**
     * This takes no arguments, so which studio is returned depends only on the UserPrefs values
     * read at this moment.
     */
    fun qryMyStudio() {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryMyStudio(UserPrefs.getUserId(), UserPrefs.getToken()),
            object : RequestHelper.RequestCallback<ShopDetailResponse> {
                override fun onSuccess(resp: ShopDetailResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qrySuccess(resp.data)
                }

                override fun onError(error: Throwable, msg: String, code: Int) {
                    view?.loadDialog?.dismiss()
                }
            }
        )
    }
}
