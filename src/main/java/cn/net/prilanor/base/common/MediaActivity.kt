/*
 * Full-screen viewer that picks a player or an image view from the file suffix of the "url" intent
 * extra. onCreate binds activity_media, blacks out the status bar, loads the media, then wires the
 * back button. Audio and video go to the Jzvd player and start at once. Images are decoded by
 * Glide and then handed to the subsampling image view. Any other suffix, or an exception while
 * setting up, shows a toast and closes the screen. Leaving the foreground releases all players,
 * and back presses go to Jzvd first.
 */
package cn.net.prilanor.base.common

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.jzvd.Jzvd
import cn.net.prilanor.base.R
import cn.net.prilanor.base.binding.MediaBinding
import cn.net.prilanor.base.statusbar.StatusBarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource

class MediaActivity : AppCompatActivity() {
    private lateinit var bind: MediaBinding

    /**
     * 音频文件格式
     */
    var audio = "MP3,mp3,MIDI,midi,WMA,VQF,vqf,amr"

    /**
     * 视频文件格式
     */
    var video = "rm,rmvb,mpeg1-4,mov,mtv,mxf,wmw,mpg,vob,mkv,m2v,dat,wmv,m2p,ts,avi,3gp,amv,dmv,flv,mp4"

    /**
     * 图片文件格式
     */
    var image = "jpeg,JPG,JPEG,png,PNG,gif,jpg,bmp"

    private fun initBackButton() {
        bind.back.setOnClickListener { finish() }
    }

    private fun loadMedia(): String? {
        val url = intent.getStringExtra("url")
        // An empty or missing url shows the default image and nothing else.
        if (TextUtils.isEmpty(url)) {
            bind.image.setImage(ImageSource.resource(R.drawable.ic_default_image))
            bind.image.setVisibility(View.VISIBLE)
            return null
        }
        try {
            val suffixes = url!!.split(".").toTypedArray()
            // The suffix is the text after the last dot, or the whole url if it has no dot.
            val suffix = suffixes[suffixes.size - 1]
            // contains matches substrings of the comma list, and the case must match. So "mp4"
            // selects the player, "MP4" reaches the toast, and "mp" also matches because it occurs
            // inside "mp3".
            if (audio.contains(suffix) || video.contains(suffix)) {
                // 加载视频
                bind.player.setUp(url, "", Jzvd.SCREEN_NORMAL)
                bind.player.setVisibility(View.VISIBLE)
                // Simulates a tap on start so playback begins without user input.
                bind.player.startButton.performClick()
            } else if (image.contains(suffix)) {
                // 加载图片
                bind.image.setVisibility(View.VISIBLE)
                // The load is asynchronous: the view is already visible before the bitmap arrives,
                // and failures surface later, outside this try.
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            bind.image.setImage(
                               ImageSource.bitmap(resource)
                            )
                        }
                    })
            } else {
                ToastUtils.showLong("暂不支持查看此文件")
                finish()
            }
        } catch (e: Exception) {
            ToastUtils.showShort("文件格式异常")
            finish()
        }
        return null
    }

    override fun onBackPressed() {
        // Jzvd returns true when it handled the press itself, so the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = MediaBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.activity_media, null)
        )
        setContentView(
            bind.root
        )
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.black))
        loadMedia() // 加载媒体
        initBackButton() // 初始化返回按钮
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player, not only this screen's, whenever the activity pauses.
        Jzvd.releaseAllVideos()
    }

    companion object
}
