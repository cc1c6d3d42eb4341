/*
 * Robolectric tests for two viewer screens. MediaActivity chooses a video player or an image view
 * from its url extra, and closes itself on a file type it cannot show. ImagesActivity pages
 * through a list of image urls. Each screen is built through setup(), so it is created, started
 * and resumed before its views are inspected.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.net.prilanor.base.R as BaseR
import cn.net.prilanor.base.common.MediaActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.common.ImagesActivity
import com.welvozo.yyj.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds MediaActivity from an intent whose url may be null, as the default-image case needs,
     * and returns the resumed activity.
     */
    private fun media(url: String?) = Robolectric.buildActivity(MediaActivity::class.java,
        Intent(app, MediaActivity::class.java).putExtra("url", url)).setup().get()

    @Test
    fun mediaPicksPlayerOrImageByTheUrlsSuffix() {
        // A .mp4 url shows the video player and hides the image view.
        media("http://127.0.0.1/files/video1.mp4").let {
            assertEquals(View.VISIBLE, it.findViewById<View>(BaseR.id.videoplayer).visibility)
            assertEquals(View.GONE, it.findViewById<View>(BaseR.id.iv_img).visibility)
        }
        media("http://127.0.0.1/files/plan.png").let {
            assertEquals(View.VISIBLE, it.findViewById<View>(BaseR.id.iv_img).visibility)
            // isFinishing is checked as false first, so the back click is what finishes the
            // screen.
            assertFalse(it.isFinishing)
            it.findViewById<View>(BaseR.id.iv_back).performClick()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun mediaClosesOnAnUnknownFileAndShowsTheDefaultImageWithoutOne() {
        // A .pdf url finishes the activity during setup. The main looper must be idled before the
        // toast it posted can be read.
        assertTrue(media("http://127.0.0.1/files/a.pdf").isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂不支持查看此文件", toast())
        // With no url the screen stays open and shows the image view, not the player.
        media(null).let {
            assertFalse(it.isFinishing)
            assertEquals(View.VISIBLE, it.findViewById<View>(BaseR.id.iv_img).visibility)
            assertEquals(View.GONE, it.findViewById<View>(BaseR.id.videoplayer).visibility)
        }
    }

    @Test
    fun imagesOpenAtTheTappedPosition() {
        // With position 1 and two urls, the pager must start on the second page.
        val a = Robolectric.buildActivity(ImagesActivity::class.java, Intent(app, ImagesActivity::class.java)
            .putStringArrayListExtra("IMAGES", arrayListOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"))
            .putExtra("position", 1)).setup().get()
        val pager = a.findViewById<ViewPager2>(R.id.pager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        a.findViewById<View>(R.id.back).performClick()
        assertTrue(a.isFinishing)
    }
}
