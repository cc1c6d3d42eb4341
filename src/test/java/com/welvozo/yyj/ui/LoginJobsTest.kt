package com.welvozo.yyj.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.Screens
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.common.AppConstants
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.logIn
import com.welvozo.yyj.toast
import com.welvozo.yyj.ui.mine.MyInfoActivity
import com.welvozo.yyj.wxAnswer
import com.welvozo.yyj.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Login and account against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private lateinit var stub: ApiStub
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * One instance per test, so tearDown can destroy whatever the test opened even when an
     * assertion failed midway.
     */
    private val screens = Screens()

    @Before
    fun setUp() {
        stub = StubApi.fresh()
    }

    /** Login screens subscribe to EventBus's static default until destroyed; the WeChat route flag is static too. */
    @After
    fun tearDown() {
        screens.close()
        AppConstants.enabled = false
    }

    private fun loginScreen() = screens.open(MobileLoginActivity::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the oldest pending start request off the queue, so two calls read two different
     * intents and an unread one shifts every later check.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** Starts the screen the app just asked for, which must be [cls]. */
    private fun <A : Activity> open(cls: Class<A>): A {
        val intent = nextStarted()
        // Fails with both class names if the app started a different screen than the test
        // expected.
        assertEquals(cls.name, intent.component!!.className)
        return screens.open(cls, intent)
    }

    /** Taps [view] until its picker dialog offers [item] (its list comes from the server), then picks it. */
    private fun pick(view: View, item: String) {
        // The dialog already on record is remembered so an older picker can't satisfy the wait.
        val before = ShadowDialog.getLatestDialog()
        // The tap is retried because the list comes from the server: an early tap can show a
        // dialog without the item, which is dismissed so the next attempt opens a fresh one.
        StubApi.await {
            view.performClick()
            ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing &&
                (find(it.window!!.decorView, item) != null || run { it.dismiss(); false }) }
        }
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        var v: View = find(root, item)!!
        // Climbs from the matching text view to its enclosing menu row, which is what gets
        // clicked.
        while (v !is QMUIDialogMenuItemView) v = v.parent as View
        // a row a person can see
        assertTrue("row $item is ${v.width}x${v.height}", v.width > 0 && v.height > 0)
        v.performClick()
        idle()
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null when nothing
     * under v matches.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Delivers WeChat's answer to the auth request to WXEntryActivity, as the WeChat app does. */
    private fun wxAuth(code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK): WXEntryActivity {
        // Builds the auth answer WeChat would send back; a null code with a cancel error code
        // models a user who backed out.
        val resp = SendAuth.Resp()
        resp.code = code
        resp.state = "diandi_wx_login"
        resp.errCode = errCode
        return screens.open(WXEntryActivity::class.java, wxAnswer(WXEntryActivity::class.java, resp))
    }

    @Test
    fun b1SmsLoginFromTheLoginGate() {
        // Opening the profile without a login makes the app start MobileLoginActivity, which open
        // then takes from the started intents.
        Robolectric.buildActivity(MyInfoActivity::class.java).setup()
        val login = open(MobileLoginActivity::class.java)
        login.b.etPhone.setText("13800000001")
        login.b.btnSendVCode.performClick()
        StubApi.await { stub.db.getAsJsonObject("sms").has("13800000001") }
        // The countdown has already locked the send button.
        assertFalse(login.b.btnSendVCode.isClickable)
        login.b.etVCode.setText(StubApi.smsCode("13800000001"))
        login.b.btnLogin.performClick()
        // The login screen finishing marks the end of the async login; only then are the home
        // start and the saved user checked.
        StubApi.await { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("10001", UserPrefs.getUserId())
        assertTrue(UserPrefs.isLogin())
    }

    @Test
    fun b2WeChatLogin() {
        val login = loginScreen()
        login.b.btnWxLogin.performClick()
        idle()
        // WeChat isn't installed under Robolectric, so the tap only shows the not-installed toast;
        // the answer below is delivered as if it had been.
        assertEquals("您还未安装微信客户端", toast())
        val entry = wxAuth("agent1")
        StubApi.await { login.isFinishing }
        assertTrue(entry.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("10001", UserPrefs.getUserId())
    }

    @Test
    fun b3NewWeChatAccountBindsAPhone() {
        val login = loginScreen()
        login.b.btnWxLogin.performClick()
        wxAuth("new1")
        // The binding screen is started only once the server has answered, so the test waits for
        // any start request before opening it.
        StubApi.await { shadowOf(app).peekNextStartedActivity() != null }
        val bind = open(BindPhoneActivity::class.java)
        assertEquals("wx_new1", bind.intent.getStringExtra("WX_OPENID"))
        bind.b.etPhone.setText("13800000004")
        bind.b.codeText.performClick()
        StubApi.await { stub.db.getAsJsonObject("sms").has("13800000004") }
        bind.b.etCode.setText(StubApi.smsCode("13800000004"))
        bind.b.submitButton.performClick()
        StubApi.await { bind.isFinishing }
        // A successful bind also finishes the login screen left beneath it, and the new user goes
        // to shop binding rather than home.
        assertTrue(login.isFinishing)
        assertEquals(BindShopActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("wx_new1", StubApi.user("10004")["open_id"].asString)
        assertEquals("10004", UserPrefs.getUserId())
    }

    @Test
    fun b4BindShopAtFirstLogin() {
        // logIn only stores id and token, so the shop screen starts as user 10002, who has no shop
        // yet.
        logIn("10002")
        val controller = Robolectric.buildActivity(BindShopActivity::class.java).setup()
        val shop = controller.get()
        pick(shop.b.tvProvince, "上海")
        pick(shop.b.tvCity, "上海市")
        pick(shop.b.tvArea, "浦东新区")
        pick(shop.b.tvShop, "浦东陆家嘴店")
        // a new province clears the levels below it and offers none of the old ones
        pick(shop.b.tvProvince, "北京")
        assertEquals("", shop.b.tvCity.text.toString())
        // With the city now empty, taps on area and shop must open no dialog, so the latest dialog
        // must still be this one.
        val before = ShadowDialog.getLatestDialog()
        shop.b.tvArea.performClick()
        shop.b.tvShop.performClick()
        assertSame(before, ShadowDialog.getLatestDialog())
        pick(shop.b.tvCity, "北京市")
        pick(shop.b.tvArea, "朝阳区")
        pick(shop.b.tvShop, "朝阳望京店")
        shop.b.button.performClick()
        StubApi.await { shop.isFinishing }
        controller.pause().stop().destroy()
        assertTrue(UserPrefs.isLogin())
        assertEquals("1", StubApi.user("10002")["shop_id"].asString)
    }

    @Test
    fun b5BindShopFromProfile() {
        logIn("10002")
        val info = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        StubApi.await { info.b.tvPhone.text.toString() == "13800000002" }
        info.b.tvShop.performClick()
        val only = open(BindOnlyShopActivity::class.java)
        pick(only.b.tvShop, "海淀中关村店")
        only.b.button.performClick()
        StubApi.await { only.isFinishing }
        assertEquals("绑定成功", toast())
        assertEquals("2", StubApi.user("10002")["shop_id"].asString)
    }

    @Test
    fun b6PasswordLoginScreenClosesOnlyByItsBackView() {
        val pwd = Robolectric.buildActivity(PwdLoginActivity::class.java).setup().get()
        pwd.b.tvRegister.performClick()
        pwd.b.btnLogin.performClick()
        assertFalse(pwd.isFinishing)
        pwd.b.ivBack.performClick()
        assertTrue(pwd.isFinishing)
    }

    @Test
    fun b7LogoutFromProfile() {
        logIn("10001")
        val info = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        // Logout clears the saved login at once, with no wait, and restarts MainActivity with
        // START_RESET set.
        info.b.btnLogout.performClick()
        assertFalse(UserPrefs.isLogin())
        val home = nextStarted()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("START_RESET", false))
    }

    @Test
    fun inputsAreCheckedBeforeAnyRequest() {
        val login = loginScreen()
        // A seven-digit number fails the phone check, so no code is sent and the button stays
        // enabled.
        login.b.etPhone.setText("1380000")
        login.b.btnSendVCode.performClick()
        idle()
        assertEquals("请输入正确的手机号码", toast())
        assertTrue(login.b.btnSendVCode.isClickable)
        // Started directly with the open id extra the WeChat flow would pass.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, Intent().putExtra("WX_OPENID", "wx_x")).setup().get()
        bind.b.etPhone.setText("13800000004")
        bind.b.submitButton.performClick()
        idle()
        assertEquals("验证码不能为空", toast())
        assertFalse(bind.loadDialog.isShowing)
        assertEquals(0, stub.db.getAsJsonObject("sms").size())
    }

    @Test
    fun codeLoginStaysOnAWrongCodeAndRoutesByType() {
        val login = loginScreen()
        login.b.etPhone.setText("13800000002")
        login.b.btnSendVCode.performClick()
        StubApi.await { stub.db.getAsJsonObject("sms").has("13800000002") }
        // Takes whichever of two fixed codes differs from the real one, so the wrong attempt can
        // never match by chance.
        login.b.etVCode.setText("000000".takeIf { it != StubApi.smsCode("13800000002") } ?: "111111")
        login.b.btnLogin.performClick()
        StubApi.await { !login.loadDialog.isShowing }
        assertFalse(login.isFinishing)
        assertFalse(UserPrefs.isLogin())
        // type "1": the user has no shop yet
        login.b.etVCode.setText(StubApi.smsCode("13800000002"))
        login.b.btnLogin.performClick()
        StubApi.await { login.isFinishing }
        assertEquals(BindShopActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aSavedLoginSkipsTheLoginScreen() {
        logIn("10001")
        assertTrue(loginScreen().isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun leavingShopBindingUnboundLogsOut() {
        logIn("10002")
        val controller = Robolectric.buildActivity(BindShopActivity::class.java).setup()
        // the app going to the background is no leaving
        controller.pause().stop().restart().resume()
        assertTrue(UserPrefs.isLogin())
        controller.get().onBackPressed()
        // Back followed by pause is the leave that clears the login of a user still without a
        // shop.
        controller.pause()
        assertFalse(UserPrefs.isLogin())
    }

    @Test
    fun aCancelledWeChatAuthOnlyCloses() {
        loginScreen().b.btnWxLogin.performClick()
        // A cancel carries no code; the entry screen only shows its toast and closes, and the user
        // stays logged out.
        val entry = wxAuth(null, BaseResp.ErrCode.ERR_USER_CANCEL)
        idle()
        assertEquals("微信登录取消", toast())
        assertTrue(entry.isFinishing)
        assertFalse(UserPrefs.isLogin())
    }
}
