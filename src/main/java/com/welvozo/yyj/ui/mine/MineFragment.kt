/*
 * Shows the user's profile page: it loads user info and two ad pictures through MinePresenter, and
 * the presenter's results come back through qryMineInfoSuccess and qryMinePicSuccess, which fill
 * in the views. onStart and onHiddenChanged check UserPrefs.isLogin() each time the page becomes
 * visible: when logged in they request the info again, and when not they reset the header to a
 * logged-out state. The listeners only start other screens. None of them touch shared state.
 */
package com.welvozo.yyj.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import cn.net.prilanor.base.base.BaseFragment
import cn.net.prilanor.base.common.BaseWebActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.AdConfigResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.binding.FragmentMineBinding
import com.welvozo.yyj.ui.PayVipActivity
import com.welvozo.yyj.ui.RichContentActivity
import com.welvozo.yyj.ui.home.MyStudioActivity2
import com.welvozo.yyj.ui.mine.presenter.MinePresenter

class MineFragment : BaseFragment<MineFragment, MinePresenter, FragmentMineBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initViewBinding(view: View): FragmentMineBinding {
        return FragmentMineBinding.bind(view)
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun afterViews() {
    }

    override fun loadData() {
        presenter.qryMinePic()
        presenter.qryMineInfo()
    }

    override fun initListeners() {
        // Pull-to-refresh requests only the user info, not the pictures. The spinner is turned off
        // in qryMineInfoSuccess.
        b.refresh.setOnRefreshListener {
            presenter.qryMineInfo()
        }
        b.myCollect.setOnClickListener {
            startActivity(Intent(activity, MyCollectActivity::class.java))
        }
        b.myAppointment.setOnClickListener {
            startActivity(Intent(activity, MyAppointmentActivity::class.java))
        }
        b.houseViewRecord.setOnClickListener {
            startActivity(Intent(activity, HouseViewRecordActivity::class.java))
        }
        b.myInfo.setOnClickListener {
            startActivity(Intent(activity, MyInfoActivity::class.java))
        }
        // The avatar and the info row both open the same MyInfoActivity.
        b.ivAvatar.setOnClickListener {
            startActivity(Intent(activity, MyInfoActivity::class.java))
        }
        b.ivBuyVip.setOnClickListener {
            startActivity(Intent(activity, PayVipActivity::class.java))
        }
        b.myOrder.setOnClickListener {
            startActivity(Intent(activity, MyOrderActivity::class.java))
        }
        b.myIncome.setOnClickListener {
            startActivity(Intent(activity, MyIncomeActivity::class.java))
        }
        b.myFans.setOnClickListener {
            startActivity(Intent(activity, MyFansActivity::class.java))
        }
        b.myStudio.setOnClickListener {
            startActivity(Intent(activity, MyStudioActivity2::class.java))
        }
        // The page URL is the base from the "yyj.web.url" system property (or its built-in default
        // when that is unset) with "h5/app/housecal" appended. No separator is inserted, so the
        // base must end with a slash.
        b.loanCalculator.setOnClickListener {
            startActivity(
                Intent(activity, BaseWebActivity::class.java)
                    .putExtra("EXTRA_TITLE", "贷款计算器")
                    .putExtra("EXTRA_URL", System.getProperty("yyj.web.url", "http://server.example:80/") + "h5/app/housecal")
            )
        }
        // Four entries share RichContentActivity, and only TYPE "1" to "4" and TITLE tell them
        // apart. Loan ability is "1", purchase ability "2", help "3", customer service "4".
        b.loanAbility.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    RichContentActivity::class.java
                ).putExtra("TITLE", "贷款能力").putExtra("TYPE", "1")
            )
        }
        b.purchaseAbility.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    RichContentActivity::class.java
                ).putExtra("TITLE", "购房能力").putExtra("TYPE", "2")
            )
        }
        b.helpFeedback.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    RichContentActivity::class.java
                ).putExtra("TITLE", "帮助反馈").putExtra("TYPE", "3")
            )
        }
        b.customerService.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    RichContentActivity::class.java
                ).putExtra("TITLE", "客服").putExtra("TYPE", "4")
            )
        }
    }

    /**
     * Showing or hiding through fragment transactions does not re-run onStart, so this refreshes
     * the page on tab switches. The isResumed check skips the calls that arrive while the fragment
     * is not resumed. The logged-out branch matches the one in onStart.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            if (UserPrefs.isLogin()) {
                presenter.qryMineInfo()
            } else {
                b.tvNickname.text = "未登录"
                b.tvIdentify.visibility = View.GONE
                b.ivBuyVip.visibility = View.VISIBLE
                b.llAgent.visibility = View.GONE
                // activity!! throws if the fragment is no longer attached.
                b.ivAvatar.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_def_avator))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (UserPrefs.isLogin()) {
            presenter.qryMineInfo()
        } else {
            b.tvNickname.text = "未登录"
            b.tvIdentify.visibility = View.GONE
            b.ivBuyVip.visibility = View.VISIBLE
            b.llAgent.visibility = View.GONE
            b.ivAvatar.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_def_avator))
        }
    }

    /**
     * Comparing with "1" on the left never throws on null. For isVip "1", the VIP name is shown,
     * the buy button is hidden and the agent block appears. For "0", null or any other value, the
     * page shows the non-VIP layout.
     */
    fun qryMineInfoSuccess(data: UserInfoResponse.UserInfo) {
        b.refresh.isRefreshing = false
        if ("1" == data.isVip) {
            b.tvIdentify.visibility = View.VISIBLE
            b.ivBuyVip.visibility = View.GONE
            b.llAgent.visibility = View.VISIBLE
            b.tvIdentify.text = data.vip_name
        } else {
            b.tvIdentify.visibility = View.GONE
            b.ivBuyVip.visibility = View.VISIBLE
            b.llAgent.visibility = View.GONE
        }
        b.tvNickname.text = data.nickname
        // R.drawable.ic_def_avator is passed as the fallback image for the avatar.
        ImageLoader.loadImage(activity, data.headimg, b.ivAvatar, R.drawable.ic_def_avator)
    }

    /**
     * The VIP picture becomes the image of the ivBuyVip button, which qryMineInfoSuccess hides for
     * VIP users.
     */
    fun qryMinePicSuccess(data: AdConfigResponse.AdConfig) {
        ImageLoader.loadImage(activity, data.picAd, b.ivAd)
        ImageLoader.loadImage(activity, data.picVip, b.ivBuyVip)
    }
}
