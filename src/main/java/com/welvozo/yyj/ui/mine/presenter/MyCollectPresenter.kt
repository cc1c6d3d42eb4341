/*
 * Loads the collection list for MyCollectActivity in one request that carries the user id and
 * token stored in UserPrefs. The loading dialog is shown before the call and dismissed on both
 * success and error. Only success reaches the view, and it passes the response's inner list rather
 * than the whole data object.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.MyCollectResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MyCollectActivity

class MyCollectPresenter : MvpBasePresenter<MyCollectActivity>() {

    fun qryMyCollect() {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryMyCollect(
                UserPrefs.getUserId(),
                UserPrefs.getToken()
            ),
            object : RequestHelper.RequestCallback<MyCollectResponse> {
                override fun onSuccess(resp: MyCollectResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryMyCollectSuccess(resp.data.list)
                }

                override fun onError(error: Throwable, msg: String, errorCode: Int) {
                    view?.loadDialog?.dismiss()
                }

            })
    }
}
