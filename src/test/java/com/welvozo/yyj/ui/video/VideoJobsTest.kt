/*
 * Robolectric tests for the video tab and the TikTok3Activity pager, run against ApiStub. The tab
 * shows a row of labels and, for the chosen label, a list of videos that pull-to-refresh reloads.
 * Tapping a video opens the pager with the list, and the pager moves a single player into each
 * page, counts views, toggles collects, shares, appends the label's next page and preloads
 * upcoming videos. setUp gives every test a fresh stub, a new PreloadManager singleton and a media
 * player that treats any URL as a one-second video. The helpers wait for the lists to load and
 * idle the main looper, so binds and page changes run before checks. Tests edit stub.db houses to
 * shape what the app receives.
 */
package com.welvozo.yyj.ui.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.R
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.bean.resp.MyCollectResponse
import com.welvozo.yyj.common.video.VideoListAdapter
import com.welvozo.yyj.common.video.cache.preload.PreloadManager
import com.welvozo.yyj.data
import com.welvozo.yyj.logIn
import com.welvozo.yyj.mainTab
import com.welvozo.yyj.offline
import com.welvozo.yyj.pull
import com.welvozo.yyj.toast
import com.welvozo.yyj.ui.MobileLoginActivity
import com.welvozo.yyj.ui.home.HouseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.Base64

