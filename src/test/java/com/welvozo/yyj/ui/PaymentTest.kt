package com.welvozo.yyj.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.PayOrderActivity
import com.welvozo.yyj.ui.mine.MyOrderActivity
import com.welvozo.yyj.ui.home.PaySuccessActivity
import com.welvozo.yyj.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** WeChat's answer intent to one of the app's wxapi activities, as the SDK's handleIntent reads it. */
internal fun wxAnswer(target: Class<out Activity>, resp: BaseResp): Intent {
    val extras = Bundle()
    resp.toBundle(extras)
    return Intent(RuntimeEnvironment.getApplication(), target).putExtras(extras)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"))
}

/** The latest toast's text: a plain Toast's, or the one in the view ToastUtils shows. */
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Opens screens and destroys them after the test, so none stays subscribed to the app's events. */
internal class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    fun close() = opened.forEach { it.destroy() }
}

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val screens = Screens()

    private fun paid(errCode: Int) =
        screens.open(WXPayEntryActivity::class.java, wxAnswer(WXPayEntryActivity::class.java, PayResp().also { it.errCode = errCode }))

    @After
    fun tearDown() = screens.close()

    @Before
    fun setUp() {
        StubApi.fresh()
        UserPrefs.setUserIdAndToken("10001", StubApi.token("10001"))
    }

    @Test
    fun vipShowsOfferAsksWeChatToPayAndClosesWhenPaid() {
        val activity = screens.open(PayVipActivity::class.java)
        StubApi.await { activity.b.tvPrice.text.isNotEmpty() }
        assertEquals("¥198.00", activity.b.tvPrice.text.toString())
        assertTrue(activity.b.tvContent.text.contains("专属房源海报"))

        activity.b.btnPay.performClick()
        StubApi.await { toast() == "对不起您还没安装微信" }
        assertFalse(activity.isFinishing)

        assertTrue(paid(0).isFinishing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unpaidAnswerLeavesThePayScreenOpen() {
        val activity = screens.open(PayVipActivity::class.java)
        val entry = paid(BaseResp.ErrCode.ERR_USER_CANCEL)
        StubApi.await { toast() == "微信支付失败" }
        assertTrue(entry.isFinishing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun orderIsPaidThroughTheDialogThenSuccessLeadsHome() {
        val orders = screens.open(MyOrderActivity::class.java)
        StubApi.await { orders.b.recyclerView.childCount > 0 }
        orders.b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = screens.open(PayOrderActivity::class.java, shadowOf(orders).nextStartedActivity)
        activity.b.pay.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("10.00", dialog.findViewById<TextView>(com.welvozo.yyj.R.id.textView).text.toString())
        dialog.findViewById<TextView>(com.welvozo.yyj.R.id.listButton).performClick()
        assertFalse(dialog.isShowing)
        StubApi.await { toast() == "对不起您还没安装微信" }

        paid(0)
        assertTrue(activity.isFinishing)
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, success.component!!.className)
        val done = screens.open(PaySuccessActivity::class.java, success)
        done.b.backHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
    }

    @Test
    fun payScreensNeedALogin() {
        UserPrefs.clear()
        val activity = screens.open(PayVipActivity::class.java)
        assertTrue(activity.isFinishing)
        assertEquals(MobileLoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
