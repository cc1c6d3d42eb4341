/*
 * Shows one house listing's detail screen: it reads the id from the launching Intent, asks
 * HouseDetailPresenter for the detail on each start, and fills banners, price text, two lists, map
 * markers and rich-text content when qryHouseDetailSuccess receives the result. Two tab rows get
 * the same four titles and share one listener, which keeps both indicators in step and scrolls b.k
 * to a section. A scroll listener shows b.m only once scrolling reaches b.l's top. Tapping a
 * nearby-place entry re-centres the map and redraws its markers, and a round counter drops icons
 * left over from earlier draws. mapHelper must be created in initMap, and the adapters in getData,
 * before any result arrives, because all three are lateinit.
 */
package com.welvozo.yyj.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import cn.net.prilanor.base.base.BaseActivity
import cn.net.prilanor.base.common.MediaActivity
import cn.net.prilanor.base.common.dialog.CommonDialog
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.stx.xhb.xbanner.transformers.Transformer
import com.welvozo.yyj.MyApp
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.other.BannerItem
import com.welvozo.yyj.bean.resp.HouseDetailResponse.HouseDetail
import com.welvozo.yyj.bean.resp.HouseDetailResponse.HouseDetail.NearbyPlace
import com.welvozo.yyj.bean.resp.HouseDetailResponse.HouseDetail.NearbyPlace.LngLat
import com.welvozo.yyj.bean.resp.HouseDetailResponse.HouseDetail.TeachInfoBean
import com.welvozo.yyj.common.ImagesActivity
import com.welvozo.yyj.binding.ActivityHouseDetailBinding
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.common.util.MapHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.home.presenter.HouseDetailPresenter
import com.zzhoujay.richtext.RichText

