/*
 * Serves MyIncomeActivity with four separate requests: a paged income log, a bind request that
 * carries a code, the user profile and the balance. Each call reads the user id and token from
 * UserPrefs when it is made, so it uses whatever values are stored at that moment. The first three
 * calls show the loading dialog, dismiss it on either outcome and pass data to the view only on
 * success. qryBalance shows no dialog and ignores failures, and the calls can be made in any
 * order.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.BalanceLogResponse
import com.welvozo.yyj.bean.resp.BalanceResponse
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MyIncomeActivity

class MyIncomePresenter : MvpBasePresenter<MyIncomeActivity>() {

    fun qryMyIncomeList(pageIndex: Int) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().qryMyIncomeList(
                UserPrefs.getUserId(),
                UserPrefs.getToken(),
                pageIndex.toString(), "20"
            ),
            object : RequestHelper.RequestCallback<BalanceLogResponse> {
                override fun onSuccess(resp: BalanceLogResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryMyIncomeListSuccess(resp.data.list)
                }

                override fun onError(error: Throwable, msg: String, errorCode: Int) {
                    view?.loadDialog?.dismiss()
                }

            })
    }

    /**
     * The code is forwarded unchanged along with the credentials, and the view is told of success
     * through postBindWxSuccess with no response data.
     */
    fun postBindWx(code: String) {
        view?.loadDialog?.show()
        RequestHelper.request(
            RetrofitServiceFactory.getService().postBindWx(UserPrefs.getUserId(), UserPrefs.getToken(), code),
            object : RequestHelper.RequestCallback<BaseResponse> {
                override fun onSuccess(resp: BaseResponse) {
                    view?.loadDialog?.dismiss()
                    // No field of BaseResponse is read here, so success alone is the signal.
                    view?.postBindWxSuccess()
                }

                override fun onError(error: Throwable, msg: String, errorCode: Int) {
                    view?.loadDialog?.dismiss()
                }

            }
        )
    }

    /**
     * This refreshes the profile for the income screen. Both paths close the dialog; the view is
     * only called with data on success.
     */
    fun qryMineInfo() {
        view?.loadDialog?.show()
        RequestHelper.request(RetrofitServiceFactory.getService().qryMineInfo(
            UserPrefs.getUserId(),
            UserPrefs.getToken()
        ), object : RequestHelper.RequestCallback<UserInfoResponse> {
            override fun onSuccess(resp: UserInfoResponse) {
                view?.loadDialog?.dismiss()
                view?.qryMineInfoSuccess(resp.data)
            }

            override fun onError(error: Throwable, msg: String, errorCode: Int) {
                view?.loadDialog?.dismiss()
            }
        })
    }

    /**
     * This call shows no dialog, and an error leaves the view untouched, so a failed balance load
     * passes silently.
     */
    fun qryBalance(){
        RequestHelper.request(RetrofitServiceFactory.getService().qryBalance(
            UserPrefs.getUserId(),
            UserPrefs.getToken()
        ), object : RequestHelper.RequestCallback<BalanceResponse> {
            override fun onSuccess(resp: BalanceResponse) {
                view?.qryBalanceSuccess(resp.data)
            }

            override fun onError(error: Throwable, msg: String, errorCode: Int) {
            }
        })
    }

}
