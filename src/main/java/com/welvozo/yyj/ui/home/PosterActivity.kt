/*
 * Builds a shareable poster for one room listing. The "id" extra is stored in initIntentData,
 * loadData asks the presenter for that room, and qryPosterSuccess fills the images and text from
 * the room and its userInfo. The share button opens a board that lists only WEIXIN and
 * WEIXIN_CIRCLE. Picking either one renders the clBg container to a bitmap at that moment and
 * passes it to ShareUtils, so the shared image is whatever the views show when tapped.
 */
package com.welvozo.yyj.ui.home

import android.view.View

import cn.net.prilanor.base.base.BaseActivity
import cn.net.prilanor.base.statusbar.createBitmapFromView

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.RoomDetailResponse.RoomDetailData
import com.welvozo.yyj.binding.ActivityPosterBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.common.util.ShareUtils
import com.welvozo.yyj.ui.home.presenter.PosterPresenter

class PosterActivity : BaseActivity<PosterActivity, PosterPresenter, ActivityPosterBinding>() {
    private var posterId: String = ""

    override fun getLayoutId(): Int = R.layout.activity_poster

    override fun initIntentData(): String? {
        // The !! makes a missing extra fail here with NullPointerException rather than later in
        // loadData.
        posterId = intent.getStringExtra("id")!!
        return null
    }

    override fun initViewBinding(view: View): ActivityPosterBinding  {
        return ActivityPosterBinding.bind(view)
    }

    override fun createPresenter(): PosterPresenter = PosterPresenter()

    override fun initListeners() {
        b.btnShare.setOnClickListener {
            // Uses the default board settings; only the display list and the callbacks are
            // customised.
            val config = ShareBoardConfig()
            ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(object: ShareBoardlistener {
                    override fun onclick(platform: SnsPlatform?, media: SHARE_MEDIA?) {
                        // The bitmap is captured on each click, not when data loads, so it
                        // includes any images ImageLoader has finished loading by then.
                        ShareUtils.shareImageBitmap(this@PosterActivity,
                            b.clBg.createBitmapFromView(b.clBg), media, false, shareListener)
                    }
                }).setCallback(shareListener)
                .open(config)
        }
    }

    override fun loadData() {
        presenter.qryPoster(posterId)
    }

    fun qryPosterSuccess(data: RoomDetailData) {
        ImageLoader.loadImage(
            this,
            data.cover,
            b.ivCover
        )

        b.tvRoomTypeDesc.text = data.roomTypeDesc
        b.tvDesc.text = data.desc
        b.tvName.text = data.name
        // Prices are joined as text exactly as received, so an areaTotalPrice of "120" is shown
        // inside the surrounding fixed characters as 120.
        b.tvAreaUnitPrice.text = data.areaUnitPrice + "/m²"
        b.tvAreaTotalPrice.text = "(约" + data.areaTotalPrice + "万)"
        b.tvCreateTime.text = "上市时间："+data.createTime
        b.tvAddress.text = data.address
        b.tvRoomTitle.text = data.roomTitle
        ImageLoader.loadImage(
            this,
            data.userInfo.headimg,
            b.ivUserHead
        )
        ImageLoader.loadImage(
            this,
            data.userInfo.qrcode,
            b.ivQrcode
        )

        b.tvUName.text = data.userInfo.nickname
        b.tvUShopName.text = data.userInfo.shopName
    }
    /**
     * Registered twice: as the ShareAction callback and as the listener handed to ShareUtils for
     * the bitmap share.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {

        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }

    }

}
