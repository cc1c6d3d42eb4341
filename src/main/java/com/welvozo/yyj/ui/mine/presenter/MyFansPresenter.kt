/*
 * Fetches one page of the fans list for MyFansActivity. The request carries the stored user id and
 * token, the page number and a fixed size. The dialog is closed on either outcome, and only
 * success passes the list on to the view.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.FansListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MyFansActivity

class MyFansPresenter : MvpBasePresenter<MyFansActivity>() {
    fun qryMyFans(pageIndex: Int) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryMyFans(
                UserPrefs.getUserId(),
                UserPrefs.getToken(),
                pageIndex.toString(),"20"
            ),
            object : RequestHelper.RequestCallback<FansListResponse> {
                override fun onSuccess(resp: FansListResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryMyFansSuccess(resp.data.list)
                }

                override fun onError(error: Throwable, msg: String, errorCode: Int) {
                    view?.loadDialog?.dismiss()
                }

            })
    }
}
