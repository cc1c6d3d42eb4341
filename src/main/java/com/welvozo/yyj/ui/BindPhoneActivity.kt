/*
 * Binds a phone number to the account named by the WX_OPENID intent extra, using an SMS code.
 * Clicking the code field validates the phone, starts the countdown timer and asks the presenter
 * to send a signed code request. Submit checks the phone and the code before calling bindPhone.
 * bindPhoneSuccess routes by the returned type and also closes MobileLoginActivity.
 */
package com.welvozo.yyj.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import cn.net.prilanor.base.statusbar.Md5Util
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.binding.ActivityBindPhoneBinding
import com.welvozo.yyj.bean.resp.LoginResponse
import com.welvozo.yyj.common.custom.SmsCodeTimer
import com.welvozo.yyj.common.util.PhoneUtils
import com.welvozo.yyj.ui.presenter.BindPhonePresenter

class BindPhoneActivity : BaseActivity<BindPhoneActivity, BindPhonePresenter, ActivityBindPhoneBinding>() {
    companion object

    public override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initViewBinding(view: View): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.bind(view)
    }

    private var vCodeTimer: SmsCodeTimer? = null
    override fun createPresenter(): BindPhonePresenter {
        return BindPhonePresenter()
    }

    override fun loadData() {
    }

    override fun initTitle(): String? {
        // requestVCode relies on this timer existing and throws if it is still null.
        vCodeTimer = SmsCodeTimer(b.codeText)
        return null
    }

    override fun bindListeners() {
        b.codeText.setOnClickListener {
            val phone = b.etPhone.text.toString().trim()
            if (validatePhone(phone)) {
                vCodeTimer?.start()
                requestVCode()
            }
        }
        b.submitButton.setOnClickListener {
            if (!validatePhone(b.etPhone.text.toString().trim())) return@setOnClickListener
            if (TextUtils.isEmpty(b.etCode.text.toString().trim())) {
                ToastUtils.showShort("验证码不能为空")
                return@setOnClickListener
            }
            // Throws if the activity was started without a WX_OPENID extra; phone and code are
            // read again and trimmed at submit time.
            presenter.bindPhone(
                intent.getStringExtra("WX_OPENID")!!,
                b.etPhone.text.toString().trim(),
                b.etCode.text.toString().trim()
            )
        }
    }

    private fun requestVCode() {
        // 获取时间戳 获取校验码
        val phone = b.etPhone.text.toString().trim { it <= ' ' }
        // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // getMD5 is applied twice to phone, the constant string and timestamp joined together; the
        // same timestamp string is sent with the request, so both must come from this one value.
        val sign = Md5Util.getMD5(Md5Util.getMD5(phone + "SIGN_SALT_PLACEHOLDER" + timestamp))
        if (validatePhone(phone)) {
            vCodeTimer!!.start()
            presenter.sendVCode(phone, timestamp, sign)
        }
    }

    private fun validatePhone(phone: String): Boolean {
        // The empty check comes first so that a blank field gets its own message instead of the
        // format error.
        return when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils.showShort("手机号不能为空")
                false
            }

            !PhoneUtils.isMobileExact(phone) -> {
                ToastUtils.showShort("请输入正确的手机号码")
                false
            }

            else -> true
        }
    }


    fun sendVCodeSuccess() {
        ToastUtils.showShort("发送成功")
    }

    fun bindPhoneSuccess(data: LoginResponse.LoginData) {
        // Type "0" opens MainActivity and "1" opens BindShopActivity; any other value opens
        // nothing and leaves this screen open.
        when (data.type) {
            "0" -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            "1" -> {
                startActivity(Intent(this, BindShopActivity::class.java))
                finish()
            }
        }
        // Runs for every type, so the login screen is closed even when no new screen is started.
        ActivityUtils.finishActivity(MobileLoginActivity::class.java)
    }
}
