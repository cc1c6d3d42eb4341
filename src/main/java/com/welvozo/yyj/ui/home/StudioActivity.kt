/*
 * Displays studio locations as a list beside a map and lets the user recenter on one or get a
 * route to it. The presenter's query ends in qrySuccess, which fills the adapter, then centers the
 * map on the first item and marks it. Tapping a row does the same for the tapped item, and the
 * row's navigation button opens route planning through startNavi. Location updates from MapHelper
 * keep mLat/mLng current for that route, and the lifecycle overrides forward onResume, onPause and
 * onDestroy to MapHelper.
 */
package com.welvozo.yyj.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.LocationListResponse.LocationListData.LocationItem
import com.welvozo.yyj.binding.ImageMapListBinding
import com.welvozo.yyj.common.custom.NaviCallbackAdapter
import com.welvozo.yyj.common.util.MapHelper
import com.welvozo.yyj.ui.home.presenter.StudioPresenter

class StudioActivity :BaseActivity<StudioActivity,StudioPresenter,ImageMapListBinding>(){
    override fun createPresenter(): StudioPresenter {
        return StudioPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.image_map_list
    }

    override fun initViewBinding(view: View): ImageMapListBinding {
        return ImageMapListBinding.bind(view)
    }

    private lateinit var mapHelper: MapHelper
    /**
     * Set inside initView's apply block so qrySuccess can reach the adapter; since it is lateinit,
     * a qrySuccess call before initView would throw.
     */
    private lateinit var mAdapter:BaseQuickAdapter<LocationItem, BaseViewHolder>
    /**
     * mLat/mLng stay 0.0 until the first location callback; navigation opened before a fix leaves
     * the start to the route page, which then takes the current position.
     */
    private var mLat:Double=0.0
    private var mLng:Double=0.0


    override fun initData() {
        presenter.qryShopStudioList()
    }

    override fun initListener() {
        b.image.setOnClickListener {
            finish()
        }
    }
    override fun initView(): String? {
        // Starts with null data, so the list is empty until qrySuccess calls setNewData. convert
        // binds name and address and registers the daohang child; without that registration the
        // child click listener below would not fire.
        b.recyclerView.adapter= object:BaseQuickAdapter<LocationItem,BaseViewHolder>(R.layout.home_image_item,null){
            override fun convert(helper: BaseViewHolder, item: LocationItem) {
                helper.addOnClickListener(R.id.daohang)
                    .setText(R.id.title,item.name)
                    .setText(R.id.desc,item.address)
            }
        }.apply {
            this@StudioActivity.mAdapter=this
            emptyView = LayoutInflater.from(this@StudioActivity).inflate(R.layout.empty_layout, null)
            setOnItemClickListener { adapter, view, position ->
                val item=adapter.data[position] as LocationItem
                mapHelper.aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(item.lat.toDouble(), item.lng.toDouble())))
                setMarkers(item)
            }
            setOnItemChildClickListener { adapter, view, position ->
                if(view.id==R.id.daohang){
                    val item=adapter.data[position] as LocationItem
                    startNavi(item.name,item.lat,item.lng)
                }
            }
        }
        return null
    }
    override fun initState(savedInstanceState: Bundle?) {
        mapHelper= MapHelper(this,b.map)
        mapHelper.onCreate(savedInstanceState)
        mapHelper.setOnAMapLocationListener(object:MapHelper.MapLocationListener{
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                mLat=aMapLocation.latitude
                mLng=aMapLocation.longitude
            }
        })
    }
    fun qrySuccess(list:List<LocationItem>){
        mAdapter.setNewData(list)
        // Returns after setNewData so the empty view shows and the map stays as it is; reading
        // list[0] on an empty list would throw IndexOutOfBoundsException.
        if (list.isEmpty()) return
        mapHelper.aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(list[0].lat.toDouble(), list[0].lng.toDouble())))
        setMarkers(list[0])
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

    /**
     * Counts setMarkers calls; each call captures its own value so a late icon load can tell it is
     * stale.
     */
    private var markerRound = 0

    fun setMarkers(bean: LocationItem) {
        // Clearing first, and dropping the icon of an earlier call that arrives later, keeps only
        // the latest studio's marker on the map.
        mapHelper.aMap.clear(true)
        // Example: calls for A then B give rounds 1 and 2; if A's bitmap arrives after B's call, 1
        // != 2 and A's marker is skipped.
        val round = ++markerRound
        // Glide loads the drawable as a 70 by 70 pixel bitmap and calls onResourceReady
        // asynchronously, which is why the round check is needed.
        Glide.with(this).asBitmap().load(R.drawable.home_mark).into(object : SimpleTarget<Bitmap>(70, 70) {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                if (round != markerRound) return
                val options = MarkerOptions()
                options.position(LatLng(bean.lat.toDouble(), bean.lng.toDouble()))
                options.title(bean.name)
                options.snippet("")
                options.draggable(false)
                options.setFlat(true)
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                mapHelper.aMap.addMarker(options)
            }
        })
    }

    // Opens AMap route planning from the last known location to the given point
    private fun startNavi(name:String, lat:String, lng:String){
        val startPoi = if (mLat == 0.0 && mLng == 0.0) null else Poi("当前位置", LatLng(mLat, mLng), "")
        val endPoi = Poi(name, LatLng(lat.toDouble(), lng.toDouble()), "")
        // No waypoints are passed, and the route is planned for driving with the built-in voice
        // guidance enabled.
        val params = AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER).apply {
            setUseInnerVoice(true)
        }
        AmapNaviPage.getInstance().showRouteActivity(this, params, NaviCallbackAdapter())
    }
}
