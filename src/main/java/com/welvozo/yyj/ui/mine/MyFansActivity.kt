/*
 * Lists the user's fans page by page and loads the next page when the list is scrolled to its end,
 * treating 20 rows as a full page. pageNum is the state the methods share. loadData resets it to 1
 * and requests the first page, and the load-more listener increments it before each request.
 * qryMyFansSuccess reads it to decide whether to replace or append the result, and whether more
 * pages may follow.
 */
package com.welvozo.yyj.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.net.prilanor.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.FansListResponse
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.mine.presenter.MyFansPresenter

class MyFansActivity : BaseActivity<MyFansActivity, MyFansPresenter, RecyclerOnlyBinding>() {
    private lateinit var adapter: BaseQuickAdapter<FansListResponse.FansListData.FanItem, BaseViewHolder>
    /**
     * 1-based index of the most recently requested page; only loadData resets it.
     */
    private var pageNum = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_my_fans
    }

    override fun loadData() {
        pageNum = 1
        presenter.qryMyFans(pageNum)
    }

    override fun initView(): String? {

        val recyclerView = b.recyclerView
        adapter = object : BaseQuickAdapter<FansListResponse.FansListData.FanItem, BaseViewHolder>(R.layout.item_my_fans, null) {
            override fun convert(helper: BaseViewHolder, item: FansListResponse.FansListData.FanItem) {
                ImageLoader.loadImage(this@MyFansActivity, item.headimg, helper.getView<ImageView>(R.id.ivImage))
                helper
                    .setText(R.id.tvName, item.nickname)
                    .setText(R.id.tvDate, item.createTime)
                    .setText(R.id.tvCount, "粉丝数:" + item.fansCount)
            }
        }
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null))
        // The adapter fires this when the list reaches its end while load-more is enabled. The
        // counter is advanced before the request, so after the first page this asks for page 2.
        adapter.setOnLoadMoreListener({
            pageNum += 1
            presenter.qryMyFans(pageNum)

        }, recyclerView)
        recyclerView.adapter = adapter
        return null
    }

    override fun setListener() {

    }


    override fun createPresenter(): MyFansPresenter {
        return MyFansPresenter()
    }

    override fun initViewBinding(view: View): RecyclerOnlyBinding {
        return RecyclerOnlyBinding.bind(view)
    }

    fun qryMyFansSuccess(list: List<FansListResponse.FansListData.FanItem>) {
        // On the first page the result replaces the list. A result of 1–19 rows ends load-more. A
        // result of 0 rows or of 20 or more marks loading complete, so another page may still be
        // requested.
        if (pageNum == 1) {

            when (list.size) {
                in 1..19 -> {
                    adapter.loadMoreEnd()

                }

                else -> {
                    adapter.loadMoreComplete()
                }
            }
            adapter.setNewData(list)
            // Runs after setNewData so it measures the new rows. If they do not fill the screen,
            // load-more is turned off so the listener does not fire on a short list.
            adapter.disableLoadMoreIfNotFullPage()
        } else {
            // Later pages are appended, and a full page of exactly 20 rows leaves room for
            // another. An empty or larger result adds nothing and ends loading; for example, page
            // 3 returning 0 rows stops further requests.
            when (list.size) {
                // 不足一页，没有更多数据
                in 1..19 -> {
                    adapter.addData(list)
                    adapter.loadMoreEnd()
                }

                20 -> {
                    adapter.addData(list)
                    adapter.loadMoreComplete()
                }

                else -> {
                    adapter.loadMoreEnd()
                }
            }
        }

    }

}
