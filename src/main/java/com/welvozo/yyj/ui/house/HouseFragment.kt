/*
 * Shows a paged house list under a header row of menu entries, both loaded through HousePresenter.
 * initViews must run before any presenter callback, because setupList fills the lateinit adapters
 * those callbacks use. loadData and pull-to-refresh reset pageNo to 1 and request the menu and the
 * first page; load-more raises pageNo first. The presenter answers through qryHouseListSuccess,
 * qryHouseListFail and qryHouseMenuSuccess, and pageNo decides whether rows replace or extend the
 * list.
 */
package com.welvozo.yyj.ui.house

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.prilanor.base.base.BaseVBFragment
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.binding.FragmentHouseBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.HouseDetailActivity
import com.welvozo.yyj.ui.home.HouseMenuListActivity
import com.welvozo.yyj.ui.house.presenter.HousePresenter

class HouseFragment : BaseVBFragment<HouseFragment, HousePresenter, FragmentHouseBinding>() {
    /**
     * Page of the latest list request; load-more raises it before asking, and a failed later page
     * lowers it again, so it stays on the last page shown.
     */
    private var pageNo = 1
    /**
     * Set in setupList; a list callback arriving before initViews would throw on this lateinit
     * field.
     */
    private lateinit var mAdapter: BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>
    private lateinit var mMenuAdapter: BaseQuickAdapter<IdNameListResponse.IdNameListData.IdNameItem, BaseViewHolder>
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds the header's rvMenu to an adapter showing each item's name and icon; a tap opens
     * HouseMenuListActivity with the item id as the "id" extra. Returns the view it was given.
     */
    private fun setupMenu(view: View): View {
        val contentRv = view.findViewById<RecyclerView>(R.id.rvMenu);
        val adapter = object :
            BaseQuickAdapter<IdNameListResponse.IdNameListData.IdNameItem, BaseViewHolder>(com.welvozo.yyj.R.layout.item_menu, null) {
            override fun convert(helper: BaseViewHolder, item: IdNameListResponse.IdNameListData.IdNameItem) {
                helper.setText(R.id.tv_title, item.name)
                ImageLoader.loadImage(activity, item.icon, helper.getView<ImageView>(R.id.iv_icon))
            }
        }
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as IdNameListResponse.IdNameListData.IdNameItem
                val intent = Intent(activity, HouseMenuListActivity::class.java)
                intent.putExtra("id", item.id)
                startActivity(intent)
            }
        contentRv.adapter = adapter
        mMenuAdapter = adapter
        return view
    }

    private fun setupList() {
        val recyclerView = b.recyclerView
        val adapter = object :
            BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>(R.layout.item_house, null) {
            override fun convert(helper: BaseViewHolder, item: RoomListResponse.RoomListData.RoomItem) {
                (helper.convertView as QMUIFrameLayout).setRadiusAndShadow(
                    QMUIDisplayHelper.dp2px(activity, 6),
                    QMUIDisplayHelper.dp2px(activity, 6),
                    0.5f
                )
                // setFontSize applies to the segment just appended, so only "¥" and "/m²" are
                // 12sp; a unit price of 3500 reads ¥3500/m² with the number at default size.
                SpanUtils.with(helper.getView<TextView>(R.id.tv_price_str))
                    .append("¥").setFontSize(12, true)
                    .append(item.areaUnitPrice.toString()).append("/m²").setFontSize(12, true)
                    .create()
                ImageLoader.loadImage(activity, item.cover, helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_title, item.name)
                    .setText(
                        R.id.tv_house_info,
                        item.address + " | " + item.roomYears + " | " + item.areaSize
                    )
                    .setText(R.id.tv_house_price, "约¥" + item.areaTotalPrice + "万")
                    .setText(R.id.tv_year_rate, item.rateYearZu.toString())
                    .setText(R.id.tv_year_rate2, item.rateYong.toString())
                    .setText(R.id.tv_create_time, item.createTime.toString())
                // Bound in convert, so each rebind of a recycled row replaces the listener with
                // one for the current item; taps within 1000 ms of the last one are ignored.
                ClickUtils.applySingleDebouncing(helper.convertView, 1000L, View.OnClickListener {
                    val intent = Intent(activity, HouseDetailActivity::class.java)
                    intent.putExtra("id", item.roomId)
                    startActivity(intent)
                })
            }
        }
        mAdapter = adapter
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_layout, null))
        // Raises pageNo before requesting; qryHouseListFail lowers it back if that page fails.
        adapter.setOnLoadMoreListener({
            pageNo++
            presenter.qryList("", pageNo)
        }, b.recyclerView)
        // Inflated without a parent and added as an adapter header, so the menu scrolls with the
        // rows.
        val headerView = LayoutInflater.from(activity).inflate(R.layout.header_house, null);
        setupMenu(headerView);
        adapter.addHeaderView(headerView)
        recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house
    }

    override fun loadData() {
        presenter.qryHouseMenu();
        pageNo = 1
        presenter.qryList("", pageNo)
    }

    override fun setRefreshListener() {
        b.refresh.setOnRefreshListener {
            presenter.qryHouseMenu();
            pageNo = 1
            presenter.qryList("", pageNo)
        }
    }

    override fun initViews() {
        setupList()
    }

    override fun initViewBinding(view: View): FragmentHouseBinding {
        return FragmentHouseBinding.bind(view)
    }

    override fun createPresenter(): HousePresenter {
        return HousePresenter()
    }

    fun qryHouseListSuccess(list: List<RoomListResponse.RoomListData.RoomItem>) {
        // First page: 1 to 19 rows means no further page, so loading ends; 0 or 20+ rows only
        // completes. The rows then replace the list, and load-more is switched off when they do
        // not fill the screen.
        if (pageNo == 1) {
            b.refresh.isRefreshing = false;
            if (1 > list.size || 19 < list.size) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
            mAdapter.setNewData(list)
            mAdapter.disableLoadMoreIfNotFullPage()
        } else {
            // Later page: exactly 20 rows are appended and more may follow; 0 or more than 20 end
            // loading without appending; 1 to 19, say 7, are appended and loading ends.
            if (1 > list.size || 19 < list.size) {
                if (list.size == 20) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreEnd()
            }
        }
    }

    /**
     * Stops the refresh spinner; a failed later page gives its number back and offers a retry.
     */
    fun qryHouseListFail() {
        b.refresh.isRefreshing = false
        if (pageNo > 1) {
            pageNo--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * Replaces every menu entry at once; the menu is not paged.
     */
    fun qryHouseMenuSuccess(list: List<IdNameListResponse.IdNameListData.IdNameItem>) {
        mMenuAdapter.setNewData(list);
    }
}
