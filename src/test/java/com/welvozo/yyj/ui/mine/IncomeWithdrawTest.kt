/*
 * Robolectric tests for the income screen and the withdraw flow, against a fresh ApiStub. Screens
 * are opened through a Screens helper, which is closed after each test. The income screen counts
 * as ready only once the balance text, the private mineInfo profile and the closed loading dialog
 * are all in place. The withdraw rules covered are a zero balance, a profile not yet loaded, an
 * unbound WeChat account that must be authorised through WXEntryActivity, and the amount check
 * before the confirm dialog sends.
 */
package com.welvozo.yyj.ui.mine

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.R
import com.welvozo.yyj.Screens
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.logIn
import com.welvozo.yyj.toast
import com.welvozo.yyj.wxAnswer
import com.welvozo.yyj.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IncomeWithdrawTest {
    private lateinit var stub: ApiStub
    /**
     * Keeps track of the screens each test opens, so tearDown can close them.
     */
    private val screens = Screens()

    @After
    fun tearDown() = screens.close()

    @Before
    fun setUp() {
        stub = StubApi.fresh()
    }

    /**
     * Logs in as the stub user and returns that user's stored JSON object. Tests read it
     * afterwards to see what the stub recorded.
     */
    private fun user(id: String): JsonObject {
        logIn(id)
        return StubApi.user(id)
    }

    // the withdraw button reads both the balance and the profile (mineInfo)
    private val info = MyIncomeActivity::class.java.getDeclaredField("mineInfo").apply { isAccessible = true }

    private fun income(): MyIncomeActivity {
        val activity = screens.open(MyIncomeActivity::class.java)
        StubApi.await { activity.b.tvBalance.text.isNotEmpty() && info.get(activity) != null && !activity.loadDialog.isShowing }
        return activity
    }

    @Test
    fun incomeShowsBalanceAndRowsAndWithdrawOpensWithdrawScreen() {
        user("10001")
        val activity = income()
        assertEquals("128.50", activity.b.tvBalance.text.toString())
        assertEquals("560.00", activity.b.tvIncome.text.toString())
        assertEquals(2, activity.b.recyclerView.adapter!!.itemCount)
        activity.b.btnWithdraw.performClick()
        assertEquals(WithdrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun incomeListPagesByTwenty() {
        user("10001")
        val rows = stub.db.getAsJsonArray("income")
        // The 2 stored rows plus 23 copies make 25: a page of 20, then 5.
        repeat(23) { rows.add(rows[0].deepCopy()) }
        val activity = income()
        val list = activity.b.recyclerView
        StubApi.await { list.adapter!!.itemCount == 20 }
        // Scrolling to row 19, the last one loaded, asks for the second page.
        list.scrollToPosition(19)
        StubApi.await { list.adapter!!.itemCount == 25 }
    }

    @Test
    fun withdrawNeedsABalanceAndABoundWeChat() {
        user("10002")
        val empty = income()
        // User 10002 has a zero balance, so the tap only toasts and starts nothing.
        empty.b.btnWithdraw.performClick()
        StubApi.await { toast() == "余额为0不能提现" }
        assertNull(shadowOf(empty).nextStartedActivity)

        val unbound = user("10003")
        val activity = income()
        // a tap before the profile has come does nothing
        val profile = info.get(activity)
        // Clearing mineInfo recreates the state before the profile has come; it is put back before
        // the next tap.
        info.set(activity, null)
        activity.b.btnWithdraw.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        info.set(activity, profile)
        activity.b.btnWithdraw.performClick()
        // User 10003 has no bound WeChat, so the tap toasts instead of opening WithdrawActivity.
        StubApi.await { toast() == "您还未安装微信客户端" }
        assertNull(shadowOf(activity).nextStartedActivity)

        // A SendAuth answer with code c3, delivered to WXEntryActivity, binds the account. The
        // stub stores open_id wx_c3, and the income screen then starts WithdrawActivity.
        val answer = SendAuth.Resp().also { it.code = "c3" }
        screens.open(WXEntryActivity::class.java, wxAnswer(WXEntryActivity::class.java, answer))
        StubApi.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WithdrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("wx_c3", unbound["open_id"].asString)
    }

    private fun withdraw(): WithdrawActivity {
        val activity = screens.open(WithdrawActivity::class.java)
        StubApi.await { !activity.loadDialog.isShowing }
        return activity
    }

    @Test
    fun withdrawSendsTheAmountInFenToTheWeChatAccount() {
        val me = user("10001")
        val activity = withdraw()
        // Taking 20.5 from the 128.50 balance leaves 108.00. The confirm dialog shows the WeChat
        // section with the account name.
        activity.b.editText.setText("20.5")
        activity.b.button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_wx).visibility)
        assertEquals("wang_wx", dialog.findViewById<TextView>(R.id.account_wx).text.toString())
        dialog.findViewById<View>(R.id.confirm).performClick()
        StubApi.await { activity.isFinishing }
        assertFalse(dialog.isShowing)
        assertEquals("108.00", me["balance"].asString)
    }

    @Test
    fun withdrawChecksTheAmountAndSendsTheChosenWay() {
        val me = user("10001")
        val activity = withdraw()
        activity.b.button.performClick()
        StubApi.await { toast() == "请输入金额" }

        // radioThree makes the dialog hide the WeChat section and show the bank section, and the
        // bank number is typed into that dialog.
        activity.b.radioThree.performClick()
        activity.b.editText.setText("28.5")
        activity.b.button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_wx).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_bank).visibility)
        dialog.findViewById<TextView>(R.id.account_bank_number).text = "6222020000000009"
        dialog.findViewById<View>(R.id.confirm).performClick()
        StubApi.await { activity.isFinishing }
        assertEquals("6222020000000009", me["bank_info"].asJsonObject["bank_number"].asString)
        assertEquals("wang_wx", me["weixin_number"].asString)
        // 128.50 minus 28.5 leaves 100.00. The bank number is stored and the WeChat number is
        // kept.
        assertEquals("100.00", me["balance"].asString)
    }
}
