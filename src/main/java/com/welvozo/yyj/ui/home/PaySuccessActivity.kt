/*
 * Confirms a finished payment and offers a way back to MainActivity. It needs no data, so loadData
 * is empty and a plain MvpBasePresenter serves as its presenter.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.view.View

import cn.net.prilanor.base.base.BaseActivity

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.binding.ActivityPaySuccessBinding

/**
 * 支付成功
 */
class PaySuccessActivity : BaseActivity<PaySuccessActivity, MvpBasePresenter<PaySuccessActivity>, ActivityPaySuccessBinding>() {
    override fun loadData() {

    }

    override fun getTitleText(): String? {
        return null
    }

    override fun initViews() {
        // MainActivity is started with a plain intent; this screen is not finished here, so it
        // stays on the back stack.
        b.backHome.setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
    }

    override fun initViewBinding(view: View): ActivityPaySuccessBinding {
        return ActivityPaySuccessBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun createPresenter(): MvpBasePresenter<PaySuccessActivity> {
        return MvpBasePresenter()
    }
}
