package cn.net.prilanor.base.statusbar

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentSwitcherTest {
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = 42 })
        }
    }

    @Test
    fun showsOneFragmentAndKeepsTheOthersHidden() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val switcher = FragmentSwitcher(activity.supportFragmentManager, 42)
        val first = Fragment()
        val second = Fragment()

        switcher.switchFragment(first)
        activity.supportFragmentManager.executePendingTransactions()
        switcher.switchFragment(second)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(first.isAdded && first.isHidden)
        assertFalse(second.isHidden)

        switcher.switchFragment(first)
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(first.isHidden)
        assertTrue(second.isHidden)
        assertTrue(activity.supportFragmentManager.fragments.size == 2)
    }
}
