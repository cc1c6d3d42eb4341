/*
 * Lets the user bind a shop by choosing province, city, area and shop in cascading single-choice
 * dialogs. loadData asks the presenter for the region tree, which comes back through
 * qryCityDataSuccess; picking an area asks for that area's shops, which come back through
 * qryShopListSuccess. Each choice clears the ids and labels of every level below it, so a lower
 * level is never left paired with an old parent. The button sends the four ids to the presenter,
 * and onPause uses isBindSuccess to decide whether the stored login survives the screen closing.
 */
package com.welvozo.yyj.ui

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.Region
import com.welvozo.yyj.binding.ActivityBindShopBinding
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.presenter.BindShopPresenter2

class BindShopActivity : BaseActivity<BindShopActivity, BindShopPresenter2, ActivityBindShopBinding>() {
    /**
     * Shops of the picked area; set only by qryShopListSuccess, so showShopDialog checks
     * isInitialized first.
     */
    private lateinit var mShopList: List<IdNameListResponse.IdNameListData.IdNameItem>
    private lateinit var provinceBean:  Region
    private lateinit var cityBean: Region
    private lateinit var areaBean: Region
    /**
     * Province list; each Region's sub holds its cities, and each city's sub holds its areas.
     */
    private lateinit var regionList: List<Region>
    /**
     * Set by bindShopSuccess just before finish and read in onPause.
     */
    var isBindSuccess = false
    /**
     * An empty id means that level has not been chosen yet.
     */
    private var provinceId = ""
    private var cityId = ""
    private var areaId = ""
    private var shopId = ""
    private val dialogThemeRes = R.style.QMUI_Dialog
    override fun getLayoutId(): Int = R.layout.activity_bind_shop

    override fun createPresenter(): BindShopPresenter2 = BindShopPresenter2()

    override fun initTitle(): String? = null

    override fun initViewBinding(view: View): ActivityBindShopBinding = ActivityBindShopBinding.bind(view)

    private fun showAreaDialog() {
        // Area choices come from the selected city, so this does nothing until a city is picked
        // under the current province (a new province clears cityId); the check also stops the
        // lateinit access from throwing.
        if (!::cityBean.isInitialized || cityId.isEmpty()) {
            return
        }
        // Dialog items keep the order of cityBean.sub, so the clicked index maps straight back to
        // the Region.
        val list = cityBean.sub.map {
            it.shortname
        }
        QMUIDialog.CheckableDialogBuilder(this).apply {
            // -1 leaves no item pre-checked, even when a value was chosen before.
            checkedIndex = -1
            addItems(list.toTypedArray()) { dialog, which ->
                areaBean = cityBean.sub[which]
                b.tvArea.text =  areaBean.shortname
                areaId = areaBean.id
                b.tvShop.text = ""
                shopId = ""
                // Only an area choice starts a shop query, sending the ids of the three levels now
                // chosen.
                presenter.qryShopList(provinceBean.id, cityBean.id, areaBean.id)
                dialog.dismiss()
            }
        }.create(dialogThemeRes).show()
    }

    private fun showCityDialog() {
        // provinceBean stays unset until a province is picked, so the city dialog does nothing
        // before that.
        if (!::provinceBean.isInitialized) {
            return
        }
        val list = provinceBean.sub.map {
            it.shortname
        }
        QMUIDialog.CheckableDialogBuilder(this).apply {
            checkedIndex = -1
            addItems(list.toTypedArray()) { dialog, which ->
                cityBean = provinceBean.sub[which]
                b.tvCity.text =  cityBean.shortname
                cityId = cityBean.id
                b.tvArea.text = ""
                b.tvShop.text = ""
                areaId = ""
                shopId = ""
                dialog.dismiss()
            }
        }.create(dialogThemeRes).show()
    }

    private fun showProvinceDialog() {
        // regionList is set only in qryCityDataSuccess, so the province dialog does nothing until
        // the region data has arrived.
        if (!::regionList.isInitialized) {
            return
        }
        val list = regionList.map {
            it.shortname
        }
        QMUIDialog.CheckableDialogBuilder(this).apply {
            checkedIndex = -1
            addItems(list.toTypedArray()) { dialog, which ->
                provinceBean = regionList[which]
                b.tvProvince.text =  provinceBean.shortname
                provinceId = provinceBean.id
                b.tvCity.text = ""
                b.tvArea.text = ""
                b.tvShop.text = ""
                cityId = ""
                areaId = ""
                shopId = ""
                dialog.dismiss()
            }
        }.create(dialogThemeRes).show()
    }
    private fun showShopDialog() {
        // Filled by qryShopListSuccess only after an area has been picked; a new province or city
        // clears areaId, and the old area's shops are not offered.
        if (!::mShopList.isInitialized || areaId.isEmpty()) {
            return
        }
        val list = mShopList.map {
            it.name
        }
        QMUIDialog.CheckableDialogBuilder(this).apply {
            checkedIndex = -1
            addItems(list.toTypedArray()) { dialog, which ->
                shopId = mShopList[which].id
                b.tvShop.text = mShopList[which].name
                dialog.dismiss()
            }
        }.create(dialogThemeRes).show()
    }
    override fun loadData() {
        // The reply arrives in qryCityDataSuccess.
        presenter.qryCityData()
    }

    fun bindShopSuccess() {
        // The flag is set before finish, so the onPause that runs during finishing keeps
        // UserPrefs.
        isBindSuccess = true
        finish()
    }
    override fun bindListeners() {
        b.tvProvince.setOnClickListener {
            showProvinceDialog()
        }
        b.tvCity.setOnClickListener {
            showCityDialog()
        }
        b.tvArea.setOnClickListener {
            showAreaDialog()
        }
        b.tvShop.setOnClickListener {
            showShopDialog()
        }
        b.button.setOnClickListener {
            // Ids are passed as they stand, including empty ones for levels not yet chosen.
            presenter.bindShop(provinceId,  cityId,  areaId, shopId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving without a bound shop discards the stored login; going to the background does not
        if (isFinishing && !isBindSuccess){
            UserPrefs.clear()
        }
    }

    fun qryCityDataSuccess(list: List<Region>) {
        regionList = list
    }
    fun qryShopListSuccess(list: List<IdNameListResponse.IdNameListData.IdNameItem>) {
        mShopList = list
    }

}
