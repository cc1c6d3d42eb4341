/*
 * Fetches one page of the current user's orders and passes the list to the attached activity, with
 * a loading dialog shown while the request runs. Each view access is null-safe, so a reply that
 * arrives after the view detaches does nothing.
 */
package com.welvozo.yyj.ui.mine.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.bean.resp.OrderListResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.MyOrderActivity

class MyOrderPresenter:MvpBasePresenter<MyOrderActivity>(){


    fun qryMyOrder(currentPage:Int){
        view?.loadDialog?.show()
        // The page number is sent as text, and the page size is always the string "20".
        RequestHelper.request(RetrofitServiceFactory.getService().qryMyOrder(UserPrefs.getUserId(),UserPrefs.getToken(),currentPage.toString(),"20"),object :RequestHelper.RequestCallback<OrderListResponse>{
            override fun onError(error: Throwable, msg: String, code: Int) {
                // On failure only the dialog is closed, so the activity keeps whatever list it
                // already shows.
                view?.loadDialog?.dismiss()
            }

            override fun onSuccess(resp: OrderListResponse) {
                view?.loadDialog?.dismiss()
                view?.qryMyOrderSuccess(resp.data.list)
            }

        })
    }



}
