/*
 * Shows one loan repayment plan. The "id" extra is stored in initIntentData, loadData asks the
 * presenter for that plan, and the presenter reports back through qryPlanPaySuccess. That callback
 * fills the text views, draws a three-slice pie chart of the principal, room-tax and safe-fee
 * amounts, and hands the pay log to the list adapter built in initIntentData. planId and mAdapter
 * are shared between these steps, so initIntentData has to run before loadData and before the
 * success callback.
 */
package com.welvozo.yyj.ui.home

import android.graphics.Color
import android.view.View

import cn.net.prilanor.base.base.BaseActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.PieEntry
import com.welvozo.electric.common.chart.PieChartManager
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.LoanPlanResponse.LoanPlanData
import com.welvozo.yyj.bean.resp.LoanPlanResponse.LoanPlanData.LoanPlan.LoanPayLogItem
import com.welvozo.yyj.binding.ActivityPlanPayBinding
import com.welvozo.yyj.ui.home.presenter.PlanPayPresenter

class PlanPayActivity : BaseActivity<PlanPayActivity, PlanPayPresenter, ActivityPlanPayBinding>() {
    /**
     * Assigned only in initIntentData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<LoanPayLogItem, BaseViewHolder>

    /**
     * Holds an empty string until initIntentData reads the "id" extra, and loadData sends whatever
     * it holds at that point.
     */
    private var planId:String = ""

    override fun getLayoutId(): Int = R.layout.activity_plan_pay

    override fun initIntentData(): String? {
        planId = intent.getStringExtra("id")

        b.rvList.apply {
            // Each row binds the name, rate and time of one pay-log item; the list starts empty
            // until setNewData supplies items.
            this.adapter = object:BaseQuickAdapter<LoanPayLogItem,BaseViewHolder>(R.layout.activity_plan_pay_item, null) {
                override fun convert(helper: BaseViewHolder, item: LoanPayLogItem) {
                    helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_rate, item.rate)
                        .setText(R.id.tv_time, item.time)

                }
            }.also { mAdapter = it }
        }

        return null
    }

    override fun initViewBinding(view: View): ActivityPlanPayBinding  {
        return ActivityPlanPayBinding.bind(view)
    }

    override fun createPresenter(): PlanPayPresenter = PlanPayPresenter()

    override fun initListeners() {

    }

    override fun loadData() {
        presenter.qryPlanPay(planId)
    }

    /**
     * The zero defaults are written back into data.plan, so the text views below also show "0"
     * instead of blank for those fields. Non-empty amounts must be numeric text, because toFloat
     * throws NumberFormatException otherwise.
     */
    fun qryPlanPaySuccess(data: LoanPlanData) {
        // Empty amounts count as zero so they can be parsed for the chart
        if (data.plan.principal.isEmpty()){
            data.plan.principal = "0"
        }
        if (data.plan.roomTax.isEmpty()){
            data.plan.roomTax = "0"
        }
        if (data.plan.safeFee.isEmpty()){
            data.plan.safeFee = "0"
        }
        showPieChart(data.plan.principal.toFloat(),data.plan.roomTax.toFloat(),data.plan.safeFee.toFloat())

        b.tvMonthPay.text = "¥"+data.plan.monthPay
        b.tvFirstPro.text = data.plan.firstPro
        b.tvPrincipal.text = data.plan.principal
        b.tvRoomTax.text = data.plan.roomTax
        b.tvSafeFee.text = data.plan.safeFee
        b.tvRoomTotalFee.text = data.plan.roomTotalFee
        b.tvLoanPro.text = data.plan.loanPro
        b.tvLoanRate.text = data.plan.loanRate
        b.tvLoanTerm.text = data.plan.loanTerm
        // Replaces every row in the list with this plan's pay log.
        mAdapter.setNewData(data.plan.payLog)
    }

    /**
     * Entries and colors are matched by position, so principal takes the first color, roomTax the
     * second and safeFee the third. A new PieChartManager is created on every call.
     */
    private fun showPieChart(principal: Float, roomTax: Float, safeFee: Float) {
        val pieEntryList =  ArrayList<PieEntry>()
        pieEntryList.add(PieEntry(principal, "本金利息"))
        pieEntryList.add(PieEntry(roomTax, "房产税"))
        pieEntryList.add(PieEntry(safeFee, "保险费"))
        val colors: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        colors.add(Color.parseColor("#4F86E0"))
        colors.add(Color.parseColor("#47DF9E"))
        colors.add(Color.parseColor("#FD7172"))

        val chartManager = PieChartManager(this,b.pieChart)
        chartManager.showData(pieEntryList,colors)
    }
}
