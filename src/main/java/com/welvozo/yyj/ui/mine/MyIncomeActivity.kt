/*
 * Shows the user's balance, total revenue and a paged income log, and controls withdrawal. Each
 * onResume asks the presenter for the profile, the balance and page 1 of the log; the presenter's
 * success callbacks store the profile and balance in fields and fill the list. The withdraw button
 * needs both fields loaded: with a non-zero balance it either opens WithdrawActivity or, when the
 * profile marks WeChat as unbound, starts WeChat authorization. That authorization's success
 * arrives as an EventBus event and is passed to the presenter for binding. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.welvozo.yyj.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welvozo.yyj.MyApp
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.other.EventBean
import com.welvozo.yyj.bean.resp.BalanceLogResponse
import com.welvozo.yyj.bean.resp.BalanceResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.binding.MyIncomeBinding
import com.welvozo.yyj.ui.mine.presenter.MyIncomePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyIncomeActivity : BaseActivity<MyIncomeActivity, MyIncomePresenter, MyIncomeBinding>() {
    /**
     * Assigned in initView from the adapter created there; the load-more listener and
     * qryMyIncomeListSuccess both work through this reference.
     */
    private lateinit var adapter: BaseQuickAdapter<BalanceLogResponse.BalanceLogData.BalanceLogItem, BaseViewHolder>
    private var mineInfo: UserInfoResponse.UserInfo? = null
    private var balanceData: BalanceResponse.AccountBalance? = null
    /**
     * Page number of the latest log request: reset to 1 on every resume and raised by one per
     * load-more request, and qryMyIncomeListSuccess reads it to tell a first page from an appended
     * one.
     */
    private var pageIndex: Int = 1
    override fun getLayoutId(): Int {
        return R.layout.my_income
    }

    override fun initViewBinding(contentView: View): MyIncomeBinding {
        return MyIncomeBinding.bind(contentView)

    }

    override fun createPresenter(): MyIncomePresenter {
        return MyIncomePresenter()

    }

    override fun initView(): String? {
        EventBus.getDefault().register(this)
        b.recyclerView.adapter = object :
            BaseQuickAdapter<BalanceLogResponse.BalanceLogData.BalanceLogItem, BaseViewHolder>(
                R.layout.item_my_income,
                null
            ) {
            override fun convert(
                helper: BaseViewHolder,
                item: BalanceLogResponse.BalanceLogData.BalanceLogItem
            ) {
                helper.setText(R.id.tv_name, item.nickname)
                    .setText(R.id.tv_date, item.createTime)
                    .setText(R.id.tv_price, item.change)

            }

        }.also {
            adapter = it
            val view = LayoutInflater.from(this).inflate(R.layout.cell_empty, null)
            // The adapter shows this view whenever the log has no rows.
            adapter.setEmptyView(view)
            adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // The increment comes before the request, so pageIndex already names the page
                    // whose result qryMyIncomeListSuccess will receive.
                    pageIndex++
                    presenter.qryMyIncomeList(pageIndex)

                }

            }, b.recyclerView)
        }
        return null
    }

    override fun initData() {

    }

    override fun initListener() {
        //提现
        b.btnWithdraw.setOnClickListener {
            val accountBalance = balanceData ?: return@setOnClickListener
            //余额
            val balance = accountBalance.balance
            // balance is a string that must parse as a number; "0" and "0.00" both read as 0f and
            // only produce a toast.
            if (balance.toFloat() == 0f) {
                ToastUtils.showShort("余额为0不能提现")
            } else {
                //未绑定微信时先进行微信授权
                // Until the profile has loaded the tap does nothing.
                if ((mineInfo ?: return@setOnClickListener).isBindWechat == "0") {
                    wxLogin()
                } else {
                    startActivity(Intent(this, WithdrawActivity::class.java))
                }
            }


        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(bean: EventBean) {
        when (bean.type) {
            "WX_LOGIN_SUCCESS" -> {
                presenter.postBindWx(bean.valueStr)

            }
        }

    }

    //微信登录
    fun wxLogin() {
        // Without the client installed the request cannot be sent, so the method stops after a
        // toast.
        if (!MyApp.wxApi.isWXAppInstalled) {
            ToastUtils.showShort("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        // The authorization result does not come back to this method; onEvent reacts to a
        // WX_LOGIN_SUCCESS event and hands its valueStr to the presenter.
        MyApp.wxApi.sendReq(req)
    }

    //绑定微信
    fun postBindWxSuccess() {
        startActivity(Intent(this, WithdrawActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        presenter.qryMineInfo()
        presenter.qryBalance()
        // Reset before the request so the response is handled as a first page that replaces the
        // list instead of appending to it.
        pageIndex = 1
        presenter.qryMyIncomeList(pageIndex)

    }

    //余额
    fun qryBalanceSuccess(data: BalanceResponse.AccountBalance) {
        balanceData = data
        b.tvBalance.text = data.balance
        b.tvIncome.text = data.totalRevenue

    }

    fun qryMineInfoSuccess(data: UserInfoResponse.UserInfo) {
        mineInfo = data

    }

    //列表
    fun qryMyIncomeListSuccess(list: List<BalanceLogResponse.BalanceLogData.BalanceLogItem>) {
        // A page of 20 rows counts as full. On page 1, 1 to 19 rows end load-more, while 0 or 20
        // leave it open; setNewData replaces the list, where an empty list shows the empty view.
        // disableLoadMoreIfNotFullPage then turns load-more off if the rows do not fill the
        // RecyclerView. On later pages, 12 rows are appended and end loading, and exactly 20 are
        // appended and keep it open. Any other size, including 0, only ends loading.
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
