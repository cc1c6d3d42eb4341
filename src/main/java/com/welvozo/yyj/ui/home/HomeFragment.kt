/*
 * Builds the home tab as one RecyclerView whose header, inflated in setupList, holds a banner, an
 * activity banner and a TabLayout of house types. loadData asks HomePresenter for the banners,
 * activities and types, and the presenter hands each answer back through the matching qry…Success
 * method. Adding the first type tab selects it, which requests page 1 of that type's houses, and
 * scrolling to the end requests the next page. pageNo and typeId are shared by the tab listener,
 * the load-more listener and qryHouseListSuccess, which reads pageNo to decide between replacing
 * and appending rows.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.net.prilanor.base.base.BaseFragment
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.stx.xhb.xbanner.XBanner
import com.stx.xhb.xbanner.entity.SimpleBannerInfo
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.ArticleListResponse
import com.welvozo.yyj.bean.resp.HomeBannerResp
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.RoomListResponse
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.SchemaActivity
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.presenter.HomePresenter

/**
 * 首页: banner, activities, type tabs and the house list of the selected type.
 */
class HomeFragment : BaseFragment<HomeFragment, HomePresenter, RecyclerOnlyBinding>() {
    /**
     * Page the next house answer belongs to: set to 1 by a tab selection, raised by load-more, and
     * read by qryHouseListSuccess.
     */
    private var pageNo = 1
    /**
     * Id of the selected type tab, taken from its tag; it stays empty until a tab is selected and
     * is sent with every list request.
     */
    private var typeId = ""
    private lateinit var mAdapter: BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>
    private lateinit var banner: XBanner
    private lateinit var activityBanner: XBanner
    private lateinit var tabLayout: TabLayout

    /**
     * Binds the three lateinit header views, which exist only after this runs, so the presenter
     * callbacks that fill them need initViews to have run first.
     */
    private fun setupHeader(view: View): View {
        banner = view.findViewById(R.id.banner)
        activityBanner = view.findViewById(R.id.activityBanner)
        tabLayout = view.findViewById(R.id.tabLayout)
        // Both banners' items name their image through getXBannerUrl.
        val loader = XBanner.XBannerAdapter { _, model, page, _ ->
            ImageLoader.loadImage(activity, (model as SimpleBannerInfo).xBannerUrl as String?, page.findViewById<ImageView>(R.id.img))
        }
        banner.loadImage(loader)
        activityBanner.loadImage(loader)
        // The model cast matches the HomeBannerResp items that qryHouseBannerSuccess puts into
        // this banner; a click hands the item's url to SchemaActivity.
        banner.setOnItemClickListener { _, model, _, _ ->
            SchemaActivity.start(activity, (model as HomeBannerResp.DataBean.ListBean).url)
        }
        activityBanner.setOnItemClickListener { _, model, _, _ ->
            val intent = Intent(activity, HouseActivityDetailActivity::class.java)
            // The article's id reaches the activity detail screen under the extra key "id".
            intent.putExtra("id", (model as ArticleListResponse.ArticleListData.ArticleItem).id)
            startActivity(intent)
        }
        // A selected tab (the first one as the tabs arrive) loads the first page of its type.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast needs each tab's tag to be a String; qryHouseMenuSuccess sets the tag
                // from the type's id.
                typeId = tab.tag as String
                // Reset before the request so the answer is taken as page 1 and replaces the rows
                // of the previous type.
                pageNo = 1
                presenter.qryList(typeId, pageNo)
            }

            // Reselecting the current tab does not reload its list.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        return view
    }

    /**
     * Builds the house adapter, attaches the header and connects paging; it runs once, from
     * initViews.
     */
    private fun setupList() {
        val adapter = object :
            BaseQuickAdapter<RoomListResponse.RoomListData.RoomItem, BaseViewHolder>(R.layout.item_house, null) {
            override fun convert(helper: BaseViewHolder, item: RoomListResponse.RoomListData.RoomItem) {
                ImageLoader.loadImage(activity, item.cover, helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_title, item.name)
                    .setText(R.id.tv_house_info, item.address + " | " + item.roomYears + " | " + item.areaSize)
                    .setText(R.id.tv_price_str, "¥" + item.areaUnitPrice + "/m²")
                    .setText(R.id.tv_house_price, "约¥" + item.areaTotalPrice + "万")
                    .setText(R.id.tv_year_rate, item.rateYearZu.toString())
                    .setText(R.id.tv_year_rate2, item.rateYong.toString())
                    .setText(R.id.tv_create_time, item.createTime.toString())
                // A second tap within 1000 ms of the first is ignored, so one tap opens one detail
                // screen carrying the row's roomId.
                ClickUtils.applySingleDebouncing(helper.convertView, 1000L, View.OnClickListener {
                    val intent = Intent(activity, HouseDetailActivity::class.java)
                    intent.putExtra("id", item.roomId)
                    startActivity(intent)
                })
            }
        }
        mAdapter = adapter
        // Shown while the adapter holds no rows, e.g. after a type answers page 1 with an empty
        // list.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_layout, null))
        adapter.setOnLoadMoreListener({
            // pageNo is raised before the request, so qryHouseListSuccess treats the answer as a
            // later page and appends it; from pageNo 1 the next load asks for page 2.
            pageNo++
            presenter.qryList(typeId, pageNo)
        }, b.recyclerView)
        // setupHeader runs here on a freshly inflated header, so the banner and tab fields are
        // bound before the adapter is attached.
        adapter.addHeaderView(setupHeader(LayoutInflater.from(activity).inflate(R.layout.header_home, null)))
        b.recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Requests only the header data; the house list comes from the first tab's selection once the
     * types arrive.
     */
    override fun loadData() {
        presenter.qryHomeBanner()
        presenter.qryJuhuiActivity()
        presenter.qryHomeMenu()
    }

    override fun initViews() {
        setupList()
    }

    override fun initViewBinding(view: View): RecyclerOnlyBinding {
        return RecyclerOnlyBinding.bind(view)
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    fun qryHouseBannerSuccess(list: List<HomeBannerResp.DataBean.ListBean>) {
        banner.setBannerData(R.layout.item_banner, list)
    }

    fun qryHouseActivitySuccess(list: List<ArticleListResponse.ArticleListData.ArticleItem>) {
        activityBanner.setBannerData(R.layout.item_banner, list)
    }

    fun qryHouseMenuSuccess(list: List<IdNameListResponse.IdNameListData.IdNameItem>) {
        // TabLayout selects the first tab added to an empty layout, so this loop fires
        // onTabSelected for the first type and starts its list request.
        list.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name).setTag(it.id)) }
    }

    fun qryHouseListSuccess(list: List<RoomListResponse.RoomListData.RoomItem>) {
        // The same paging rule as the house tab: page 1 replaces the rows, later pages append.
        if (pageNo == 1) {
            // On page 1, 0 items or 20 and more leave load-more open, while 1 to 19 end it: 20
            // rows keep it open, 7 rows end it. disableLoadMoreIfNotFullPage then turns it off
            // when the rows do not fill the screen.
            if (1 > list.size || 19 < list.size) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
            mAdapter.setNewData(list)
            mAdapter.disableLoadMoreIfNotFullPage()
        } else {
            // On later pages exactly 20 items are appended and load-more stays open; 0 or more
            // than 20 append nothing and end it; 1 to 19 are appended as the last page.
            if (1 > list.size || 19 < list.size) {
                if (list.size == 20) {
                    mAdapter.addData(list)
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            } else {
                mAdapter.addData(list)
                mAdapter.loadMoreEnd()
            }
        }
    }
}
