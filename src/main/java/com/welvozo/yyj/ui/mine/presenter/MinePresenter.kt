/*
 * Fetches what the mine screen shows and passes it to its MineFragment through two independent
 * requests. qryMineInfo sends the stored user id and token and wraps the call in the loading
 * dialog, while qryMinePic needs no credentials and shows no dialog. The view is always read
 * null-safely, so a reply that arrives after Mosby detaches the view is dropped.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.AdConfigResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MineFragment

class MinePresenter : MvpBasePresenter<MineFragment>() {

    fun qryMineInfo() {
        view?.loadDialog?.show()
        RequestHelper.request(RetrofitServiceFactory.getService().qryMineInfo(UserPrefs.getUserId(), UserPrefs.getToken()),
            object : RequestHelper.RequestCallback<UserInfoResponse> {
                override fun onSuccess(resp: UserInfoResponse) {
                    view?.loadDialog?.dismiss()
                    view?.qryMineInfoSuccess(resp.data)
                }

                override fun onError(error: Throwable, msg: String, errorCode: Int) {
                    // Only the error path sets isRefreshing to false on the refresh widget.
                    view?.b?.refresh?.isRefreshing = false
                    view?.loadDialog?.dismiss()
                }

            })
    }

    fun qryMinePic() {
        RequestHelper.request(RetrofitServiceFactory.getService().qryMinePic(),
            object : RequestHelper.RequestCallback<AdConfigResponse> {
                override fun onSuccess(resp: AdConfigResponse) {
                    view?.qryMinePicSuccess(resp.data)
                }

                // Failures are ignored and leave the view unchanged.
                override fun onError(error: Throwable, msg: String, errorCode: Int) {
                }

            })
    }
}
