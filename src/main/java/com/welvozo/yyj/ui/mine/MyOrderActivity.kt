/*
 * Lists the user's orders in pages and opens the payment screen for a tapped order. initData loads
 * page 1 once, and each load-more request raises pageIndex and fetches the next page.
 * qryMyOrderSuccess uses each page's size to decide whether to replace or append rows and whether
 * more pages may follow. The list is not reloaded when the activity resumes.
 */
package com.welvozo.yyj.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import cn.net.prilanor.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.OrderListResponse
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.PayOrderActivity
import com.welvozo.yyj.ui.mine.presenter.MyOrderPresenter

class MyOrderActivity : BaseActivity<MyOrderActivity, MyOrderPresenter, RecyclerOnlyBinding>() {
    private lateinit var adapter: BaseQuickAdapter<OrderListResponse.OrderListData.OrderItem, BaseViewHolder>
    /**
     * Page of the latest request: set to 1 by initData and incremented by the load-more listener
     * before each request.
     */
    private var pageIndex: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.my_order

    }

    override fun initViewBinding(contentView: View): RecyclerOnlyBinding {
        return RecyclerOnlyBinding.bind(contentView)

    }

    override fun createPresenter(): MyOrderPresenter {
        return MyOrderPresenter()
    }

    override fun initView(): String? {
        b.recyclerView.adapter = object :
            BaseQuickAdapter<OrderListResponse.OrderListData.OrderItem, BaseViewHolder>(
                R.layout.item_order, null
            ) {
            override fun convert(
                helper: BaseViewHolder,
                item: OrderListResponse.OrderListData.OrderItem
            ) {
                ImageLoader.loadImage(
                    this@MyOrderActivity,
                    item.goodsImg,
                    helper.getView<ImageView>(R.id.iv_img)
                )

                helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_desc, item.desc)
                    .setText(R.id.tv_status, item.statusDesc)
                    .setText(R.id.tv_price, "¥" + item.feeActual)
            }

        }.also {
            adapter = it
            val view = LayoutInflater.from(this).inflate(R.layout.cell_empty, null)
            adapter.setEmptyView(view)
            // An order row opens its payment.
            adapter.setOnItemClickListener { _, _, position ->
                startActivity(Intent(this, PayOrderActivity::class.java).putExtra("order_num", adapter.data[position].orderNum))
            }
            adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Incremented before the request so that qryMyOrderSuccess sees a value other
                    // than 1 and appends.
                    pageIndex++
                    presenter.qryMyOrder(pageIndex)

                }

            }, b.recyclerView)
        }


        return null
    }

    override fun initData() {
        pageIndex = 1
        presenter.qryMyOrder(pageIndex)
    }

    override fun initListener() {
    }

    fun qryMyOrderSuccess(list: List<OrderListResponse.OrderListData.OrderItem>) {
        // A page of 20 orders counts as full. Page 1 with 1 to 19 orders ends load-more, while 0
        // or 20 leave it open; setNewData replaces the list, and disableLoadMoreIfNotFullPage
        // turns load-more off when the rows do not fill the RecyclerView. On later pages, 20
        // orders are appended and load-more stays open, and 1 to 19 are appended and loading ends.
        // Any other size only ends loading.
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
            } else {
                if (list.size == 20) {
                    adapter.addData(list)
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd()
                }
            }
        }

    }
}
