package com.welvozo.yyj.ui

import android.widget.TextView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.Screens
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.logIn
import com.welvozo.yyj.toast
import com.welvozo.yyj.wxAnswer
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val screens = Screens()

    /**
     * Opens the pay entry screen with an answer whose errCode is 0 for paid or a WeChat error code
     * otherwise.
     */
    private fun paid(errCode: Int) =
        screens.open(WXPayEntryActivity::class.java, wxAnswer(WXPayEntryActivity::class.java, PayResp().also { it.errCode = errCode }))

    @After
    fun tearDown() = screens.close()

    @Before
    fun setUp() {
        StubApi.fresh()
        logIn("10001")
    }

    @Test
    fun vipShowsOfferAsksWeChatToPayAndClosesWhenPaid() {
        val activity = screens.open(PayVipActivity::class.java)
        StubApi.await { activity.b.tvPrice.text.isNotEmpty() }
        // The offer's price is shown with a yuan sign and two decimals.
        assertEquals("¥198.00", activity.b.tvPrice.text.toString())
        assertTrue(activity.b.tvContent.text.contains("专属房源海报"))

        activity.b.btnPay.performClick()
        StubApi.await { toast() == "对不起您还没安装微信" }
        assertFalse(activity.isFinishing)

        assertTrue(paid(0).isFinishing)
        // A paid answer finishes both the entry screen and the VIP screen waiting under it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unpaidAnswerLeavesThePayScreenOpen() {
        val activity = screens.open(PayVipActivity::class.java)
        // A cancel closes the entry screen with a failure toast but leaves the VIP screen open.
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
        // The row tap starts PayOrderActivity from the orders screen; reopening that intent
        // carries the order's extras to the pay screen.
        val activity = screens.open(PayOrderActivity::class.java, shadowOf(orders).nextStartedActivity)
        activity.b.pay.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The first order's amount appears in the dialog with two decimals.
        assertEquals("10.00", dialog.findViewById<TextView>(com.welvozo.yyj.R.id.textView).text.toString())
        dialog.findViewById<TextView>(com.welvozo.yyj.R.id.listButton).performClick()
        // Choosing the dialog's pay entry closes it at once, before the request answers.
        assertFalse(dialog.isShowing)
        StubApi.await { toast() == "对不起您还没安装微信" }

        paid(0)
        // Paid, the pay screen finishes and starts the success screen, whose button leads back to
        // MainActivity.
        assertTrue(activity.isFinishing)
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, success.component!!.className)
        val done = screens.open(PaySuccessActivity::class.java, success)
        done.b.backHome.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
    }
}
