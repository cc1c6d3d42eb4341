/*
 * Shows a paged list of news items and opens a detail screen for the tapped one. readIntentId
 * builds the RecyclerView: divider, adapter, empty view, load-more and click listeners. loadData
 * requests page 1, and each load-more requests the next page. qryListSuccess replaces or appends
 * rows and decides whether more pages remain, treating 20 items as a full page. The page field is
 * the shared state between the load-more listener and that callback.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import cn.net.prilanor.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.ArticleListResponse.ArticleListData.ArticleItem
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.presenter.DynamicListPresenter

/**
 * @Description: 动态列表
 */
class DynamicListActivity :
    BaseActivity<DynamicListActivity, DynamicListPresenter, RecyclerOnlyBinding>() {

    private lateinit var mAdapter: BaseQuickAdapter<ArticleItem, BaseViewHolder>
    /**
     * Current page number. loadData resets it, the load-more listener raises it before each
     * request, and qryListSuccess reads it to choose between replacing and appending rows.
     */
    private var page: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_dynamic_list

    override fun createPresenter(): DynamicListPresenter = DynamicListPresenter()

    override fun initViewBinding(view: View): RecyclerOnlyBinding = RecyclerOnlyBinding.bind(view)

    override fun readIntentId(): String? {
        b.recyclerView.run {
            addItemDecoration(
                DividerItemDecoration(this@DynamicListActivity, DividerItemDecoration.VERTICAL)
                    .apply {
                        // ContextCompat.getDrawable returns null for a missing resource, so the !!
                        // throws rather than installing a divider without a drawable.
                        setDrawable(
                            ContextCompat.getDrawable(
                                this@DynamicListActivity,
                                R.drawable.divider
                            )!!
                        )
                    }
            )
            // Passing null as the initial data starts the adapter with an empty list; rows arrive
            // later through setNewData or addData.
            mAdapter = object : BaseQuickAdapter<ArticleItem, BaseViewHolder>(
                R.layout.item_week_activity_screen_layout,
                null
            ) {
                override fun convert(helper: BaseViewHolder, item: ArticleItem) {
                    // Every row inflates both blocks. Position 0 shows the large top block (ll_1)
                    // and hides the normal row (cl_2); every other position does the reverse.
                    helper.getView<View>(R.id.ll_1)
                        .setVisibility(if (helper.layoutPosition == 0) View.VISIBLE else View.GONE)
                    helper.getView<View>(R.id.cl_2)
                        .setVisibility(if (helper.layoutPosition == 0) View.GONE else View.VISIBLE)
                    // 第一项的顶部样式
                    ImageLoader.loadImage(
                        this@DynamicListActivity,
                        item.cover,
                        helper.getView<ImageView>(R.id.top_background)
                    )
                    // Both blocks are bound on every row, even the hidden one, so either can
                    // appear when the position changes.
                    helper.setText(R.id.top_title_text, item.title)
                    // 其余动态列表
                    ImageLoader.loadImage(
                        this@DynamicListActivity,
                        item.cover,
                        helper.getView<ImageView>(R.id.iv_activity_image)
                    )
                    helper.setText(R.id.tv_activity_title, item.title)
                        .setText(R.id.tv_activity_time, item.createTime)
                        .setText(R.id.tv_watch_num, item.viewCount)
                }
            }

            mAdapter.run {
                emptyView = LayoutInflater.from(this@DynamicListActivity)
                    .inflate(R.layout.item_empty_view, null)
                // The pre-increment means the first load-more asks for page 2, and page already
                // holds the new number when qryListSuccess runs.
                setOnLoadMoreListener({
                    presenter.qryDynamicList(++page)
                }, b.recyclerView)
                onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        val item = adapter.data[position] as ArticleItem
                        // The id goes out as the "id" extra that DynamicDetailActivity reads with
                        // !!.
                        startActivity(
                            Intent(this@DynamicListActivity, DynamicDetailActivity::class.java)
                                .putExtra("id", item.id)
                        )
                    }
            }
            setAdapter(mAdapter)
        }
        return null
    }

    override fun initListeners() {

    }

    override fun loadData() {
        // Resetting to 1 makes qryListSuccess treat the response as a fresh list rather than an
        // append.
        page = 1
        presenter.qryDynamicList(page)
    }

    /**
     * Page 1 with 7 items ends load-more, and with 20 items it completes so more can load.
     * disableLoadMoreIfNotFullPage then turns load-more off if the rows don't fill the screen. An
     * empty page 1 takes the else branch and shows the empty view. Later pages of 1–19 items are
     * appended and end paging, 20 are appended and allow more, and any other size adds nothing.
     */
    fun qryListSuccess(list: List<ArticleItem>) {
        if (page == 1) {
            when (list.size) {
                in 1..19 -> mAdapter.loadMoreEnd()
                else -> mAdapter.loadMoreComplete()
            }
            mAdapter.setNewData(list)
            mAdapter.disableLoadMoreIfNotFullPage()
        } else {
            when (list.size) {
                in 1..19 -> {
                    mAdapter.run {
                        addData(list)
                        loadMoreEnd()
                    }
                }
                20 -> {
                    mAdapter.run {
                        addData(list)
                        loadMoreComplete()
                    }
                }
                else -> mAdapter.loadMoreEnd()
            }
        }
    }
}
