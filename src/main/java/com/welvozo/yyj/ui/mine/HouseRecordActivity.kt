/*
 * Base of the screens that page through a user's house records: a subclass supplies the presenter,
 * qryPage and a success callback that passes each answer to showPage. initData requests page 1,
 * scrolling to the end raises pageIndex and requests the next page, and showPage reads pageIndex
 * to replace or append rows. pageIndex is the only paging state and is shared by these three
 * paths.
 */
package com.welvozo.yyj.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.net.prilanor.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.HouseDetailActivity

/**
 * A list of houses from the user's records, 20 a page; a row opens the house's detail. The
 * appointments and the view records are such lists.
 */
abstract class HouseRecordActivity<V : MvpView, P : MvpPresenter<V>> : BaseActivity<V, P, RecyclerOnlyBinding>() {
    private lateinit var adapter: BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>
    /**
     * Page that the next answer to showPage belongs to; it is 1 after initData.
     */
    private var pageIndex: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.recycler_only
    }

    override fun initViewBinding(contentView: View): RecyclerOnlyBinding {
        return RecyclerOnlyBinding.bind(contentView)
    }

    /**
     * Asks the presenter for one page.
     */
    protected abstract fun qryPage(page: Int)

    override fun initView(): String? {
        adapter = object :
            BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>(R.layout.home_list_item, null) {
            override fun convert(helper: BaseViewHolder, item: RoomListResponse.RoomListData.RoomItem) {
                ImageLoader.loadImage(this@HouseRecordActivity, item.cover, helper.getView<ImageView>(R.id.iv1))
                helper.setText(R.id.title, item.name)
                    .setText(R.id.tv1, "${item.address} | ${item.roomYears} | ${item.areaSize}")
                    .setText(R.id.tv2, "约¥${item.areaTotalPrice}万")
                    .setText(R.id.tv4, "¥${item.areaUnitPrice}/m²")
                    .setText(R.id.tv5, "${item.rateYearZu}")
                    .setText(R.id.tv6, "${item.rateYong}")
                    .setText(R.id.tv7, "${item.createTime}")
            }
        }
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.cell_empty, null))
        // pageIndex is raised before qryPage, so showPage appends the answer; from page 1 the next
        // request is for page 2.
        adapter.setOnLoadMoreListener({
            pageIndex++
            qryPage(pageIndex)
        }, b.recyclerView)
        // Reads the listener's own adapter parameter, whose rows are this screen's RoomItems; the
        // row's roomId reaches HouseDetailActivity under "id".
        adapter.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as RoomListResponse.RoomListData.RoomItem
            startActivity(Intent(this, HouseDetailActivity::class.java).putExtra("id", data.roomId))
        }
        b.recyclerView.adapter = adapter
        return null
    }

    override fun initData() {
        // Reset first, so a repeated initData restarts from page 1 and its answer replaces the
        // rows.
        pageIndex = 1
        qryPage(pageIndex)
    }

    // Page 1 replaces the list; a page of 1–19 items is the last one, 20 may have a next.
    fun showPage(list: List<RoomListResponse.RoomListData.RoomItem>) {
        // Worked cases: page 1 with 0 items leaves load-more open and shows the empty view, and
        // disableLoadMoreIfNotFullPage then closes load-more when the rows do not fill the screen;
        // a later page with 0 or more than 20 items appends nothing and ends load-more.
        if (pageIndex == 1) {
            if (1 <= list.size && 19 >= list.size) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
            adapter.setNewData(list)
            adapter.disableLoadMoreIfNotFullPage()
        } else {
            if (1 <= list.size && 19 >= list.size) {
                adapter.addData(list)
                adapter.loadMoreEnd()
            } else if (list.size == 20) {
                adapter.addData(list)
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd()
            }
        }
    }
}
