/*
 * Loads the current user's profile data for the withdraw screen and passes the response's data to
 * the activity, with a loading dialog shown until the request ends. The user id and token are read
 * from UserPrefs at call time.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.WithdrawActivity

class WithdrawPresenter:MvpBasePresenter<WithdrawActivity>(){


    fun qryMineInfo(){
        view?.loadDialog?.show()
        RequestHelper.request(RetrofitServiceFactory.getService().qryMineInfo(UserPrefs.getUserId(),UserPrefs.getToken()),object :RequestHelper.RequestCallback<UserInfoResponse>{
            override fun onError(error: Throwable, msg: String, code: Int) {
                // On failure only the dialog is closed, and the activity gets no callback.
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: UserInfoResponse) {
                view?.loadDialog?.dismiss()
                view?.qryMineInfoSuccess(resp.data)
            }

        })
    }



}
