/*
 * Robolectric tests for the Mine tab fragment, the profile screen (MyInfoActivity) and the
 * nickname editor (FixInfoActivity), run against StubApi. Each test resets the stub with
 * StubApi.fresh(), may log a user in, and then opens the tab through mainTab or builds an activity
 * with Robolectric. Loads finish asynchronously, so every check on loaded data first waits in
 * StubApi.await until the view binding shows it. Started screens are popped from the host
 * activity's shadow, and their results are handed back with receiveResult. Tests edit the stub's
 * user records directly to check that a refresh picks up the change.
 */
package com.welvozo.yyj.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import cn.net.prilanor.base.common.BaseWebActivity
import com.bilibili.boxing.Boxing
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.gson.JsonObject
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.logIn
import com.welvozo.yyj.mainTab
import com.welvozo.yyj.offline
import com.welvozo.yyj.pull
import com.welvozo.yyj.toast
import com.welvozo.yyj.ui.PayVipActivity
import com.welvozo.yyj.ui.RichContentActivity
import com.welvozo.yyj.ui.home.MyStudioActivity2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The Mine tab and the profile (avatar and nickname), against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Test
    fun mineTabShowsTheVipMemberAndOpensEveryMenu() {
        val api = StubApi.fresh()
        logIn("10001")
        val mine = mainTab<MineFragment> { it.tabMine }
        val main = mine.requireActivity()
        // Seeing the stored nickname means the profile load has returned, and the identity and VIP
        // checks below depend on it.
        StubApi.await { mine.b.tvNickname.text.toString() == "王经纪" }
        // User 10001 is a member: the identity label shows, the agent row is visible and the
        // buy-VIP button is hidden.
        assertEquals("金牌会员", mine.b.tvIdentify.text.toString())
        assertEquals(View.VISIBLE, mine.b.llAgent.visibility)
        assertEquals(View.GONE, mine.b.ivBuyVip.visibility)
        // The stub's record changes behind the app's back, so the new name can only appear if the
        // pull really fetches again.
        StubApi.user("10001").addProperty("nickname", "王总")
        pull(mine.b.refresh)
        // Both conditions are needed, so the refresh has completed before the menu taps start.
        StubApi.await { mine.b.tvNickname.text.toString() == "王总" && !mine.b.refresh.isRefreshing }

        val b = mine.b
        // Each pair is a menu view and the activity its click must start; the avatar and the info
        // row both lead to MyInfoActivity.
        val targets = listOf(
            b.myInfo to MyInfoActivity::class.java, b.ivAvatar to MyInfoActivity::class.java,
            b.myCollect to MyCollectActivity::class.java, b.myAppointment to MyAppointmentActivity::class.java,
            b.houseViewRecord to HouseViewRecordActivity::class.java, b.myOrder to MyOrderActivity::class.java,
            b.myIncome to MyIncomeActivity::class.java, b.myFans to MyFansActivity::class.java,
            b.myStudio to MyStudioActivity2::class.java, b.ivBuyVip to PayVipActivity::class.java,
            b.loanCalculator to BaseWebActivity::class.java, b.loanAbility to RichContentActivity::class.java,
            b.purchaseAbility to RichContentActivity::class.java, b.helpFeedback to RichContentActivity::class.java,
            b.customerService to RichContentActivity::class.java
        )
        // Each click is matched to the next intent popped from the host's shadow, in list order;
        // the TYPE extra is kept, or null where the intent has none.
        val types = targets.map { (menu, screen) ->
            menu.performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            started.getStringExtra("TYPE")
        }
        // Exactly four started intents carry TYPE, and in the order of the targets their values
        // run from 1 to 4.
        assertEquals(listOf("1", "2", "3", "4"), types.filterNotNull())

        // the calculator page is on the H5 host that yyj.web.url names
        b.loanCalculator.performClick()
        assertEquals(System.getProperty("yyj.web.url") + "h5/app/housecal",
            shadowOf(main).nextStartedActivity.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun mineTabStatesFollowLoginAndVip() {
        StubApi.fresh()
        // Without logIn the tab shows its logged-out state: the placeholder nickname, the buy-VIP
        // button shown and the agent row hidden.
        val loggedOut = mainTab<MineFragment> { it.tabMine }
        assertEquals("未登录", loggedOut.b.tvNickname.text.toString())
        assertEquals(View.VISIBLE, loggedOut.b.ivBuyVip.visibility)
        assertEquals(View.GONE, loggedOut.b.llAgent.visibility)

        logIn("10002")
        // The tab is fetched again after logging in, so it loads with user 10002.
        val member = mainTab<MineFragment> { it.tabMine }
        StubApi.await { member.b.tvNickname.text.toString() == "李顾问" }
        // User 10002 is not a member: no identity label, the buy button is shown and there is no
        // agent row.
        assertEquals(View.GONE, member.b.tvIdentify.visibility)
        assertEquals(View.VISIBLE, member.b.ivBuyVip.visibility)
        assertEquals(View.GONE, member.b.llAgent.visibility)

        // a refused refresh (the login has run out) still stops the spinner
        UserPrefs.setUserIdAndToken("10002", "expired")
        pull(member.b.refresh)
        StubApi.await { !member.b.refresh.isRefreshing }
    }

    @Test
    fun profileUploadsThePickedAvatarAndRenamesThroughFixInfo() {
        val api = StubApi.fresh()
        logIn("10001")
        val info = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        // The phone number filling in shows that the profile has loaded before the avatar row is
        // tapped.
        StubApi.await { info.b.tvPhone.text.toString() == "13800000001" }

        info.b.layoutAvatar.performClick()
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(BoxingActivity::class.java.name, pick.intent.component!!.className)
        val photo = File(info.cacheDir, "photo.jpg")
        // A real 64×64 JPEG is written so that the uploaded bytes can be compared with it later.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Boxing returns the picked paths as a string list under EXTRA_RESULT, so the result is
        // built the same way.
        val picked = Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, arrayListOf(photo.path))
        // an upload that fails is told, and its loading dialog closes
        offline("yyj.oss.url") {
            shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked)
            StubApi.await { toast()?.startsWith("文件上传失败") == true }
        }
        // The failed upload must leave no loading dialog open.
        assertFalse(info.loadDialog.isShowing)
        // The same pick is delivered again, now with the upload host reachable.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        StubApi.await { StubApi.user("10001")["headimg"].asString.contains("/yyj/app/user/file/") }
        // The stub keeps each upload under the path of its URL as Base64, and decoding it must
        // give back the photo byte for byte.
        val stored = api.db.getAsJsonObject("files")[URL(StubApi.user("10001")["headimg"].asString).path].asString
        assertArrayEquals(photo.readBytes(), Base64.decode(stored, Base64.DEFAULT))

        info.b.tvNickname.performClick()
        val edit = shadowOf(info).nextStartedActivityForResult.intent
        // FixInfoActivity is built from the intent MyInfoActivity started, so it gets exactly the
        // extras that screen put in.
        val fix = Robolectric.buildActivity(FixInfoActivity::class.java, edit).setup().get()
        assertEquals("王经纪", fix.b.etText.text.toString())
        // The name is entered with spaces around it; both the screen and the stored record must
        // end up with it trimmed.
        fix.b.etText.setText(" 王经理 ")
        fix.b.submitButton.performClick()
        // The editor finishes only after the rename succeeds, and its result is then handed back
        // to the profile screen.
        StubApi.await { fix.isFinishing }
        shadowOf(info).receiveResult(edit, shadowOf(fix).resultCode, shadowOf(fix).resultIntent)
        assertEquals("王经理", info.b.tvNickname.text.toString())
        assertEquals("王经理", StubApi.user("10001")["nickname"].asString)
    }

    @Test
    fun fixInfoStaysOpenWhenTheNameIsRefused() {
        StubApi.fresh()
        logIn("10001")
        // The current name is passed under "data", as MyInfoActivity passes it.
        val fix = Robolectric.buildActivity(FixInfoActivity::class.java, Intent().putExtra("data", "王经纪")).setup().get()
        fix.b.etText.setText("   ")
        fix.b.submitButton.performClick()
        // Once the loading dialog closes the refused request has ended, and the editor must still
        // be open.
        StubApi.await { !fix.loadDialog.isShowing }
        assertFalse(fix.isFinishing)
    }
}
