package com.welvozo.yyj.ui.mine

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cn.net.prilanor.base.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.binding.RecyclerOnlyBinding
import com.welvozo.yyj.data
import com.welvozo.yyj.logIn
import com.welvozo.yyj.ui.home.HouseDetailActivity
import com.welvozo.yyj.ui.video.TikTok3Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Mine tab's lists, each page by page from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {
    private fun login(): ApiStub = StubApi.fresh().also { logIn("10001") }

    /** Adds n rows for user 10001 to the stand-in's table, made by row(i). */
    private fun ApiStub.seed(table: String, n: Int, row: (Int) -> JsonObject) {
        if (db[table] == null || db[table].isJsonNull) db.add(table, JsonArray())
        repeat(n) { db.getAsJsonArray(table).add(row(it)) }
    }

    private fun row(vararg kv: String) = JsonObject().apply { for (i in kv.indices step 2) addProperty(kv[i], kv[i + 1]) }

    /** Opens the screen, pages through its list by scrolling, and checks it ends with `rows` items. */
    private fun <A : BaseActivity<*, *, RecyclerOnlyBinding>> listOf(screen: Class<A>, rows: Int): A {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val list = activity.b.recyclerView
        // scrolls to the end until a scroll adds nothing: the short or empty page ended paging
        var shown = -1
        while (shown != data(list).size && shown <= rows) {
            StubApi.await { !activity.loadDialog.isShowing }
            shown = data(list).size
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            StubApi.await { !activity.loadDialog.isShowing }
        }
        assertEquals(rows, data(list).size)
        return activity
    }

    private fun tapFirstRow(list: RecyclerView) {
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun listsPageThroughTheUsersData() {
        val api = login()
        api.seed("users", 21) { row("id", "${20100 + it}", "parent_id", "10001", "nickname", "粉丝$it") }
        api.seed("orders", 20) { row("order_num", "T$it", "user_id", "10001", "title", "订单$it", "status_desc", "待支付") }
        api.seed("appointments", 22) { row("user_id", "10001", "room_id", "${it % 5 + 1}") }
        api.seed("views", 25) { row("user_id", "10001", "room_id", "${it % 5 + 1}") }

        listOf(MyFansActivity::class.java, 23)
        listOf(MyOrderActivity::class.java, 22)
        listOf(HouseViewRecordActivity::class.java, 25)
        val appointments = listOf(MyAppointmentActivity::class.java, 22)
        tapFirstRow(appointments.b.recyclerView)
        assertEquals(HouseDetailActivity::class.java.name, shadowOf(appointments).nextStartedActivity.component!!.className)

        val collects = listOf(MyCollectActivity::class.java, 1)
        tapFirstRow(collects.b.recyclerView)
        val pager = shadowOf(collects).nextStartedActivity
        assertEquals(TikTok3Activity::class.java.name, pager.component!!.className)
        assertEquals(0, pager.getIntExtra("index", -1))
    }

    @Test
    fun pagingStopsAtAShortOrEmptyPage() {
        val api = login()
        // exactly two full pages: the third answers empty, adds nothing and ends paging
        api.seed("views", 40) { row("user_id", "10001", "room_id", "1") }
        listOf(HouseViewRecordActivity::class.java, 40)

        // nothing at all: the empty view stands in for the list
        val none = listOf(MyAppointmentActivity::class.java, 0)
        assertTrue((none.b.recyclerView.adapter as BaseQuickAdapter<*, *>).emptyView.isAttachedToWindow)
    }
}
