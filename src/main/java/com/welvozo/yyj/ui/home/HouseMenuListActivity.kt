/*
 * Shows a paged list of rooms for the id in the launching intent and opens a detail screen for a
 * tapped room. initViews requests page 1. The adapter's load-more callback advances pageIndex and
 * requests the next page. qryHouseListSuccess uses pageIndex to tell the first page from later
 * ones, then replaces or appends data and tells the adapter whether more pages remain.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.net.prilanor.base.base.BaseActivity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.presenter.HouseMenuListPresenter

class HouseMenuListActivity :
    BaseActivity<HouseMenuListActivity, HouseMenuListPresenter, RecyclerOnlyBinding>() {
    /**
     * Taken from the intent's "id" extra in initIntentData and sent with every page request, so it
     * must be set before initViews runs.
     */
    private var mId = ""
    /**
     * 1-based page number, reset to 1 in initViews and advanced by the load-more callback;
     * qryHouseListSuccess reads it to choose between replacing and appending.
     */
    private var pageIndex: Int = 1
    private lateinit var mAdapter: BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.activity_house_menu_list
    }

    override fun initViews() {
        pageIndex = 1
        presenter.qryHouseList(mId, pageIndex)
    }

    override fun initIntentData(): String? {
        // The !! throws when the intent carries no "id" extra.
        mId = intent.getStringExtra("id")!!
        val recyclerView = b.recyclerView
        mAdapter = object :
            BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>(R.layout.home_list_item, null) {
            override fun convert(
                helper: BaseViewHolder,
                item: RoomListResponse.RoomListData.RoomItem
            ) {
                (helper.convertView as QMUIFrameLayout).setRadiusAndShadow(
                    QMUIDisplayHelper.dp2px(this@HouseMenuListActivity, 6),
                    QMUIDisplayHelper.dp2px(this@HouseMenuListActivity, 6),
                    0.5F
                )
                // setFontSize applies to the segment just appended, so "¥" and "/m²" are drawn at
                // 12dp while the price keeps the view's own size; for example, a price of 8500
                // reads ¥8500/m².
                SpanUtils.with(helper.getView<TextView>(R.id.tv4))
                    .append("¥")
                    .setFontSize(12, true)
                    .append(item.areaUnitPrice.toString())
                    .append("/m²")
                    .setFontSize(12, true)
                    .create().toString()
                ImageLoader.loadImage(
                    this@HouseMenuListActivity,
                    item.cover,
                    helper.getView<ImageView>(R.id.iv1)
                )
                helper.setText(R.id.title, item.name)
                    .setText(R.id.tv1, "${item.address} | ${item.roomYears} | ${item.areaSize}")
                    .setText(R.id.tv2, "约¥${item.areaTotalPrice}万")
                    .setText(R.id.tv5, "${item.rateYearZu}")
                    .setText(R.id.tv6, "${item.rateYong}")
                    .setText(R.id.tv7, "${item.createTime}")
                // Further taps on the card within 1000 ms of an accepted one are ignored; the
                // detail screen receives roomId under "id".
                ClickUtils.applySingleDebouncing(helper.convertView, 1000L) {
                    startActivity(
                        Intent(
                            this@HouseMenuListActivity,
                            HouseDetailActivity::class.java
                        ).putExtra("id", item.roomId)
                    )
                }
            }

        }
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout, null))
        mAdapter.setOnLoadMoreListener({
            // The counter advances before the request, so a failed request still leaves pageIndex
            // on the new page.
            pageIndex++
            presenter.qryHouseList(mId, pageIndex)
        }, b.recyclerView)
        mAdapter.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as RoomListResponse.RoomListData.RoomItem
            startActivity(
                Intent(
                    this,
                    HouseDetailActivity::class.java
                ).putExtra("id", data.roomId)
            )
        }
        recyclerView.adapter = mAdapter
        return null
    }

    override fun initListeners() {
    }

    override fun initViewBinding(view: View): RecyclerOnlyBinding {
        return RecyclerOnlyBinding.bind(view)
    }

    override fun createPresenter(): HouseMenuListPresenter {
        return HouseMenuListPresenter()
    }

    // A full page holds 20 items; anything less means there is nothing more to load.
    fun qryHouseListSuccess(list: List<RoomListResponse.RoomListData.RoomItem>) {
        // On the first page, 1 to 19 items end load-more, while 0 or 20 or more mark the load
        // complete. setNewData then replaces the shown list, and disableLoadMoreIfNotFullPage
        // turns load-more off when the items do not fill the screen.
        if (pageIndex == 1) {
            if (1 <= list.size && list.size <= 19) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
            mAdapter.setNewData(list)
            mAdapter.disableLoadMoreIfNotFullPage()
        } else {
            // For example, page 3 with 7 items appends them and stops further loading, and exactly
            // 20 items append and allow another load. 0 or more than 20 items only stop loading,
            // with nothing appended.
            if (1 <= list.size && list.size <= 19) {
                mAdapter.addData(list)
                mAdapter.loadMoreEnd()
            } else if (list.size == 20) {
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }
}
