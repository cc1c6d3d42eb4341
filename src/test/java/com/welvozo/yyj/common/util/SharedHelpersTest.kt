/*
 * Checks small shared UI helpers on views built against a plain Application: the price input
 * filter, the SMS resend countdown and the image loader's per-call options.
 */
package com.welvozo.yyj.common.util

import android.app.Application
import android.os.Looper
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welvozo.yyj.common.custom.SmsCodeTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedHelpersTest {
    @Test
    fun priceFieldKeepsOnePointAndTwoDecimals() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf<InputFilter>(PriceInputFilter())
        // Appending one character at a time makes the filter judge each addition: "4" fills the
        // second decimal, then "5" would be a third decimal and "." a second point, so both are
        // dropped.
        field.append("12.3")
        field.append("4")
        field.append("5")
        field.append(".")
        assertEquals("12.34", field.text.toString())
    }

    @Test
    fun smsTimerLocksTheButtonWhileCountingAndFreesItAtTheEnd() {
        val button = TextView(RuntimeEnvironment.getApplication())
        SmsCodeTimer(button).start()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isClickable)
        // Right after start the countdown shows its full 60 and the button can't be tapped.
        assertEquals("重新发送(60)", button.text.toString())

        // Sixty seconds of fake time run the countdown out, which makes the button clickable again
        // and restores its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(button.isClickable)
        assertEquals("发送验证码", button.text.toString())
    }

    @Test
    fun oneImageLoadsOptionsStayWithIt() {
        val app = RuntimeEnvironment.getApplication()
        val avatar = ImageView(app)
        val photo = ImageView(app)
        // the profile's avatar with its placeholder, then the photo just picked (MyInfoActivity)
        ImageLoader.loadImage(app, "http://127.0.0.1:1/avatar.png", avatar, com.welvozo.yyj.R.drawable.imgzw2)
        assertNotNull(avatar.drawable)
        ImageLoader.loadImage0(app, File(app.cacheDir, "photo.jpg"), photo)
        // The photo's call passes no placeholder and its file doesn't exist, so an empty view
        // shows the avatar's placeholder did not carry over to this later load.
        assertNull(photo.drawable)
    }
}
