package com.welvozo.yyj.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.net.prilanor.base.common.MediaActivity
import com.google.gson.JsonParser
import com.stx.xhb.xbanner.XBanner
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.R
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.common.ImagesActivity
import com.welvozo.yyj.logIn
import com.welvozo.yyj.toast
import com.welvozo.yyj.ui.MobileLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HouseDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var stub: ApiStub

    @Before
    fun setUp() {
        stub = StubApi.fresh()
    }

    /**
     * Returns only once x has text, which the tests take as the sign the detail response arrived.
     */
    private fun open(id: String): HouseDetailActivity {
        val a = Robolectric.buildActivity(HouseDetailActivity::class.java,
            Intent(app, HouseDetailActivity::class.java).putExtra("id", id)).setup().get()
        StubApi.await { a.b.x.text.isNotEmpty() }
        return a
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The banner's pager builds page holders only after layout, so the click waits until the
     * asked-for position has one.
     */
    private fun clickPage(banner: XBanner, position: Int) {
        val pages = (banner.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        StubApi.await { pages.findViewHolderForAdapterPosition(position) != null }
        pages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun detailShowsTheHouseAndEveryButtonOpensItsScreen() {
        val a = open("1")
        assertEquals("望京花园", a.b.x.text.toString())
        assertEquals("约578万", a.b.C.text.toString())
        assertEquals("北京市朝阳区望京 | 2024-05-01 10:00:00", a.b.r.text.toString())
        assertEquals(2, a.b.i.adapter!!.itemCount)
        // The check waits for the single seeded marker before reading its title and the camera's
        // latitude.
        StubApi.await { a.b.h.map.mapScreenMarkers.size == 1 }
        assertEquals("望京花园地铁站", a.b.h.map.mapScreenMarkers[0].title)
        assertEquals(39.996, a.b.h.map.cameraPosition.target.latitude, 1e-6)

        a.b.t.performClick()
        // Each tap below is followed by one started() read, which keeps the queue of started
        // intents in step with the taps.
        assertEquals(PlanPayActivity::class.java.name, started().component!!.className)
        a.b.F.performClick()
        started().let { assertEquals(PosterActivity::class.java.name, it.component!!.className); assertEquals("1", it.getStringExtra("id")) }
        a.b.u.performClick()
        assertEquals(StudioActivity::class.java.name, started().component!!.className)
        a.b.v.performClick()
        assertEquals(InvestEvaluateActivity::class.java.name, started().component!!.className)
        a.b.e.performClick()
        started().let { assertEquals(MediaActivity::class.java.name, it.component!!.className); assertTrue(it.getStringExtra("url")!!.endsWith("plan.png")) }
        clickPage(a.b.b, 0)
        // Tapping the first picture opens the image viewer at position 0.
        started().let { assertEquals(ImagesActivity::class.java.name, it.component!!.className); assertEquals(0, it.getIntExtra("position", -1)) }

        a.b.l.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(a.b.s.top - a.b.m.measuredHeight, a.b.k.scrollY)
        assertEquals(View.VISIBLE, a.b.m.visibility)

        // appointment: login first, then the server's answer opens the dialog whose close ends the screen
        a.b.p.performClick()
        // Logged out, the first tap starts MobileLoginActivity; after logIn the same tap sends the
        // request.
        assertEquals(MobileLoginActivity::class.java.name, started().component!!.className)
        logIn("10002")
        a.b.p.performClick()
        StubApi.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_close) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        // Closing that dialog finishes the detail screen itself.
        assertTrue(a.isFinishing)
    }

    @Test
    fun responseFieldsDecideWhatShowsAndWhatTheButtonsDo() {
        stub.db.getAsJsonArray("houses")[0].asJsonObject.apply {
            // These three values are what the assertions below tie to the hidden views and the
            // toast in place of the poster screen.
            addProperty("share_info", "请联系经纪人获取海报")
            addProperty("near_year", "")
            addProperty("all_plan_image", "")
            // the first entry's first point has no coordinates
            val sea = getAsJsonArray("sea_matching")
            val subway = sea.remove(0)
            sea.add(JsonParser.parseString("""{"name": "学校", "icon": "", "lnglat": [
                {"lng": "", "lat": "", "name": "无坐标"}, {"lng": "116.48", "lat": "39.99", "name": "小学"},
                {"lng": "116.49", "lat": "39.98", "name": "中学"}]}"""))
            sea.add(subway)
        }
        logIn("10001")
        // An existing appointment for user 10001 and house 1 is what makes the later appointment
        // fail.
        stub.db.getAsJsonArray("appointments").add(JsonParser.parseString("""{"user_id": "10001", "room_id": "1"}"""))
        val a = open("1")
        assertEquals(View.GONE, a.b.d.visibility)
        assertEquals(View.GONE, a.b.g.visibility)

        // a nearby entry's points replace the markers; one without coordinates is left out, and
        // when it comes first the camera stays
        StubApi.await { a.b.j.findViewHolderForAdapterPosition(1) != null && a.b.h.map.mapScreenMarkers.size == 2 }
        // The school entry now comes first, so its two usable points replace the seeded single
        // marker as soon as the list loads.
        assertEquals(setOf("小学", "中学"), a.b.h.map.mapScreenMarkers.map { it.title }.toSet())
        a.b.j.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Entry 1 has one point, leaving one marker, with the camera at the seeded latitude
        // 39.996.
        StubApi.await { a.b.h.map.mapScreenMarkers.size == 1 }
        assertEquals(39.996, a.b.h.map.cameraPosition.target.latitude, 1e-6)
        a.b.j.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StubApi.await { a.b.h.map.mapScreenMarkers.size == 2 }
        // Back on entry 0 the camera stays at 39.996, because that entry's first point has no
        // coordinates to move to.
        assertEquals(39.996, a.b.h.map.cameraPosition.target.latitude, 1e-6)

        a.b.F.performClick()
        // With share_info set, the poster tap starts nothing and shows that text as a toast once
        // the main looper runs.
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请联系经纪人获取海报", toast())

        // an appointment the server refuses opens no dialog and keeps the screen
        a.b.p.performClick()
        StubApi.await { !a.loadDialog.isShowing }
        // The latest dialog has no close button, so no appointment dialog was shown.
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close))
        assertFalse(a.isFinishing)
    }
}
