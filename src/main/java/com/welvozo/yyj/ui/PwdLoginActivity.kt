/*
 * Password-login screen, marked deprecated, with nothing to load. initListener sets this activity
 * as click listener on the back, forgot-password, register and login views. onClick then reacts to
 * one id only.
 */
package com.welvozo.yyj.ui

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.binding.PwdLoginBinding
import com.welvozo.yyj.ui.presenter.PwdLoginPresenter

@Deprecated("")
class PwdLoginActivity : BaseActivity<PwdLoginActivity, PwdLoginPresenter, PwdLoginBinding>(), View.OnClickListener {
    override fun createPresenter() = PwdLoginPresenter()
    override fun getLayoutId() = R.layout.activity_pwd_login
    override fun initViewBinding(view: View) = PwdLoginBinding.bind(view)
    override fun initData() {
    }
    override fun initListener() {
        b.ivBack.setOnClickListener(this)
        b.tvForgetPwd.setOnClickListener(this)
        b.tvRegister.setOnClickListener(this)
        b.btnLogin.setOnClickListener(this)
    }
    override fun initView():String? {
        return null
    }
    /**
     * Only a view whose id is R.id.back finishes the screen; clicks from any other id fall through
     * the when and do nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.back -> finish()
        }
    }
}