class HouseDetailActivity :
    BaseActivity<HouseDetailActivity, HouseDetailPresenter, ActivityHouseDetailBinding>() {

    /**
     * Assigned in initSeaMatch and initEducation; qryHouseDetailSuccess calls setNewData on both,
     * so those init methods must run first.
     */
    private lateinit var seaMatchAdapter: BaseQuickAdapter<NearbyPlace, BaseViewHolder>
    private lateinit var educationAdapter: BaseQuickAdapter<TeachInfoBean, BaseViewHolder>
    private lateinit var mapHelper: MapHelper
    /**
     * Stays null until the first successful load, so click handlers that read it return early
     * before then.
     */
    private var houseDetail: HouseDetail? = null

    /**
     * Empty until getData copies the Intent extra; every request and launched screen uses this
     * value.
     */
    private var houseId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_house_detail
    }

    override fun createPresenter(): HouseDetailPresenter {
        return HouseDetailPresenter()
    }

    override fun initViews() {}

    override fun initMap(savedInstanceState: Bundle?) {
        super.initMap(savedInstanceState)
        mapHelper = MapHelper(this, b.h)
        mapHelper.onCreate(savedInstanceState)
    }

    /**
     * The order matters: index 0 to 3 must match the when branches in tabListener that choose the
     * section to scroll to.
     */
    private val tabTitles = arrayOf("户型图", "周边教育", "周边配套", "楼盘介绍")

    /**
     * Returns the same array instance, so a caller that writes into it changes the titles used by
     * this screen.
     */
    fun getTabs(): Array<String> {
        return this.tabTitles
    }

    /**
     * Wraps each url in a BannerItem; the click handler below passes the full url list, not the
     * wrapped items.
     */
    private fun loadBanners(imgUrls: List<String>) {
        val datas: MutableList<BannerItem> = ArrayList()
        imgUrls.forEach {
            datas.add(BannerItem(it))
        }
        b.b.setPageTransformer(Transformer.Default)
        b.b.setBannerData(R.layout.item_banner, datas)
        // Called for each page; it finds R.id.img inside the inflated item_banner layout.
        b.b.loadImage { banner, model, view, position ->
            val imageView: ImageView = view.findViewById(R.id.img)
            ImageLoader.loadImage(this, (model as BannerItem).url, imageView)
        }
        // Tapping a banner image opens the browser over all of them at that image.
        b.b.setOnItemClickListener { banner, model, view, position ->
            startActivity(
                Intent(this, ImagesActivity::class.java)
                    .putStringArrayListExtra("IMAGES", ArrayList(imgUrls)).putExtra("position", position)
            )
        }
    }

    private fun initEducation() {
        // Starts with no data; the list is filled only when qryHouseDetailSuccess calls
        // setNewData.
        b.i.adapter = object : BaseQuickAdapter<TeachInfoBean, BaseViewHolder>(R.layout.item_education, null) {
            override fun convert(helper: BaseViewHolder, item: TeachInfoBean) {
                helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_type, item.type)
                    .setText(R.id.tv_distance, item.distance)
            }
        }.also { educationAdapter = it }
    }

    private fun initSeaMatch() {
        b.j.adapter = object : BaseQuickAdapter<NearbyPlace, BaseViewHolder>(R.layout.item_sea_match, null) {
            override fun convert(helper: BaseViewHolder, item: NearbyPlace) {
                ImageLoader.loadImage(this@HouseDetailActivity, item.icon, helper.getView<ImageView>(R.id.img))
                helper.setText(R.id.tv_name, item.name)
            }
        }.also {
            seaMatchAdapter = it
            // The map is centred on the first point of the tapped entry, and every point of that
            // entry gets a marker; an entry whose lnglat is empty is not guarded here.
            seaMatchAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    val data = adapter.data[position] as NearbyPlace
                    centreOn(data.lnglat[0])
                    setMarkers(data.lnglat)
                }
        }
    }

    override fun getData(): String? {
        // The "id" extra is required; the !! throws if the launching Intent lacks it.
        houseId = intent.getStringExtra("id")!!
        // Both rows get the same titles in the same order, so a tab position means the same
        // section in either row.
        b.l.addTab(b.l.newTab().setText(tabTitles[0]))
        b.l.addTab(b.l.newTab().setText(tabTitles[1]))
        b.l.addTab(b.l.newTab().setText(tabTitles[2]))
        b.l.addTab(b.l.newTab().setText(tabTitles[3]))
        b.m.addTab(b.m.newTab().setText(tabTitles[0]))
        b.m.addTab(b.m.newTab().setText(tabTitles[1]))
        b.m.addTab(b.m.newTab().setText(tabTitles[2]))
        b.m.addTab(b.m.newTab().setText(tabTitles[3]))
        initSeaMatch()
        initEducation()
        return ""
    }

    override fun initListeners() {
        // One shared listener, so selecting in either row drives the same scroll and keeps the
        // other row's indicator aligned.
        b.l.setOnTabSelectedListener(tabListener)
        b.m.setOnTabSelectedListener(tabListener)
        // With b.l.top at 800, scrollY 799 hides b.m and 800 shows it.
        b.k.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY >= b.l.top) {
                b.m.visibility = View.VISIBLE
            } else {
                b.m.visibility = View.GONE
            }
        })
        b.e.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (houseDetail == null) return
                startActivity(
                    Intent(
                        this@HouseDetailActivity, MediaActivity::class.java
                    ).putExtra("url", houseDetail!!.allPlanImage)
                )
            }

        })
        b.F.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (houseDetail == null) return
                // An empty or null shareInfo opens the poster screen for this house; any other
                // text is shown as a toast instead.
                if (houseDetail!!.shareInfo.isNullOrEmpty()) {
                    startActivity(
                        Intent(
                            this@HouseDetailActivity,
                            PosterActivity::class.java
                        ).putExtra("id", houseId)
                    )
                } else {
                    ToastUtils.showShort(houseDetail!!.shareInfo)
                }
            }

        })
        b.u.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@HouseDetailActivity, StudioActivity::class.java))
            }

        })
        // b.v and b.w open the same screen with the same id.
        b.v.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@HouseDetailActivity, InvestEvaluateActivity::class.java
                    ).putExtra("id", houseId)
                )
            }

        })
        b.w.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@HouseDetailActivity, InvestEvaluateActivity::class.java
                    ).putExtra("id", houseId)
                )
            }

        })
        b.t.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@HouseDetailActivity, PlanPayActivity::class.java
                    ).putExtra("id", houseId)
                )
            }

        })
        b.p.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Logged-out users are sent to login and no request is made; the tap must be
                // repeated after logging in.
                if (!UserPrefs.isLogin()) {
                    MyApp.goLogin()
                    return
                }
                presenter.postAppointment(houseId)
            }

        })
    }

    override fun initViewBinding(view: View): ActivityHouseDetailBinding {
        return ActivityHouseDetailBinding.bind(view)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so returning from another screen requests the
        // detail again and redraws everything.
        presenter.qryHouseDetail(houseId)
    }

    /**
     * Tapping the dialog's close icon finishes this activity as well.
     */
    fun postAppointmentSuccess() {
        CommonDialog.Builder(this).setContentView(R.layout.dialog_appointment_success)
            .setOnClickListener(R.id.iv_close) { finish() }.create()
            .show()
    }

    fun qryHouseDetailSuccess(data: HouseDetail) {
        houseDetail = data
        loadBanners(data.images)
        b.B.text = data.statusName
        b.x.text = data.name
        // For example, address "A" and createTime "B" give "A | B".
        b.r.text = data.address + " | " + data.createTime
        // create() writes the styled text into b.D itself
        SpanUtils.with(b.D).append("参考价格: ")
            .append("¥").setFontSize(16, true)
            .append(data.areaUnitPrice.toString())
            .append("/m²").setFontSize(16, true)
            .create().toString()
        // The total price is placed between two fixed Chinese strings without formatting.
        b.C.text = "约" + data.areaTotalPrice + "万"
        b.z.text = data.nearYear
        b.E.text = data.rateYearZu
        // b.d is hidden when nearYear is an empty string.
        b.d.visibility = if (data.nearYear.isEmpty()) View.GONE else View.VISIBLE

        // Hides b.g when there is no plan image; b.e's click handler still checks houseDetail, not
        // this image.
        if (data.allPlanImage.isNullOrEmpty()) {
            b.g.visibility = View.GONE
        } else {
            b.g.visibility = View.VISIBLE
            ImageLoader.loadImage(this, data.allPlanImage, b.e)
        }

        // This second banner uses houseImage; unlike loadBanners, a tap opens MediaActivity with
        // only the tapped url.
        val datas: MutableList<BannerItem> = ArrayList()
        data.houseImage.forEach {
            datas.add(BannerItem(it))
        }
        b.c.setPageTransformer(Transformer.Default)
        b.c.setBannerData(R.layout.item_banner, datas)
        b.c.loadImage { banner, model, view, position ->
            val imageView: ImageView = view.findViewById(R.id.img)
            ImageLoader.loadImage(this, (model as BannerItem).url, imageView)
        }
        b.c.setOnItemClickListener { banner, model, view, position ->
            startActivity(
                Intent(
                    this@HouseDetailActivity, MediaActivity::class.java
                ).putExtra("url", (model as BannerItem).url)
            )
        }

        educationAdapter.setNewData(data.teachInfo)
        seaMatchAdapter.setNewData(data.seaMatching)
        // On load, the first nearby entry's markers and position are shown; with no entries the
        // map keeps its previous state.
        if (data.seaMatching.isNotEmpty()) {
            setMarkers(data.seaMatching[0].lnglat)
            centreOn(data.seaMatching[0].lnglat[0])
        }
        // Renders data.content as rich text into b.A.
        RichText.from(data.content).into(b.A)
    }

    /** Moves the camera to the point; a point without coordinates leaves it where it is. */
    private fun centreOn(point: LngLat) {
        if (point.lat.isEmpty() || point.lng.isEmpty()) return
        mapHelper.aMap.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(point.lat.toDouble(), point.lng.toDouble())
            )
        )
    }

    /**
     * Counts calls to setMarkers, so a finished icon load can tell whether its call is still the
     * newest.
     */
    private var markerRound = 0

    fun setMarkers(list: List<LngLat>) {
        // All existing markers are cleared, so only the tapped entry's points remain; icons of an
        // earlier call that arrive later are dropped.
        mapHelper.aMap.clear(true)
        // For example, a first call takes round 1 and a second call takes round 2; an icon from
        // round 1 that finishes afterwards sees 1 != 2 and adds nothing.
        val round = ++markerRound
        list.forEach {
            // Points with an empty lat or lng are skipped without a marker, and the other points
            // are still drawn.
            if (it.lat.isEmpty() || it.lng.isEmpty()) return@forEach
            Glide.with(this).asBitmap().load(R.drawable.icon_location)
                .into(object : SimpleTarget<Bitmap>(60, 60) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (round != markerRound) return
                        val options = MarkerOptions()
                        val latlng = LatLng(it.lat.toDouble(), it.lng.toDouble())
                        //坐标
                        options.position(latlng)
                        //标题
                        options.title(it.name)
                        options.snippet("")
                        //是否可拖动
                        options.draggable(false)
                        //是否平贴地图
                        options.setFlat(true)
                        //图标
                        options.icon(BitmapDescriptorFactory.fromBitmap(resource))
                        mapHelper.aMap.addMarker(options)
                    }
                })
        }
    }

    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Both rows' indicators move to the chosen position, whichever row was tapped.
            b.l.setScrollPosition(tab.position, 0f, true)
            b.m.setScrollPosition(tab.position, 0f, true)
            when (tab.position) {
                // The target is the section's top minus b.m's measured height; with b.f.top at
                // 1200 and a height of 120, the scroll goes to 1080.
                0 -> b.k.smoothScrollTo(0, b.f.top - b.m.measuredHeight)
                1 -> b.k.smoothScrollTo(0, b.s.top - b.m.measuredHeight)
                2 -> b.k.smoothScrollTo(0, b.y.top - b.m.measuredHeight)
                3 -> b.k.smoothScrollTo(0, b.q.top - b.m.measuredHeight)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }

    override fun onDestroy() {
        super<BaseActivity>.onDestroy()
        // mapHelper receives the same lifecycle calls as the activity: onCreate in initMap, then
        // onResume, onPause and onDestroy here.
        mapHelper.onDestroy()
    }

    override fun onPause() {
        super<BaseActivity>.onPause()
        mapHelper.onPause()
    }

    override fun onResume() {
        super<BaseActivity>.onResume()
        mapHelper.onResume()
    }
}
