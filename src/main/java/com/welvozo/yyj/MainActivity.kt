/*
 * Hosts four tab fragments in one container, shows the home fragment first, and swaps fragments
 * when a tab view is tapped. onCreate inflates the binding, styles the status bar, wires the tabs,
 * creates the fragments and then asks the server for the latest version. The switcher and
 * fragments are created in initFragments before its own first switch. startAndReset brings the
 * activity back to the home tab through an extra read in onNewIntent, and two back presses within
 * two seconds end the process.
 */
package com.welvozo.yyj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import cn.net.prilanor.base.statusbar.FragmentSwitcher

import com.jaeger.library.StatusBarUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.welvozo.yyj.binding.ActivityMainBinding
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.AppUpdater
import com.welvozo.yyj.ui.home.HomeFragment
import com.welvozo.yyj.ui.house.HouseFragment
import com.welvozo.yyj.ui.mine.MineFragment
import com.welvozo.yyj.ui.video.VideoFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class MainActivity : AppCompatActivity() {
    lateinit var b: ActivityMainBinding
    private lateinit var fragmentSwitcher: FragmentSwitcher

    private var lastBackPressTime: Long = 0

    private var homeFragment: HomeFragment? = null
    private var houseFragment: HouseFragment? = null
    private var videoFragment: VideoFragment? = null
    private var mineFragment: MineFragment? = null


    companion object {
        /**
         * The START_RESET flag is read only in onNewIntent; if onCreate runs instead, the extra is
         * ignored, but the activity still opens on the home tab.
         */
        fun startAndReset(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("START_RESET", true)
            context.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityMainBinding.inflate(layoutInflater)
        setContentView(b.root)
        setupStatusBar()
        bindTabClicks()
        initFragments()
        qryVersion()
    }

    private fun setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * Each lambda reads the fragment field when the tab is clicked, not when it is bound, so
     * wiring the tabs before initFragments still passes the created instances.
     */
    private fun bindTabClicks() {
        b.tabHome.setOnClickListener { switchFragment(homeFragment) }
        b.tabHouse.setOnClickListener { switchFragment(houseFragment) }
        b.tabVideo.setOnClickListener { switchFragment(videoFragment) }
        b.tabMine.setOnClickListener { switchFragment(mineFragment) }
    }

    private fun initFragments() {
        fragmentSwitcher = FragmentSwitcher(supportFragmentManager, R.id.container)

        homeFragment = HomeFragment()
        houseFragment = HouseFragment()
        videoFragment = VideoFragment()
        mineFragment = MineFragment()

        switchFragment(homeFragment)
    }

    private fun switchFragment(fragment: Fragment?) {
        fragmentSwitcher.switchFragment(fragment)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with lastBackPressTime at 0, the first press shows the toast and records
            // time t; a press at t+1500 exits; a press at t+2500 shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                System.exit(0)
            }
            // Returning true consumes the back key, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("START_RESET", false) == true) {
            // performClick runs the same listener as a tap, switching to the home fragment.
            b.tabHome.performClick()
        }
    }

    /**
     * 忽略错误消费者类用于忽略RxJava中的错误
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        /**
         * The empty body drops any error from the version request, so a failed query shows
         * nothing.
         */
        override fun accept(t: Throwable?) {
        }
    }



    fun qryVersion() {
        // observeOn moves the result to the main thread, so the dialog and toast below run on the
        // UI thread.
        RetrofitServiceFactory.getService().qryVersion(
            "android"
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                run {
                    try {
                        // toInt throws for a non-numeric build_name, which the catch turns into a
                        // toast; "19" opens the dialog, "18" does not, and the update is forced
                        // only when is_force_update is exactly "yes".
                        if (18 < resp.data.build_name.toInt()) {
                            AppUpdater.getInstance(this).showDownloadDialog(this, resp.data.url, resp.data.version_name, resp.data.update_text, resp.data.is_force_update=="yes")

                        }

                    } catch (e: Exception) {
                        com.blankj.utilcode.util.ToastUtils.showShort("版本号异常")
                    }
                }
            }, IgnoreErrorConsumer)
    }


}
