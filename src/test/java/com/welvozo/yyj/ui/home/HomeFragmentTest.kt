package com.welvozo.yyj.ui.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.stx.xhb.xbanner.XBanner
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.bean.resp.RoomListResponse.RoomListData.RoomItem
import com.welvozo.yyj.common.SchemaActivity
import com.welvozo.yyj.mainTab
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab as MainActivity shows it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var stub: ApiStub
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    private lateinit var rows: BaseQuickAdapter<*, *>
    private lateinit var tabs: TabLayout

    @Before
    fun setUp() {
        stub = StubApi.fresh()
        // no update dialog
        stub.db.getAsJsonObject("versions").getAsJsonObject("android").addProperty("build_name", "18")
    }

    private fun open() {
        home = mainTab { it.tabHome }
        main = home.requireActivity() as MainActivity
        rows = home.b.recyclerView.adapter as BaseQuickAdapter<*, *>
        tabs = home.requireView().findViewById(R.id.tabLayout)
        // Both the three tabs and the first rows must be there before a test acts on them.
        StubApi.await { tabs.tabCount == 3 && rows.data.isNotEmpty() }
    }

    private fun names() = rows.data.map { (it as RoomItem).name }

    /**
     * A short stretch of fake time lets RecyclerView lay out its rows so view holders exist before
     * they are clicked or scrolled to.
     */
    private fun layout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun clickPage(bannerId: Int) {
        // XBanner's first child is a ViewPager2 whose first child is the RecyclerView holding the
        // pages; page 0 is clicked.
        val pages = (home.requireView().findViewById<XBanner>(bannerId).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun tabsChooseTheTypeAndRowsBannersAndActivitiesOpenTheirScreens() {
        open()
        tabs.getTabAt(1)!!.select()
        StubApi.await { names() == listOf("望京花园", "陆家嘴滨江苑") }
        layout()
        home.b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, detail.component!!.className)
        // The second row's house id goes into the detail intent's "id" extra.
        assertEquals("1", detail.getStringExtra("id"))

        clickPage(R.id.banner)
        val link = shadowOf(main).nextStartedActivity
        assertEquals(SchemaActivity::class.java.name, link.component!!.className)
        // The main banner's first page carries a link that opens SchemaActivity with the link as
        // the intent's data.
        assertEquals("yyj://app?page=hot&id=3", link.dataString)
        clickPage(R.id.activityBanner)
        val article = shadowOf(main).nextStartedActivity
        assertEquals(HouseActivityDetailActivity::class.java.name, article.component!!.className)
        assertEquals("1", article.getStringExtra("id"))
    }

    @Test
    fun aFullPageLoadsTheNextOnScrollAndATabStartsAgainAtPageOne() {
        val houses = stub.db.getAsJsonArray("houses")
        // Twenty-two copies of the first house, each with a new id, name and type "2", make the
        // list longer than one page.
        for (i in 1..22) {
            houses.add(houses[0].deepCopy().asJsonObject.apply {
                addProperty("id", "${100 + i}"); addProperty("name", "房源$i"); add("types", JsonArray().apply { add("2") })
            })
        }
        open()
        // Of the 25 houses shown now, the first page holds 20; scrolling to the end loads the
        // remaining 5, ending with 房源22.
        assertEquals(20, rows.data.size)
        layout()
        home.b.recyclerView.scrollToPosition(rows.itemCount - 1)
        StubApi.await { rows.data.size == 25 }
        assertEquals("房源22", names().last())

        // Switching tab replaces the grown list with tab 1's first page, so only its two houses
        // remain.
        tabs.getTabAt(1)!!.select()
        StubApi.await { names() == listOf("望京花园", "陆家嘴滨江苑") }
    }
}
