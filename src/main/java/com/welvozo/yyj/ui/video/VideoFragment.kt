/*
 * Shows a horizontal row of category labels above a video list, and reloads the list for the
 * chosen label. The presenter's two result callbacks fill the adapters. selectPos and type_id
 * together hold the current choice, so the highlight, pull-to-refresh, re-showing the fragment and
 * the player all use the same category. initData requests labels and videos at the same time, so
 * the first list is for type_id "0" before any label exists.
 */
package com.welvozo.yyj.ui.video

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.prilanor.base.base.BaseVBFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.MyCollectResponse
import com.welvozo.yyj.binding.FragmentVideoBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.video.presenter.VideoPresenter2

class VideoFragment : BaseVBFragment<VideoFragment, VideoPresenter2, FragmentVideoBinding>() {


    private lateinit var mLabelAdapter: BaseQuickAdapter<IdNameListResponse.IdNameListData.IdNameItem, BaseViewHolder>
    private lateinit var mVideoAdapter: BaseQuickAdapter<MyCollectResponse.MyCollectData.VideoItem, BaseViewHolder>
    /**
     * Index of the highlighted label; 0 matches the first fixed label added in
     * qryHouseMenuSuccess.
     */
    var selectPos = 0
    /**
     * Category id sent with every list request; "0" is that same first label's id, so the default
     * highlight and the default query agree.
     */
    var type_id = "0"

    override fun initData() {
        presenter.qryHouseMenu()
        presenter.qryVideoList(this.type_id)
    }

    override fun initListener() {

        b.refresh.setOnRefreshListener {
            presenter.qryVideoList(this.type_id)
        }

    }

    override fun initView() {
        initLabelList()
        initVideoList()

        // Pull-to-refresh works only while the app bar is fully expanded. Any collapse gives a
        // negative offset, for example -40, which disables refresh.
        b.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->

            b.refresh.isEnabled = verticalOffset >= 0
        })

    }

    /**
     * 初始化label列表
     */
    private fun initLabelList() {

        val rv = b.rvLabels
        rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mLabelAdapter = object : BaseQuickAdapter<IdNameListResponse.IdNameListData.IdNameItem, BaseViewHolder>(
            R.layout.item_video_label,
            null
        ) {

            override fun convert(helper: BaseViewHolder, item: IdNameListResponse.IdNameListData.IdNameItem) {
                val tv = helper.getView<TextView>(R.id.tv_label)
                tv.text = item.name
                // The highlight is decided at bind time from selectPos, so changing the selection
                // requires every row to be rebound.
                tv.isSelected = selectPos == helper.layoutPosition
            }
        }

        mLabelAdapter.setOnItemClickListener { adapter, _, position ->


            val item = adapter.data[position] as IdNameListResponse.IdNameListData.IdNameItem
            selectPos = position
            // Rebinds all rows so the old label loses its highlight and the new one gains it.
            adapter.notifyDataSetChanged()
            this.type_id = item.id
            presenter.qryVideoList(this.type_id)

        }

        rv.adapter = mLabelAdapter
    }

    //视频列表
    private fun initVideoList() {

        val rv = b.rvList
        mVideoAdapter = object : BaseQuickAdapter<MyCollectResponse.MyCollectData.VideoItem, BaseViewHolder>(
            R.layout.item_all_video,
            null
        ) {
            override fun convert(helper: BaseViewHolder, item: MyCollectResponse.MyCollectData.VideoItem) {

                val tv = helper.getView<TextView>(R.id.tv_desc)


                ImageLoader.loadImage(activity, item.cover, helper.getView<ImageView>(R.id.iv))
                helper.setText(R.id.v_count, item.countView).setText(R.id.tv_vip, item.name).setText(R.id.tv_desc, item.desc)


                // The description view is filled by setText first, then hidden when the text is
                // empty.
                tv.visibility = if (item.desc.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        mVideoAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty, null))
        // The player activity receives all loaded items, the tapped index and the current type_id.
        mVideoAdapter.setOnItemClickListener { adapter, _, position ->

            TikTok3Activity.start(activity, adapter.data as MutableList<MyCollectResponse.MyCollectData.VideoItem>, position, type_id)

        }
        rv.adapter = mVideoAdapter
    }

    override fun getLayoutId() = R.layout.fragment_video

    override fun createPresenter() = VideoPresenter2()

    override fun initViewBinding(view: View) = FragmentVideoBinding.bind(view)


    /**
     * 获取菜单列表成功
     */
    fun qryHouseMenuSuccess(list: List<IdNameListResponse.IdNameListData.IdNameItem>) {

        // The list always starts with two fixed labels with ids "0" and "-1", followed by the
        // server's labels in order, so three server labels give five rows. selectPos is not reset
        // here, so a reload keeps the same index highlighted.
        val data = mutableListOf<IdNameListResponse.IdNameListData.IdNameItem>()


        val hotItem = IdNameListResponse.IdNameListData.IdNameItem()
        hotItem.id = "0"
        hotItem.name = "热门"
        data.add(0, hotItem)

        val latestItem = IdNameListResponse.IdNameListData.IdNameItem()
        latestItem.id = "-1"
        latestItem.name = "最新"
        data.add(1, latestItem)

        data.addAll(list)



        mLabelAdapter.setNewData(data)
    }

    /**
     * 获取视频列表成功
     */
    fun qryVideoListSuccess(list: List<MyCollectResponse.MyCollectData.VideoItem>) {
        // Stops both the refresh spinner and the loading dialog, whichever of them started this
        // reload.
        b.refresh.isRefreshing = false
        loadDialog.dismiss()
        mVideoAdapter.setNewData(list)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the current category when the fragment is shown again. The isResumed check skips
        // visibility changes that happen while the fragment is not resumed.
        if (!hidden && isResumed) {
            presenter.qryVideoList(type_id)
        }
    }


}
