package com.welvozo.yyj

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity
import com.google.gson.JsonObject
import com.welvozo.yyj.bean.resp.VersionResponse
import com.welvozo.yyj.common.util.TipDialog
import com.welvozo.yyj.ui.home.HomeFragment
import com.welvozo.yyj.ui.house.HouseFragment
import com.welvozo.yyj.ui.mine.MineFragment
import com.welvozo.yyj.ui.video.VideoFragment
import io.reactivex.SingleObserver
import io.reactivex.plugins.RxJavaPlugins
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
import java.io.File

/** Tabs, Back, startAndReset and the update check on MainActivity against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var version: JsonObject

    @Before
    fun setUp() {
        version = StubApi.fresh().db.getAsJsonObject("versions").getAsJsonObject("android")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsSwitchFirstBackHintsAndStartAndResetReturnsHome() {
        // With build_name 18 no update dialog appears, as the last test checks, so no dialog can
        // cover the tabs.
        version.addProperty("build_name", "18")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The only fragment that is not hidden; single throws if none, or more than one, is shown.
        fun shown() = main.supportFragmentManager.fragments.single { !it.isHidden }
        assertTrue(shown() is HomeFragment)
        for ((tab, type) in listOf(main.b.tabHouse to HouseFragment::class, main.b.tabVideo to VideoFragment::class,
                main.b.tabMine to MineFragment::class)) {
            tab.performClick()
            idle()
            assertTrue(type.isInstance(shown()))
        }
        // Each tab's fragment is added once and then hidden or shown, so visiting four tabs leaves
        // four fragments.
        assertEquals(4, main.supportFragmentManager.fragments.size)

        MainActivity.startAndReset(main)
        // The intent that startAndReset started is delivered to the same activity, which must show
        // the home tab again.
        controller.newIntent(shadowOf(main).nextStartedActivity)
        idle()
        assertTrue(shown() is HomeFragment)

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first Back press is consumed with a hint toast and does not finish the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出程序", toast())
        assertFalse(main.isFinishing)
    }

    /**
     * The last TipDialog shown, or null if none has been shown.
     */
    private fun tip() = ShadowDialog.getShownDialogs().filterIsInstance<TipDialog>().lastOrNull()

    /**
     * The VersionDialogActivity brought up by the last start(), or null if that start opened none.
     */
    private var updateScreen: VersionDialogActivity? = null

    /** Starts MainActivity and opens the update screen it starts, if any. */
    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Either a started activity or a toast shows that the version answer has been handled.
        StubApi.await { shadowOf(main).peekNextStartedActivity() != null || toast() != null }
        // Takes the started intent, which must open VersionDialogActivity, and brings that screen
        // up so that its dialog shows.
        updateScreen = shadowOf(main).nextStartedActivity?.let {
            assertEquals(VersionDialogActivity::class.java.name, it.component!!.className)
            Robolectric.buildActivity(VersionDialogActivity::class.java, it).setup().get()
        }
        return main
    }

    @Test
    fun aNewerBuildShowsTheDialogAndDownloadsTheFile() {
        val main = start()
        val dialog = tip()!!
        // The seeded record yields a dialog titled 1.1 with a visible close icon, i.e. an optional
        // update.
        assertEquals("1.1", dialog.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_close).visibility)
        val apk = File(main.externalCacheDir, "shopping.apk")
        // The dialog closes when the download ends; by then the file is non-empty and only the
        // update screen is finishing.
        StubApi.await { !dialog.isShowing }
        assertTrue(apk.length() > 0)
        assertTrue(updateScreen!!.isFinishing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun closingAnOptionalUpdateClosesOnlyItsScreen() {
        val main = start()
        val dialog = tip()!!
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(updateScreen!!.isFinishing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theBuildNameDecidesTheDialogAndYesForcesIt() {
        // is_force_update set to yes hides the close icon, leaving it INVISIBLE.
        version.addProperty("is_force_update", "yes")
        start()
        assertEquals(View.INVISIBLE, tip()!!.findViewById<View>(R.id.iv_close).visibility)

        // Forgets earlier dialogs, so tip() sees only what the next start shows.
        ShadowDialog.reset()
        version.addProperty("build_name", "18")
        // set once the app's subscriber has handled the version answer on the main thread
        var answered = false
        // With build_name 18 neither a toast nor a new screen follows the answer, so this hook
        // wraps each Single observer, passes every call through and raises the flag once a
        // VersionResponse is delivered on the main thread.
        RxJavaPlugins.setOnSingleSubscribe { _, observer ->
            @Suppress("UNCHECKED_CAST") val app = observer as SingleObserver<Any>
            object : SingleObserver<Any> by app {
                override fun onSuccess(t: Any) {
                    app.onSuccess(t)
                    if (t is VersionResponse && Looper.myLooper() == Looper.getMainLooper()) answered = true
                }
            }
        }
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            StubApi.await { answered }
        } finally {
            // Removing the hook in finally keeps it out of later tests, even when the wait times
            // out.
            RxJavaPlugins.setOnSingleSubscribe(null)
        }
        assertNull(tip())

        // A build_name of 1.2 is rejected with a toast instead of a dialog.
        version.addProperty("build_name", "1.2")
        start()
        assertNull(tip())
        assertEquals("版本号异常", toast())
    }
}
