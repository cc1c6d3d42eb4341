/*
 * Robolectric tests for the loan plan screen and its pie chart, the agent's poster and its share
 * flow, and the studio screens that place shops on an AMap map and start navigation. Each test
 * starts from a fresh ApiStub. Screens behind the login gate need logIn with a stub user id first.
 * open() builds any screen from an intent carrying an optional id extra. The location test seeds a
 * GPS fix through Robolectric's LocationManager shadow before the screen starts.
 */
package com.welvozo.yyj.ui.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import com.amap.api.navi.AmapNaviPage
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.welvozo.electric.common.chart.PieChartManager
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.R
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.logIn
import com.welvozo.yyj.toast
import com.welvozo.yyj.ui.MobileLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlanPosterStudioTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: ApiStub

    @Before
    fun setUp() {
        stub = StubApi.fresh()
    }

    /**
     * With a null id the intent still carries the "id" key, only with no value.
     */
    private fun <T : Activity> open(cls: Class<T>, id: String? = null): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("id", id)).setup().get()

    @Test
    fun loanPlanShowsItsPieFiguresAndPayLog() {
        val a = open(PlanPayActivity::class.java, "1")
        StubApi.await { a.b.tvMonthPay.text.isNotEmpty() }
        // For plan 1 the monthly payment shows a ¥ sign and two decimals, and the term is shown in
        // years.
        assertEquals("¥21473.20", a.b.tvMonthPay.text.toString())
        assertEquals("30年", a.b.tvLoanTerm.text.toString())
        // The three pie values keep the order in which the plan's parts are read, and the pay log
        // holds three rows.
        assertEquals(listOf(404.6f, 8.7f, 0.5f), a.b.pieChart.data.dataSet.entries.map { it.value })
        assertEquals(3, a.b.rvList.adapter!!.itemCount)
    }

    @Test
    fun emptyPlanPartsCountAsZeroAndShortColoursLeaveTheChartAlone() {
        // An empty room_tax string must count as zero: it is shown as "0" and becomes 0f as the
        // second pie entry.
        stub.db.getAsJsonObject("plans").getAsJsonObject("1").getAsJsonObject("plan").addProperty("room_tax", "")
        val a = open(PlanPayActivity::class.java, "1")
        StubApi.await { a.b.tvMonthPay.text.isNotEmpty() }
        assertEquals("0", a.b.tvRoomTax.text.toString())
        assertEquals(0f, a.b.pieChart.data.dataSet.entries[1].value)

        val chart = PieChart(app)
        // Two entries but only one colour: PieChartManager leaves the chart without data and posts
        // a toast instead, so chart.data stays null.
        PieChartManager(app, chart).showData(arrayListOf(PieEntry(1f, "a"), PieEntry(2f, "b")), arrayListOf(1))
        assertNull(chart.data)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("颜色值不应该比数据少", toast())
    }

    @Test
    fun posterShowsTheAgentAndSharesItsPicture() {
        open(PosterActivity::class.java, "1").let {
            // behind the login gate
            assertTrue(it.isFinishing)
            assertEquals(MobileLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        logIn("10001")
        val a = open(PosterActivity::class.java, "1")
        StubApi.await { a.b.tvName.text.isNotEmpty() }
        assertEquals("(约578万)", a.b.tvAreaTotalPrice.text.toString())
        assertEquals("王经纪", a.b.tvUName.text.toString())
        assertEquals("朝阳望京店", a.b.tvUShopName.text.toString())

        a.b.btnShare.performClick()
        // Picking the first share item sends an ACTION_SEND intent to the com.tencent.mm package
        // with the poster picture as EXTRA_STREAM. The file behind that Uri must not be empty.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.`package`)
        val file = File(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!)
        assertTrue(file.length() > 0)
    }

    @Test
    fun studiosShowOnTheMapAndNavigateFromHere() {
        // The granted fine-location permission, the enabled GPS provider and the last fix at 39.9,
        // 116.4 let the screen find the user. That fix later becomes the route's start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = 1 })
        logIn("10001")
        val a = open(StudioActivity::class.java)
        // Three studios are listed but only one marker is shown, with the camera centred on the
        // first studio.
        StubApi.await { a.b.recyclerView.adapter!!.itemCount == 3 && a.b.map.map.mapScreenMarkers.size == 1 }
        assertEquals(39.9962, a.b.map.map.cameraPosition.target.latitude, 1e-6)

        // Tapping the second row moves the single marker and the camera to that studio.
        a.b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StubApi.await { a.b.map.map.mapScreenMarkers.singleOrNull()?.title == "海淀中关村店" }
        assertEquals(39.9834, a.b.map.map.cameraPosition.target.latitude, 1e-6)

        // The daohang view in the third row starts a route from the seeded fix to that studio,
        // kept as AmapNaviPage's lastRoute.
        a.b.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.daohang).performClick()
        val route = AmapNaviPage.getInstance().lastRoute
        assertEquals("浦东陆家嘴店", route.end.name)
        assertEquals(31.2363, route.end.coordinate.latitude, 1e-6)
        assertEquals(39.9, route.start.coordinate.latitude, 1e-6)
    }

    @Test
    fun myStudioShowsTheAgentsShopOnTheMap() {
        logIn("10001")
        // MyStudioActivity2 shows the logged-in agent's own shop, its address and one marker on
        // it.
        val a = open(MyStudioActivity2::class.java)
        StubApi.await { a.b.tvName.text.isNotEmpty() && a.b.mapView.map.mapScreenMarkers.size == 1 }
        assertEquals("朝阳望京店", a.b.tvName.text.toString())
        assertEquals("王经纪", a.b.tvUName.text.toString())
        assertEquals("北京市朝阳区望京街10号", a.b.tvLocation1.text.toString())
        assertEquals(39.9962, a.b.mapView.map.cameraPosition.target.latitude, 1e-6)
        a.b.back.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun olderStudioScreenNavigatesOnlyOnceItsShopIsKnown() {
        logIn("10002") // no shop bound: the server refuses and nothing is shown
        val none = open(MyStudioActivity::class.java)
        StubApi.await { !none.loadDialog.isShowing }
        // lastRoute is captured before the tap. Finding the same object afterwards shows the tap
        // started no route while no shop is known.
        val before = AmapNaviPage.getInstance().lastRoute
        none.b.navigate.performClick()
        assertSame(before, AmapNaviPage.getInstance().lastRoute)
        assertEquals("", none.b.tvName.text.toString())

        logIn("10001")
        val a = open(MyStudioActivity::class.java)
        StubApi.await { a.b.tvName.text.isNotEmpty() }
        a.b.navigate.performClick()
        assertEquals("朝阳望京店", AmapNaviPage.getInstance().lastRoute.end.name)
        // no location fix yet: the route page starts from where the user is, not from 0,0
        assertNull(AmapNaviPage.getInstance().lastRoute.start)
    }
}