/** The video tab and the video pager against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * The stub from fresh(); tests read and edit its db to set up data and to check what the app
     * sent.
     */
    private lateinit var stub: ApiStub
    /**
     * The application context, whose shadow records screens started outside the pager, such as the
     * login prompt.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        stub = StubApi.fresh()
        // the preloader outlives an app: start each test with a new one
        PreloadManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // no decoding here: every url "plays" a one-second video
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * Returns the same JsonObject that the stub's db holds, so edits made through it change what
     * the stub serves; an unknown id throws.
     */
    private fun house(id: String) = stub.db.getAsJsonArray("houses").map { it.asJsonObject }.first { it["id"].asString == id }

    private fun openTab(): VideoFragment {
        val tab = mainTab<VideoFragment> { it.tabVideo }
        // Loading has finished once more than two labels and at least one video are shown.
        StubApi.await { data(tab.b.rvLabels).size > 2 && data(tab.b.rvList).isNotEmpty() }
        return tab
    }

    /**
     * Every list item is cast to VideoItem, so any other item type fails the test.
     */
    private fun names(tab: VideoFragment) = data(tab.b.rvList).map { (it as MyCollectResponse.MyCollectData.VideoItem).name }

    /** Taps the video at position in the tab and opens the pager it starts. */
    private fun openPager(tab: VideoFragment, position: Int): TikTok3Activity {
        // The scroll and idle lay out the holder; without them findViewHolderForAdapterPosition
        // could return null and the !! would throw.
        tab.b.rvList.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        tab.b.rvList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(tab.requireActivity()).nextStartedActivity
        // The pager is built from the intent the tab started, so it gets the tab's index, type_id
        // and DATA extras.
        val pager = Robolectric.buildActivity(TikTok3Activity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return pager
    }

    /**
     * The view pager's first child is the RecyclerView that holds its pages, and page holders are
     * reached through it.
     */
    private fun page(pager: TikTok3Activity, position: Int) =
        (pager.b.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoListAdapter.VideoViewHolder

    private fun moveTo(pager: TikTok3Activity, position: Int) {
        // Jumping without smooth scrolling and then idling lets page-change handling, binds and
        // the player move finish before the checks.
        pager.b.viewPager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads BaseVideoView's private mUrl, the URL the player was last given.
     */
    private fun playingUrl(pager: TikTok3Activity) =
        xyz.doikki.videoplayer.player.BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(pager.player)

    @Test
    fun videoTabShowsLabelsAndListsEachLabelsVideosThenOpensThePager() {
        // House 4 is given a blank description so the list can be checked for a hidden description
        // view.
        house("4").addProperty("desc", "")
        val tab = openTab()
        val labels = tab.b.rvLabels
        // The labels are read in order from the row's children, and the first one starts out
        // selected.
        assertEquals(listOf("热门", "最新", "新房", "二手房", "学区房", "海景房"), (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() })
        assertTrue(labels.getChildAt(0).isSelected)
        // 热门: most watched first; an empty description takes no room
        assertEquals(listOf("中关村学府", "望京花园", "陆家嘴滨江苑", "徐汇书香府"), names(tab))
        assertEquals(View.GONE, tab.b.rvList.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.tv_desc).visibility)

        // Child 4 is a label matching two videos; the extra idle lets the selection state redraw
        // before it is checked.
        labels.getChildAt(4).performClick()
        StubApi.await { names(tab).size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("中关村学府", "徐汇书香府"), names(tab))
        assertTrue(labels.getChildAt(4).isSelected)
        assertFalse(labels.getChildAt(0).isSelected)

        // pull to refresh reloads the chosen label
        house("5").addProperty("video", "\$BASE/files/video5.mp4")
        // Giving house 5 type "3" brings it under the chosen label, so that label's type id is
        // "3", as the intent below confirms.
        house("5").getAsJsonArray("types").add("3")
        pull(tab.b.refresh)
        StubApi.await { names(tab).size == 3 }
        assertFalse(tab.b.refresh.isRefreshing)

        shadowOf(Looper.getMainLooper()).idle()
        // Tapping position 1 must start the pager with index 1, the label's type_id "3" and the
        // whole three-item list as DATA.
        tab.b.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(TikTok3Activity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("index", 0))
        assertEquals("3", intent.getStringExtra("type_id"))
        assertEquals(3, (intent.getSerializableExtra("DATA") as List<*>).size)
    }

    @Test
    fun pagerMovesTheOnePlayerIntoThePagePlayingCountsTheWatchAndOpensTheHouse() {
        // The pager opens at position 0 of the first label, which plays house 2's video2.
        val pager = openPager(openTab(), 0)
        val player = pager.player
        assertSame(page(pager, 0).containerLayout, player.parent)
        assertTrue((playingUrl(pager) as String).endsWith("/files/video2.mp4"))
        // the video opened at index 0 is counted once too
        StubApi.await { house("2")["count_view"].asString == "861" }

        // Changing page keeps the same player object, moves it into the new page's container and
        // loads that page's URL.
        moveTo(pager, 1)
        assertSame(player, pager.player)
        assertSame(page(pager, 1).containerLayout, player.parent)
        assertTrue((playingUrl(pager) as String).endsWith("/files/video1.mp4"))
        // the cover gives way to the playing video; the page left shows its cover again
        assertEquals(View.GONE, page(pager, 1).coverView.visibility)
        assertEquals(View.VISIBLE, page(pager, 0).coverView.visibility)
        // House 1 is counted once it plays, and house 2's count stays where it was.
        StubApi.await { house("1")["count_view"].asString == "321" }
        assertEquals("861", house("2")["count_view"].asString)

        page(pager, 1).detailLayout.performClick()
        val detail = shadowOf(pager).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the id of the house on the tapped page.
        assertEquals("1", detail.getStringExtra("id"))
    }

    @Test
    fun collectAsksForALoginThenTogglesWithTheCountMovingByOne() {
        // As a guest, tapping collect opens the login screen through the application, and the
        // count stays at "1".
        val guest = openPager(openTab(), 0)
        val like = page(guest, 0).collectView
        like.performClick()
        assertEquals(MobileLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("1", like.text.toString())

        logIn("10001")
        // After logging in, the tab and pager are opened again so they load with the user's token.
        val pager = openPager(openTab(), 0)
        // user 10001 has collected video 2: is_collect "1"
        assertTrue(page(pager, 0).collectView.isSelected)
        page(pager, 0).collectView.performClick()
        // The tap removes the collect; an empty collects list shows that the request has landed.
        StubApi.await { stub.db.getAsJsonArray("collects").isEmpty }
        // the page bound again, as after scrolling back to it, shows what the tap changed
        pager.b.viewPager.adapter!!.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        val collect = page(pager, 0).collectView
        assertEquals("0", collect.text.toString())
        assertFalse(collect.isSelected)
        // A tap shows the new count and state at once, and the await then waits for the collect to
        // be stored.
        collect.performClick()
        assertEquals("1", collect.text.toString())
        assertTrue(collect.isSelected)
        StubApi.await { stub.db.getAsJsonArray("collects").size() == 1 }
    }

    @Test
    fun shareOffersWechatUnlessTheVideoCarriesAShareNotice() {
        // House 1 sits on page 1, so only that page carries the notice.
        house("1").addProperty("share_info", "该房源暂不支持分享")
        val pager = openPager(openTab(), 0)
        page(pager, 0).shareView.performClick()
        val board = ShadowAlertDialog.getLatestAlertDialog()
        // Page 0 has no notice, so the share list offers two items; item 0 sends a text linking to
        // house 2's H5 page.
        assertEquals(2, board.listView.adapter.count)
        shadowOf(board).clickOnItem(0)
        val share = shadowOf(pager).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/h5/house?id=2"))

        page(pager, 1).shareView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("该房源暂不支持分享", toast())
        // A page with a notice only shows it as a toast and starts nothing.
        assertNull(shadowOf(pager).nextStartedActivity)
    }

    @Test
    fun nearTheEndTheLabelsNextPageIsAppendedAndPlays() {
        val houses = stub.db.getAsJsonArray("houses")
        // Adds 21 copies of the first house, ids 100 to 120, each with its own video and only type
        // "4", so that label has 22 videos and the first page shows 20.
        for (i in 100 until 121) {
            houses.add((houses[0].deepCopy() as JsonObject).apply {
                addProperty("id", "$i")
                addProperty("video", "\$BASE/files/v$i.mp4")
                add("types", JsonArray().apply { add("4") })
            })
        }
        val tab = openTab()
        tab.b.rvLabels.getChildAt(5).performClick()
        StubApi.await { names(tab).size == 20 }
        shadowOf(Looper.getMainLooper()).idle()
        // Opening at 14 of 20 puts the pager near the end, where moving on asks for the next page.
        val pager = openPager(tab, 14)
        val adapter = pager.b.viewPager.adapter!!
        assertEquals(20, adapter.itemCount)

        // a page that fails to come is asked for again, not skipped
        offline { moveTo(pager, 15) }
        val pageNum = TikTok3Activity::class.java.getDeclaredField("pageNum").apply { isAccessible = true }
        // The failed load leaves pageNum at 1, so that page is requested again rather than
        // skipped.
        StubApi.await { pageNum.getInt(pager) == 1 }
        // Moving back and then forward again reaches the near-end check once more, now online.
        for (position in 13..15) moveTo(pager, position)
        StubApi.await { adapter.itemCount > 20 }
        // page 2 of 海景房 (22 videos), not of every video
        assertEquals(22, adapter.itemCount)
        moveTo(pager, 21)
        assertSame(page(pager, 21).containerLayout, pager.player.parent)
        // The last page, 21, plays v120, the last copy added.
        assertTrue((playingUrl(pager) as String).endsWith("/files/v120.mp4"))
    }

    @Test
    fun nextVideosArePreloadedAndPlayFromTheCacheOnlyWhenWhole() {
        val files = stub.db.getAsJsonObject("files")
        val small = ByteArray(4096) { it.toByte() }
        files.addProperty("/files/video1.mp4", Base64.getEncoder().encodeToString(small))
        // Houses 1 and 4 get 4096-byte files; house 3's is one byte over PRELOAD_LENGTH.
        files.addProperty("/files/video3.mp4", Base64.getEncoder().encodeToString(ByteArray(PreloadManager.PRELOAD_LENGTH + 1)))
        files.addProperty("/files/video4.mp4", Base64.getEncoder().encodeToString(small))
        val pager = openPager(openTab(), 0)
        val preload = PreloadManager.getInstance(pager)
        // videos[i] is house i+1's video URL with $BASE replaced by the stub's address, as the app
        // requests it.
        val videos = (1..4).map { house("$it")["video"].asString.replace("\$BASE/", "http://127.0.0.1:${stub.port()}/") }
        // pages 1, 2 and 3 are fetched in turn: once page 3's is in, page 2's has been dropped
        StubApi.await { preload.getPlayUrl(videos[3]).startsWith("file:") }
        // House 3's file is longer than the preload length, so its URL comes back unchanged
        // instead of as a cached file.
        assertEquals(videos[2], preload.getPlayUrl(videos[2]))

        moveTo(pager, 1)
        val url = playingUrl(pager) as String
        assertTrue(url.startsWith("file:"))
        // Page 1 plays a file: URL, and its bytes equal the full 4096 bytes that the stub served.
        assertTrue(small.contentEquals(File(android.net.Uri.parse(url).path!!).readBytes()))
    }
}
