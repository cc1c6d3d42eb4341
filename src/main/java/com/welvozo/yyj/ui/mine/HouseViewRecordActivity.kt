/*
 * Fills the shared house-record list with the user's view records: each page is requested from
 * HouseViewRecordPresenter, and its answer is passed to showPage.
 */
package com.welvozo.yyj.ui.mine

import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.ui.presenter.HouseViewRecordPresenter

/**
 * The houses the user has looked at.
 */
class HouseViewRecordActivity : HouseRecordActivity<HouseViewRecordActivity, HouseViewRecordPresenter>() {
    override fun createPresenter(): HouseViewRecordPresenter {
        return HouseViewRecordPresenter()
    }

    override fun qryPage(page: Int) {
        presenter.qryHouseViewRecord(page)
    }

    /**
     * Called by the presenter with one page's rows.
     */
    fun qrySuccess(list: List<RoomListResponse.RoomListData.RoomItem>) {
        showPage(list)
    }
}
