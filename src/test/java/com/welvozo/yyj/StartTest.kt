package com.welvozo.yyj

import android.Manifest
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.dialog.RationaleDialog
import com.stx.xhb.xbanner.XBanner
import com.welvozo.yyj.bean.resp.RoomListResponse.RoomListData.RoomItem
import com.welvozo.yyj.ui.home.HomeFragment
import org.junit.Assert.assertEquals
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

/**
 * The start from the launcher, against the API stand-in; also the README's start command
 * (`mvn -B -q test -Dtest=StartTest`), which prints what the home tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The permissions the splash asks for; one test grants them all and the other denies them all.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)

    @Before
    fun setUp() {
        StubApi.fresh()
    }

    @Test
    fun launcherOpensTheHomeTabWithTheStandInsData() {
        shadowOf(app).grantPermissions(*permissions)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // After 400 ms the splash has started nothing, and by 500 ms it has started MainActivity
        // and is finishing, so its delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)
        // MainActivity is built from the intent the splash started, as the system would build it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        // Only the home fragment is visible at start.
        val home = main.supportFragmentManager.fragments.single { it.isVisible } as HomeFragment
        val view = home.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        val rows = home.b.recyclerView.adapter as BaseQuickAdapter<*, *>
        // Page count of an XBanner, read from the ViewPager2 it holds as its first child.
        fun pages(id: Int) = (view.findViewById<XBanner>(id).getChildAt(0) as ViewPager2).adapter!!.itemCount
        // nothing but the stand-in is set up: the app's own start makes its API calls work
        StubApi.await { tabs.tabCount > 0 && rows.data.isNotEmpty() && pages(R.id.banner) > 0 && pages(R.id.activityBanner) > 0 }
        val tabNames = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // The house rows come from the first tab's list request, which starts when the types
        // arrive.
        val houses = rows.data.map { (it as RoomItem).name }
        println("Home tab: ${pages(R.id.banner)} banners, ${pages(R.id.activityBanner)} activities, tabs $tabNames"
                + " (selected ${tabs.getTabAt(tabs.selectedTabPosition)!!.text}), houses $houses")
        // The seed data gives four banners, two activities, three types and these three houses for
        // the selected first type.
        assertEquals(listOf(4, 2), listOf(pages(R.id.banner), pages(R.id.activityBanner)))
        assertEquals(listOf("推荐", "新房", "二手房"), tabNames)
        assertEquals(listOf("望京花园", "中关村学府", "陆家嘴滨江苑"), houses)
    }

    @Test
    fun aDeniedPermissionFinishesTheSplash() {
        shadowOf(app).denyPermissions(*permissions)
        // the platform's permission groups, which PermissionX's reason dialog shows
        for (group in listOf("CAMERA", "STORAGE", "LOCATION")) {
            // Each group gets a label and an icon so that the reason dialog can draw it.
            shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.$group"; labelRes = android.R.string.ok
                icon = android.R.drawable.ic_menu_info_details
            })
        }
        // The denied permissions make the splash show PermissionX's reason dialog, whose negative
        // button is pressed next.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as RationaleDialog).negativeButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining leaves the splash finishing, with no MainActivity started.
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
