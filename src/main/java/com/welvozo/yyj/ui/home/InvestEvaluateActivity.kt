/*
 * Shows an investment evaluation for the id in the launching intent, with two tabs switching
 * between a full-payment plan and a loan plan. initViews requests the evaluation.
 * qryInvestEvaluateSuccess stores it in mData, fills the shared summary fields, then fills the
 * plan for the selected tab. After that, the tab listener redraws the plan fields from mData on
 * each selection, and both fill methods write the same views, so each switch overwrites every
 * value.
 */
package com.welvozo.yyj.ui.home

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.InvestmentResponse
import com.welvozo.yyj.binding.ActivityInvestEvaluateBinding
import com.welvozo.yyj.ui.home.presenter.InvestEvaluatePresenter

class InvestEvaluateActivity :
    BaseActivity<InvestEvaluateActivity, InvestEvaluatePresenter, ActivityInvestEvaluateBinding>() {
    private var mId = ""
    /**
     * Null until qryInvestEvaluateSuccess runs, so tab selections before then change nothing on
     * screen.
     */
    private var mData: InvestmentResponse.InvestmentData? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_invest_evaluate
    }

    override fun initViews() {
        presenter.qryInvestEvaluate(mId)
    }

    override fun initIntentData(): String? {
        // The !! throws when the intent has no "id" extra; mId must be set before initViews sends
        // the query.
        mId = intent.getStringExtra("id")!!
        // The order in which tabs are added sets the positions used below: 0 is full payment and 1
        // is loan.
        b.tabLayout.addTab(b.tabLayout.newTab().setText("全款买房"))
        b.tabLayout.addTab(b.tabLayout.newTab().setText("贷款买房"))
        b.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (mData == null) return
                when (tab.position) {
                    0 -> fillFullPay(mData!!.inve.fullPay)
                    1 -> fillLoanPay(mData!!.inve.loanPay)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        return null
    }

    override fun initListeners() {
    }

    override fun initViewBinding(view: View): ActivityInvestEvaluateBinding {
        return ActivityInvestEvaluateBinding.bind(view)
    }

    override fun createPresenter(): InvestEvaluatePresenter {
        return InvestEvaluatePresenter()
    }

    fun qryInvestEvaluateSuccess(data: InvestmentResponse.InvestmentData) {
        mData = data
        with(b) {
            // These three fields come straight from inve and stay the same whichever tab is
            // selected.
            tvFirstPro.text = data.inve.firstPro
            tvNearYear.text = data.inve.nearYear
            tvRateYearZu.text = data.inve.rateYearZu
            // The fill matches the selected tab, which may have changed before the response.
            if (tabLayout.selectedTabPosition == 1) fillLoanPay(data.inve.loanPay) else fillFullPay(data.inve.fullPay)
        }
    }

    /**
     * Each value is shown with a ¥ prefix; for example, a totalPay of 120 becomes ¥120.
     */
    private fun fillLoanPay(loanPay: InvestmentResponse.InvestmentData.InvestmentInfo.LoanPlan) {
        with(b) {
            tvTotalPay.text = "¥${loanPay.totalPay}"
            tvYearProfit.text = "¥${loanPay.yearProfit}"
            tvDeposit.text = "¥${loanPay.deposit}"
            tvFirstFee.text = "¥${loanPay.firstFee}"
            tvEndFee.text = "¥${loanPay.endFee}"
            tvTransferFee.text = "¥${loanPay.transferFee}"
            tvFund.text = "¥${loanPay.fund}"
            tvMountFee.text = "¥${loanPay.mountFee}"
            tvManageFee.text = "¥${loanPay.manageFee}"
            tvYearTotalPay.text = "¥${loanPay.yearTotalPay}"
            tvIncrement.text = "¥${loanPay.increment}"
            tvRate.text = "¥${loanPay.rate}"
            tvEndTotalFee.text = "¥${loanPay.endTotalFee}"
        }
    }

    /**
     * Writes the same thirteen views as fillLoanPay, so whichever of the two ran last decides what
     * is shown.
     */
    private fun fillFullPay(fullPay: InvestmentResponse.InvestmentData.InvestmentInfo.FullPlan) {
        with(b) {
            tvTotalPay.text = "¥${fullPay.totalPay}"
            tvYearProfit.text = "¥${fullPay.yearProfit}"
            tvDeposit.text = "¥${fullPay.deposit}"
            tvFirstFee.text = "¥${fullPay.firstFee}"
            tvEndFee.text = "¥${fullPay.endFee}"
            tvTransferFee.text = "¥${fullPay.transferFee}"
            tvFund.text = "¥${fullPay.fund}"
            tvMountFee.text = "¥${fullPay.mountFee}"
            tvManageFee.text = "¥${fullPay.manageFee}"
            tvYearTotalPay.text = "¥${fullPay.yearTotalPay}"
            tvIncrement.text = "¥${fullPay.increment}"
            tvRate.text = "¥${fullPay.rate}"
            tvEndTotalFee.text = "¥${fullPay.endTotalFee}"
        }
    }
}
