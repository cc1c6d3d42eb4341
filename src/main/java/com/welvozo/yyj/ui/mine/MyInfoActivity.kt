/*
 * Shows and edits the signed-in user's profile, covering avatar, nickname, phone and bound shop,
 * and offers logout. onStart asks the presenter for the profile, and qryMineInfoSuccess fills the
 * views. Picking an avatar goes through the Boxing picker; the chosen image is compressed,
 * previewed, kept in avatarPath and uploaded. postFileSuccess then sends the returned URL as a
 * profile update. Because onStart runs again after the picker closes, qryMineInfoSuccess shows the
 * local avatarPath file instead of the server image once one exists.
 */
package com.welvozo.yyj.ui.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import cn.net.prilanor.base.common.activityresult.ActivityLauncher
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.utils.ImageCompressor
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.welvozo.yyj.MainActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.binding.MyInfoBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.BindOnlyShopActivity
import com.welvozo.yyj.ui.mine.presenter.MyInfoPresenter

class MyInfoActivity : BaseActivity<MyInfoActivity, MyInfoPresenter, MyInfoBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.my_info
    }

    override fun initViewBinding(contentView: View): MyInfoBinding {
        return MyInfoBinding.bind(contentView)

    }

    override fun createPresenter(): MyInfoPresenter {
        return MyInfoPresenter()

    }

    override fun initView(): String? {
        return null
    }


    /**
     * Request code that ties the picker started from the avatar row to its result in
     * onActivityResult.
     */
    private val pickImageRequestCode = 1024

    override fun initData() {
    }

    override fun initListener() {
        //上传图片
        b.layoutAvatar.setOnClickListener {
            // Single-image mode, with a camera entry and GIFs allowed.
            val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_launcher)
                .needGif()
            Boxing.of(config)
                .withIntent(this, BoxingActivity::class.java)
                .start(this, pickImageRequestCode)

        }
        //更改昵称
        b.tvNickname.setOnClickListener {
            val intent = Intent(this, FixInfoActivity::class.java)
            intent.putExtra("data", b.tvNickname.text.toString())
            // The edit screen receives the current nickname under "data" and returns the new one
            // under the same key. The label changes only on RESULT_OK with a non-null result
            // intent.
            ActivityLauncher.init(this).startActivityForResult(intent,
                object : ActivityLauncher.ResultCallback {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        if (resultCode == Activity.RESULT_OK) {
                            if (null != data) {
                                b.tvNickname.text = data.getStringExtra("data")

                            }

                        }
                    }

                })
        }
        //绑定门店
        b.tvShop.setOnClickListener {
            val intent = Intent(this, BindOnlyShopActivity::class.java)
            startActivity(intent)

        }

        //退出登录
        b.btnLogout.setOnClickListener {
            // Stored user data is cleared before MainActivity is restarted through startAndReset.
            UserPrefs.clear()
            MainActivity.startAndReset(this)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent or a different request code skips all avatar handling.
        if (null != data && requestCode == pickImageRequestCode) {
            val files = Boxing.getResult(data)!!
            // Only the first selected item is used, matching the single-image config.
            val baseMedia = files[0]
            if (baseMedia is ImageMedia) {
                val isCompress = baseMedia.compress(ImageCompressor(this))
                if (isCompress) {
                    // EXIF data is stripped only when compression reported success.
                    baseMedia.removeExif()
                }
                // Kept so that later profile refreshes keep showing this local file rather than
                // the server's headimg.
                avatarPath = baseMedia.getCompressPath()
                ImageLoader.loadImage0(
                    this,
                    java.io.File(baseMedia.getCompressPath()),
                    b.ivAvatar
                )
                presenter.postFile(avatarPath)

            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.qryMineInfo()
    }

    /**
     * Null until an avatar is picked in this activity instance; qryMineInfoSuccess checks it to
     * choose between the local file and the server image.
     */
    private var avatarPath: String? = null
    fun postFileSuccess(fileUrl: String) {
        loadDialog.dismiss()
        // The URL returned by the upload goes straight to postUpdateInfo; the loading dialog is
        // dismissed first.
        presenter.postUpdateInfo(fileUrl)

    }

    fun qryMineInfoSuccess(data: UserInfoResponse.UserInfo) {
        b.tvNickname.text = data.nickname
        b.tvPhone.text = data.phone
        b.tvShop.text = data.shopName
        // isBindShop "1" means a shop is already bound, so the row stops reacting to taps and its
        // compound drawables are cleared.
        if (data.isBindShop == "1") {
            b.tvShop.isClickable = false
            b.tvShop.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }

        if (TextUtils.isEmpty(avatarPath)) {
            ImageLoader.loadImage(
                this,
                data.headimg,
                b.ivAvatar,
                R.drawable.imgzw2
            )

        } else {
            ImageLoader.loadImage0(
                this,
                java.io.File(avatarPath),
                b.ivAvatar

            )

        }

    }
}
