/*
 * Shows a studio profile with logo, rating, owner, rich-text content, contact and address, and
 * marks its position on an AMap map. loadData asks MyStudioPresenter2 for the data, and qrySuccess
 * fills every view, centres the camera and calls setMarkers. It keeps no copy of the data and has
 * no location tracking or navigation. mapHelper is lateinit and gets the pause, resume and destroy
 * callbacks, so initMap has to run before them.
 */
package com.welvozo.yyj.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import cn.net.prilanor.base.base.BaseActivity

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.ShopDetailResponse
import com.welvozo.yyj.binding.ActivityMyStudio2Binding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.common.util.MapHelper
import com.welvozo.yyj.ui.home.presenter.MyStudioPresenter2
import com.zzhoujay.richtext.RichText

class MyStudioActivity2 : BaseActivity<MyStudioActivity2, MyStudioPresenter2, ActivityMyStudio2Binding>() {

    private lateinit var mapHelper: MapHelper // 地图帮助类

    override fun loadData() {
        presenter.qryMyStudio()
    }

    override fun getTitleText(): String? {
        return null
    }

    override fun initViews() {
        b.back.setOnClickListener { finish() }
    }

    override fun initMap(savedInstanceState: Bundle?) {
        // The base implementation runs first; then the helper is created and given the saved state
        // before any map call.
        super.initMap(savedInstanceState)
        mapHelper = MapHelper(this, b.mapView)
        mapHelper.onCreate(savedInstanceState)
    }

    override fun initViewBinding(view: View): ActivityMyStudio2Binding {
        return ActivityMyStudio2Binding.bind(view)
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
        return R.layout.activity_my_studio2
    }


    override fun createPresenter(): MyStudioPresenter2 {
        return MyStudioPresenter2()
    }

    fun qrySuccess(data: ShopDetailResponse.ShopDetailData) {
        ImageLoader.loadImage(this, data.logo, b.ivLogo)
        b.tvName.text = data.name
        b.rating.setStar(data.star)
        b.tvUName.text = data.nickname
        ImageLoader.loadImage(this, data.headimg, b.ivHead)
        // content is rendered through RichText rather than assigned as plain text, so markup in it
        // is interpreted in tvContent.
        RichText.from(data.content).into(b.tvContent)
        b.tvEmail.text = data.email
        b.tvLocation.text = data.address
        b.tvDesc.text = data.desc
        // The same address fills both tvLocation and tvLocation1.
        b.tvLocation1.text = data.address

        // lat and lng are strings; a non-numeric value throws NumberFormatException here, before
        // setMarkers is reached.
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
        // The marker is added only when Glide delivers the 70 by 70 icon, so between clearing and
        // that callback the map has no studio marker.
        mapHelper.getAMap().clear(true)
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
