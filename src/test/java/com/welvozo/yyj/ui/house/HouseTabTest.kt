/*
 * Robolectric tests for the main screen's house tab, a category list and the investment evaluation
 * screen, each against a fresh ApiStub. Helpers seed extra houses into the stub's houses table and
 * scroll a list to its end to ask for the next page. Another helper reads a screen's private page
 * counter by reflection, so paging tests can check both the rows shown and the page last asked
 * for. offline and pull drive the failure and pull-to-refresh cases.
 */
package com.welvozo.yyj.ui.house

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.R
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.bean.resp.RoomListResponse.RoomListData.RoomItem
import com.welvozo.yyj.data
import com.welvozo.yyj.mainTab
import com.welvozo.yyj.offline
import com.welvozo.yyj.pull
import com.welvozo.yyj.ui.home.HouseDetailActivity
import com.welvozo.yyj.ui.home.HouseMenuListActivity
import com.welvozo.yyj.ui.home.InvestEvaluateActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The house tab, a category list and the investment evaluation against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class HouseTabTest {
    private lateinit var stub: ApiStub

    @Before
    fun setUp() {
        stub = StubApi.fresh()
    }

    /**
     * Runs every task queued on the main looper, so posted layout and load callbacks happen before
     * the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Adds n houses of one type to the stand-in's data. */
    private fun addHouses(type: String, n: Int) {
        // Each copy clones the first house, takes an id made of the type and its index, and gets a
        // types array holding only that type. For example, type "9" with n 15 gives ids "90" to
        // "914".
        val houses = stub.db.getAsJsonArray("houses")
        repeat(n) { i ->
            houses.add(houses[0].deepCopy().asJsonObject.apply {
                addProperty("id", "$type$i")
                add("types", JsonArray().apply { add(type) })
            })
        }
    }

    /** The page number a list screen last asked for. */
    private fun page(screen: Any, field: String) =
        screen.javaClass.getDeclaredField(field).apply { isAccessible = true }.getInt(screen)

    /**
     * Scrolls up a little and then far down, idling the looper on both sides, so the list ends at
     * its bottom and any load the scroll started has been posted.
     */
    private fun scrollToEnd(rv: RecyclerView) {
        idle()
        rv.scrollBy(0, -500)
        rv.scrollBy(0, 1_000_000)
        idle()
    }

    @Test
    fun houseTabListsMenuAndHousesAndOpensThem() {
        // The house tab lists five houses and a menu of four categories from the stub.
        val tab = mainTab<HouseFragment> { it.tabHouse }
        val menu = tab.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        StubApi.await { data(tab.b.recyclerView).size == 5 && data(menu).size == 4 }
        // Clicking adapter position 2 opens the house at data index 1, so adapter positions run
        // one ahead of the data.
        tab.b.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals((data(tab.b.recyclerView)[1] as RoomItem).roomId, detail.getStringExtra("id"))

        // the category "二手房" lists the houses of its type only
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val category = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(HouseMenuListActivity::class.java.name, category.component!!.className)
        val list = Robolectric.buildActivity(HouseMenuListActivity::class.java, category).setup().get()
        StubApi.await { data(list.b.recyclerView).isNotEmpty() }
        // The second menu entry lists only the houses with ids 2, 4 and 5.
        assertEquals(listOf("2", "4", "5"), data(list.b.recyclerView).map { (it as RoomItem).roomId })
    }

    @Test
    fun houseTabEndsPagingOnAnEmptyPageAndRefreshReloadsTheFirst() {
        // The 5 stock houses plus 15 of type 9 make 20, exactly one full page.
        addHouses("9", 15)
        val tab = mainTab<HouseFragment> { it.tabHouse }
        val rv = tab.b.recyclerView
        StubApi.await { data(rv).size == 20 }
        // a page that fails is asked for again, and a failed refresh stops its spinner
        offline {
            scrollToEnd(rv)
            // While offline the second page fails and pageNo stays at 1, so the same page is asked
            // for again.
            StubApi.await { page(tab, "pageNo") == 1 && !tab.loadDialog.isShowing }
            pull(tab.b.refresh)
            StubApi.await { !tab.b.refresh.isRefreshing }
        }
        scrollToEnd(rv)
        // Back online the second page comes back empty: pageNo moves to 2 and no rows are added.
        StubApi.await { page(tab, "pageNo") == 2 && !tab.loadDialog.isShowing }
        assertEquals(20, data(rv).size)
        // After an empty page, paging has ended, so scrolling does not load the three new houses
        // and pageNo stays at 2.
        addHouses("8", 3)
        scrollToEnd(rv)
        assertEquals(2, page(tab, "pageNo"))

        // With the first house removed, pulling to refresh reloads page one, which now starts at
        // house 2.
        stub.db.getAsJsonArray("houses").remove(0)
        pull(tab.b.refresh)
        StubApi.await { !tab.b.refresh.isRefreshing }
        assertEquals("2", (data(rv)[0] as RoomItem).roomId)
    }

    @Test
    fun categoryListAppendsAShortPageAndStops() {
        // 25 houses of type 9 give a full page of 20, then a short page of 5 that ends paging.
        addHouses("9", 25)
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseMenuListActivity::class.java).putExtra("id", "9")
        val list = Robolectric.buildActivity(HouseMenuListActivity::class.java, intent).setup().get()
        val rv = list.b.recyclerView
        StubApi.await { data(rv).size == 20 }
        scrollToEnd(rv)
        StubApi.await { data(rv).size == 25 }
        // After the short page, the five extra houses are never fetched and pageIndex stays at 2.
        addHouses("9", 5)
        scrollToEnd(rv)
        assertEquals(2, page(list, "pageIndex"))
    }

    @Test
    fun investEvaluationSwitchesBetweenFullPayAndLoan() {
        // the intent HouseDetailActivity's evaluation buttons build
        val intent = Intent(RuntimeEnvironment.getApplication(), InvestEvaluateActivity::class.java).putExtra("id", "1")
        // the loan tab picked before the evaluation arrives shows the loan plan (the stand-in
        // answers no request while another holds it)
        val screen = synchronized(stub) {
            Robolectric.buildActivity(InvestEvaluateActivity::class.java, intent).setup().get()
                .also { it.b.tabLayout.getTabAt(1)!!.select() }
        }
        // The loan tab shows a 30% down payment, its fee and the loan rate.
        StubApi.await { screen.b.tvFirstFee.text.isNotEmpty() }
        assertEquals("30%", screen.b.tvFirstPro.text.toString())
        assertEquals("¥173.4", screen.b.tvFirstFee.text.toString())
        assertEquals("¥9.8%", screen.b.tvRate.text.toString())
        // The values switch right after select() with no wait, so both tabs render from the
        // evaluation already loaded.
        screen.b.tabLayout.getTabAt(0)!!.select()
        assertEquals("¥578", screen.b.tvFirstFee.text.toString())
        assertEquals("¥5.2%", screen.b.tvRate.text.toString())
        screen.b.tabLayout.getTabAt(1)!!.select()
        assertEquals("¥173.4", screen.b.tvFirstFee.text.toString())
    }
}
