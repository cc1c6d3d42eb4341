/*
 * Fills the shared house-record list with the user's booked viewings: each page is requested from
 * MyAppointmentPresenter, and its answer goes to showPage.
 */
package com.welvozo.yyj.ui.mine

import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.ui.presenter.MyAppointmentPresenter

/**
 * The houses the user booked a viewing of.
 */
class MyAppointmentActivity : HouseRecordActivity<MyAppointmentActivity, MyAppointmentPresenter>() {
    override fun createPresenter(): MyAppointmentPresenter {
        return MyAppointmentPresenter()
    }

    override fun qryPage(page: Int) {
        presenter.qryMyAppointment(page)
    }

    /**
     * Called by the presenter with one page's rows.
     */
    fun qryMyAppointmentSuccess(list: List<RoomListResponse.RoomListData.RoomItem>) {
        showPage(list)
    }
}
