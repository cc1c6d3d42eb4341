/*
 * Shows the user's collected videos in a list and opens the video player at the tapped entry. The
 * adapter is built once in initView, but the data is requested from MyCollectPresenter on every
 * onResume, so returning to the screen reloads the list. qryMyCollectSuccess replaces the
 * adapter's whole data set with each result, and loadData and setListener do nothing here.
 */
package com.welvozo.yyj.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.net.prilanor.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.MyCollectResponse
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.mine.presenter.MyCollectPresenter
import com.welvozo.yyj.ui.video.TikTok3Activity

class MyCollectActivity : BaseActivity<MyCollectActivity, MyCollectPresenter, RecyclerOnlyBinding>() {
    /**
     * Assigned in initView; reading it before then throws, so qryMyCollectSuccess depends on
     * initView having run first.
     */
    private lateinit var adapter: BaseQuickAdapter<MyCollectResponse.MyCollectData.VideoItem, BaseViewHolder>
    override fun getLayoutId(): Int {
        return R.layout.activity_my_collect
    }

    override fun loadData() {

    }

    override fun initView(): String? {


        val recyclerView = b.recyclerView
        // Each row binds the cover image, view count, name and description. Passing null as the
        // initial data means the list starts empty until a result arrives.
        adapter = object : BaseQuickAdapter<MyCollectResponse.MyCollectData.VideoItem, BaseViewHolder>(R.layout.item_video_list, null) {
            override fun convert(helper: BaseViewHolder, item: MyCollectResponse.MyCollectData.VideoItem) {
                ImageLoader.loadImage(this@MyCollectActivity, item.cover, helper.getView<ImageView>(R.id.ivCover))
                helper
                    .setText(R.id.tvCount, item.countView)
                    .setText(R.id.tvName, item.name)
                    .setText(R.id.tvDesc, item.desc)
            }
        }
        // The adapter shows this whenever its data is empty, including when a reload returns no
        // collected videos.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null))
        // Passes the adapter's full current list with the tapped index; tapping the third row
        // sends index 2 together with every loaded item.
        adapter.setOnItemClickListener { adapter, _, position ->
            TikTok3Activity.start(
                this, adapter.data as MutableList<MyCollectResponse.MyCollectData.VideoItem>, position
            )


        }
        recyclerView.adapter = adapter
        return null
    }

    override fun setListener() {

    }


    override fun createPresenter(): MyCollectPresenter {
        return MyCollectPresenter()
    }

    override fun initViewBinding(view: View): RecyclerOnlyBinding {
        return RecyclerOnlyBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
        // Because the query runs in onResume rather than loadData, the list is refreshed each time
        // the screen returns to the foreground.
        presenter.qryMyCollect()
    }

    fun qryMyCollectSuccess(list: List<MyCollectResponse.MyCollectData.VideoItem>) {
        // setNewData replaces rather than appends, since this screen does no paging and each
        // result is the whole list.
        adapter.setNewData(list)
    }
}
