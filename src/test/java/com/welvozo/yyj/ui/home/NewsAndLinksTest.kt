/*
 * Robolectric tests for deep links, the news list and its detail, and article pages, each served
 * by a fresh ApiStub. follow() runs the two hops a link takes. A host activity calls
 * SchemaActivity.start, the started SchemaActivity is built from that intent, and the screen it
 * launches before finishing is what each link test inspects. List tests read a RecyclerView's data
 * and scroll it to drive paging.
 */
package com.welvozo.yyj.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import cn.net.prilanor.base.common.BaseWebActivity
import com.welvozo.stub.ApiStub
import com.welvozo.yyj.R
import com.welvozo.yyj.StubApi
import com.welvozo.yyj.common.SchemaActivity
import com.welvozo.yyj.data
import com.welvozo.yyj.ui.RichContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links, news, the activity article and rich text pages against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsAndLinksTest {
    /**
     * Recreated in setUp for every test, so rows one test adds never reach another.
     */
    private lateinit var stub: ApiStub

    @Before
    fun setUp() {
        stub = StubApi.fresh()
    }

    /** What SchemaActivity.start(url) opens, as a home banner's tap starts it. */
    private fun follow(url: String): Intent {
        // A bare Activity serves only as the context that SchemaActivity.start launches from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SchemaActivity.start(host, url)
        // SchemaActivity must finish once it has dispatched the link; a link that leaves it open
        // fails here.
        val schema = Robolectric.buildActivity(SchemaActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(schema.isFinishing)
        return shadowOf(schema).nextStartedActivity
    }

    @Test
    fun deepLinksOpenTheirPages() {
        // An http link opens BaseWebActivity with the same url, unchanged, in EXTRA_URL.
        val web = follow("http://127.0.0.1:${stub.port()}/h5/app/housecal")
        assertEquals(BaseWebActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1:${stub.port()}/h5/app/housecal", web.getStringExtra("EXTRA_URL"))
        // a secure page's script or frame may not come over plain http
        val page = Robolectric.buildActivity(BaseWebActivity::class.java, web).setup().get()
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.settings.mixedContentMode)
        val hot = follow("yyj://app?page=hot&id=3")
        assertEquals(HouseMenuListActivity::class.java.name, hot.component!!.className)
        assertEquals("3", hot.getStringExtra("id"))
        assertEquals(DynamicListActivity::class.java.name, follow("yyj://app?page=dynamic_list").component!!.className)
    }

    @Test
    fun joinLinkShowsTheRichTextPage() {
        val join = follow("yyj://app?page=join")
        val page = Robolectric.buildActivity(RichContentActivity::class.java, join).setup().get()
        assertEquals("招商加盟", page.b.toolbar.title.toString())
        // The toolbar title is set at once, while the body only arrives after the request to the
        // stub, so the test waits before checking it.
        StubApi.await { page.b.title.text.isNotEmpty() }
        assertTrue(page.b.title.text.startsWith("欢迎门店"))
    }

    @Test
    fun newsListOpensAnArticle() {
        val list = Robolectric.buildActivity(DynamicListActivity::class.java, follow("yyj://app?page=dynamic_list")).setup().get()
        val rv = list.b.recyclerView
        // The stub's dynamics table holds four rows here. Idling the looper afterwards lets the
        // RecyclerView bind view holders before they are looked up.
        StubApi.await { data(rv).size == 4 }
        shadowOf(Looper.getMainLooper()).idle()
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val second = rv.findViewHolderForAdapterPosition(1)!!.itemView
        // The first row shows ll_1 and hides cl_2, while the second hides ll_1, so the row layout
        // depends on position.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ll_1).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.cl_2).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.ll_1).visibility)
        second.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals("2", open.getStringExtra("id"))
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, open).setup().get()
        StubApi.await { detail.b.nameText.text.isNotEmpty() }
        // descText must equal the second stored row's title, and nameText must have its <p> markup
        // removed.
        assertEquals(stub.db.getAsJsonArray("dynamics")[1].asJsonObject["title"].asString, detail.b.descText.text.toString())
        assertTrue(!detail.b.nameText.text.contains("<p>"))
    }

    @Test
    fun newsListPagesOnWhileFullPagesCome() {
        val dynamics = stub.db.getAsJsonArray("dynamics")
        // The 4 stored rows plus 41 copies make 45: two full pages of 20 and a last page of 5, so
        // the list grows 20, 40, then 45.
        repeat(41) { dynamics.add(dynamics[0].deepCopy()) }
        val list = Robolectric.buildActivity(DynamicListActivity::class.java).setup().get()
        val rv = list.b.recyclerView
        StubApi.await { data(rv).size == 20 }
        for (size in listOf(40, 45)) {
            shadowOf(Looper.getMainLooper()).idle()
            // Scrolling far past the end asks for the next page. Idling first lets the previous
            // page's rows lay out.
            rv.scrollBy(0, 1_000_000)
            StubApi.await { data(rv).size == size }
        }
    }

    @Test
    fun activityArticleShowsItsTitleAndBodyOrNothingWhenUnknown() {
        // the intent the home tab's activity banner builds
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseActivityDetailActivity::class.java).putExtra("id", "1")
        val page = Robolectric.buildActivity(HouseActivityDetailActivity::class.java, intent).setup().get()
        StubApi.await { page.b.title.text.isNotEmpty() }
        assertEquals("五一看房团", page.b.toolbar.title.toString())
        assertEquals("五一看房团：正文。", page.b.title.text.toString().trim())

        // The stub does not know id 99, so the body stays empty once the loading dialog has
        // closed.
        val unknown = Robolectric.buildActivity(HouseActivityDetailActivity::class.java, intent.putExtra("id", "99")).setup().get()
        StubApi.await { !unknown.loadDialog.isShowing }
        assertEquals("", unknown.b.title.text.toString())
    }
}
