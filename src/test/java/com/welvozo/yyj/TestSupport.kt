package com.welvozo.yyj

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.welvozo.yyj.binding.ActivityMainBinding
import com.welvozo.yyj.common.util.UserPrefs
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

// Helpers the tests share; StubApi holds those of the API stand-in.

/** The latest toast's text: a plain Toast's, or the one in the view utilcodex's ToastUtils shows. */
fun toast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Starts logged in as a user of the stand-in's seed data. */
fun logIn(userId: String) = UserPrefs.setUserIdAndToken(userId, StubApi.token(userId))

/** The rows of a list shown through a BaseQuickAdapter. */
fun data(list: RecyclerView): List<*> = (list.adapter as BaseQuickAdapter<*, *>).data

/** What a pull on the refresh layout does: the spinner shows and its listener runs. */
fun pull(refresh: SwipeRefreshLayout) {
    refresh.isRefreshing = true
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Runs [block] with [setting] (default the API's host) pointing at a closed port: requests it starts fail, as without a network. */
fun offline(setting: String = "yyj.api.url", block: () -> Unit) {
    val url = System.getProperty(setting)
    System.setProperty(setting, "http://127.0.0.1:1/")
    try { block() } finally { System.setProperty(setting, url) }
}

/** Starts MainActivity, taps one of its tabs and returns the fragment [F] it shows. */
inline fun <reified F : Fragment> mainTab(tab: (ActivityMainBinding) -> View): F {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    tab(main.b).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
}

/** Sends WeChat's answer to one of the app's wxapi activities as the WeChat app does; returns the intent that starts it. */
fun wxAnswer(target: Class<out Activity>, resp: BaseResp): Intent {
    val app = RuntimeEnvironment.getApplication()
    val args = MMessageActV2.Args()
    args.targetPkgName = app.packageName
    args.targetClassName = target.name
    args.bundle = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
    val wechat = object : ContextWrapper(app) {
        override fun getPackageName() = "com.tencent.mm"
    }
    assertTrue(MMessageActV2.send(wechat, args))
    return shadowOf(app).nextStartedActivity
}

/** Opens screens and destroys them after the test, so none stays subscribed to the app's events. */
class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    fun close() = opened.forEach { it.destroy() }
}
