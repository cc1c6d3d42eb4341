/*
 * Shows one studio's details and its location on an AMap map, and can start driving navigation to
 * it. loadData asks MyStudioPresenter for the studio. qrySuccess then stores the data in mData,
 * fills the text and cover views, centres the camera and calls setMarkers. The location listener
 * set up in initMap keeps mLat and mLng current, and the navigate button combines them with mData
 * in startNavigation to open the AMap route page. mapHelper is lateinit and receives the pause,
 * resume and destroy callbacks, so initMap must run before any of those or qrySuccess.
 */
package com.welvozo.yyj.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import cn.net.prilanor.base.base.BaseActivity

import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.ShopDetailResponse
import com.welvozo.yyj.binding.ActivityMyStudioBinding
import com.welvozo.yyj.common.custom.NaviCallbackAdapter
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.common.util.MapHelper
import com.welvozo.yyj.ui.home.presenter.MyStudioPresenter

/**
 * 工作室
 */
@Deprecated("")
class MyStudioActivity : BaseActivity<MyStudioActivity, MyStudioPresenter, ActivityMyStudioBinding>() {
    /**
     * Null until qrySuccess runs; while it is null the navigate button returns without doing
     * anything.
     */
    private var mData: ShopDetailResponse.ShopDetailData? = null
    /**
     * Both stay 0.0 until the first location callback, and startNavigation uses them as the route
     * start; before a fix it gives no start, and the route page takes the current position.
     */
    private var mLng = 0.0
    private var mLat = 0.0
    /**
     * Created in initMap; a lifecycle override or qrySuccess reached before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapHelper: MapHelper // 地图帮助类

    private fun startNavigation(name: String, lat: String, lng: String) {
        // Only both coordinates being exactly 0.0 counts as no fix, so lat 0.0 with lng 116.4
        // still yields a start point.
        val start = if (mLat == 0.0 && mLng == 0.0) null else Poi("当前位置", LatLng(mLat, mLng), "")
        val end = Poi(name, LatLng(lat.toDouble(), lng.toDouble()), "")
        // The null between start and end passes no waypoints, and AmapNaviType.DRIVER plans a
        // driving route.
        val amapNaviParams = AmapNaviParams(start, null, end, AmapNaviType.DRIVER)
        amapNaviParams.setUseInnerVoice(true) // 使用导航自带的语音播报功能。
        AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, NaviCallbackAdapter()) // 路径规划页面。
    }

    override fun loadData() {
        presenter.qryMyStudio()
    }

    override fun getTitleText(): String? {
        return null
    }

    override fun initViews() {
        b.back.setOnClickListener { finish() }
        b.navigate.setOnClickListener {
            val data = mData ?: return@setOnClickListener
            startNavigation(data.name, data.lat, data.lng)
        }
    }

    override fun initMap(savedInstanceState: Bundle?) {
        mapHelper = MapHelper(this, b.mapView)
        mapHelper.onCreate(savedInstanceState)
        mapHelper.setOnAMapLocationListener(object : MapHelper.MapLocationListener {
            override fun onLocationChanged(location: AMapLocation) {
                // Each fix overwrites both fields, so only the latest one is used when the button
                // is pressed.
                mLat = location.latitude
                mLng = location.longitude
            }
        })
    }

    override fun initViewBinding(view: View): ActivityMyStudioBinding {
        return ActivityMyStudioBinding.bind(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper.onResume()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_my_studio
    }


    override fun createPresenter(): MyStudioPresenter {
        return MyStudioPresenter()
    }

    fun qrySuccess(data: ShopDetailResponse.ShopDetailData) {
        mData = data
        b.tvName.text = data.name //店铺名
        b.tvDistance.text = data.address //地址
        b.tvContent.text = data.content //内容......
        ImageLoader.loadImage(this, data.cover, b.ivCover)
        // The camera moves to the studio before the marker exists, because setMarkers adds the
        // marker only after the icon loads.
        mapHelper.aMap.animateCamera(
                CameraUpdateFactory.newLatLng(
                        LatLng(
                                data.lat.toDouble(),
                                data.lng.toDouble()
                        )
                )
        )
        setMarkers(data)
    }

    fun setMarkers(bean: ShopDetailResponse.ShopDetailData) {
        // Clearing runs at once, but the new marker is added later from Glide's callback. The map
        // shows no studio marker until the icon bitmap arrives, and none at all if the load never
        // completes.
        mapHelper.getAMap().clear(true)
        // The target asks Glide for a 70 by 70 pixel bitmap of the local drawable, which becomes
        // the marker icon.
        Glide.with(this).asBitmap().load(R.drawable.icon_bd_map2).into(object : SimpleTarget<Bitmap>(70, 70) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(bean.lat.toDouble(), bean.lng.toDouble()))
                markerOptions.title(bean.name)
                markerOptions.snippet("")
                markerOptions.draggable(false)
                markerOptions.setFlat(true)//设置marker平贴地图效果
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource))
                mapHelper.getAMap().addMarker(markerOptions)
            }
        })
    }
}
