/*
 * Handles sign-in by phone number with an SMS code, or through WeChat. The SMS path checks the
 * number, starts the countdown on the send button and sends a signed code request; the login
 * button saves the account and passes phone and code to the presenter. WeChat sign-in sends an
 * auth request through MyApp.wxApi, and onEvent handles the EventBus events that carry a
 * LoginResponse. initTitle does the setup: it registers with EventBus, which onDestroy undoes,
 * fills in the saved account, skips ahead when already logged in, and creates the timer that
 * requestVerifyCode needs.
 */
package com.welvozo.yyj.ui

import android.content.Intent
import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import cn.net.prilanor.base.statusbar.Md5Util
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.MyApp
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.other.EventBean
import com.welvozo.yyj.bean.resp.LoginResponse
import com.welvozo.yyj.bean.resp.SmsCodeRequest
import com.welvozo.yyj.binding.ActivityMobileLoginBinding
import com.welvozo.yyj.common.AppConstants
import com.welvozo.yyj.common.custom.SmsCodeTimer
import com.welvozo.yyj.common.util.PhoneUtils
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.presenter.MobileLoginPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MobileLoginActivity : BaseActivity<MobileLoginActivity, MobileLoginPresenter, ActivityMobileLoginBinding>() {
    /**
     * Created in initTitle; requestVerifyCode dereferences it with !!, so it relies on initTitle
     * having run first.
     */
    private var countDownTimer: SmsCodeTimer? = null
    private fun requestVerifyCode() {
        val phone: String = b.etPhone.text.toString().trim()
        // Unix time in whole seconds, e.g. 5,999 ms becomes "5".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Request signature: double MD5 over phone, salt and timestamp
        val sign = Md5Util.getMD5(Md5Util.getMD5(phone + "YOUR_SIGN_SALT" + timestamp))
        // The signature is built before the check, but the timer starts and the request goes out
        // only for a number that passes.
        if (checkPhone(phone)) {
            countDownTimer!!.start()
            presenter.sendVCode(phone, timestamp, sign)
        }
    }

    private fun checkPhone(phone: String?): Boolean {
        // The caller always passes a trimmed non-null string, so empty input goes on to the format
        // check.
        if (phone == null) {
            ToastUtils.showShort("手机号不能为空")
            return false
        }
        if (!PhoneUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码")
            return false
        }
        return true
    }
    override fun bindListeners() {
        b.btnBack.setOnClickListener { finish() }
        b.btnSendVCode.setOnClickListener { requestVerifyCode() }
        b.btnLogin.setOnClickListener {
            // The account is saved before the result is known, so it is filled in next time even
            // if login fails.
            UserPrefs.setAccount(b.etPhone.text.toString().trim())
            presenter.login(b.etPhone.text.toString().trim(), b.etVCode.text.toString().trim()) }
        // The flag is set even when wxLogin returns early because WeChat is not installed.
        b.btnWxLogin.setOnClickListener { AppConstants.enabled = true
            wxLogin() }
    }

    override fun loadData() {
    }

    override fun initTitle(): String {
        EventBus.getDefault().register(this)
        b.etPhone.setText(UserPrefs.getAccount())
        // An existing login skips this screen, though the timer below is still created.
        if (UserPrefs.isLogin()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        countDownTimer = SmsCodeTimer(b.btnSendVCode)
        return ""
    }

    override fun getLayoutId(): Int = R.layout.activity_mobile_login

    override fun createPresenter(): MobileLoginPresenter = MobileLoginPresenter()

    override fun initViewBinding(view: View): ActivityMobileLoginBinding = ActivityMobileLoginBinding.bind(view)

    fun loginSuccess(data: LoginResponse.LoginData) {
        // Type "0" opens the main screen and "1" opens shop binding; any other value leaves this
        // screen open.
        when(data.type) {
            "0" -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            "1" -> {
                // BindShopActivity clears UserPrefs if it is closed without a successful bind.
                startActivity(Intent(this, BindShopActivity::class.java))
                finish()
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
                // Stores the user id and token before routing, so the next screen starts logged
                // in.
                val resp = bean.data as LoginResponse
                UserPrefs.setUserIdAndToken(resp.data.userId, resp.data.userToken)
                loginSuccess(resp.data)
            }
            "BIND_PHONE" -> {
                val resp = bean.data as LoginResponse
                val intent = Intent(this, BindPhoneActivity::class.java)
                // The open_id goes to BindPhoneActivity, and this activity stays open behind it.
                intent.putExtra("WX_OPENID", resp.data.open_id)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    fun sendVCodeSuccess(resp: SmsCodeRequest?) {
        ToastUtils.showShort("发送成功")
    }

    fun wxLogin() {
        if (!MyApp.wxApi.isWXAppInstalled) {
            ToastUtils.showShort("您还未安装微信客户端")
            return
        }
        // sendReq hands the request to the WeChat client; nothing in this method waits for a
        // reply.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        MyApp.wxApi.sendReq(req)
    }
}
