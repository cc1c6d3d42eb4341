/*
 * Shows the user's current province, city and area, lets them pick a shop in that area, and
 * submits the choice. loadData asks the presenter for user info. qryMineInfoSuccess stores the
 * region ids and requests that area's shop list, which qryShopListSuccess keeps for the picker.
 * The bind button sends whichever ids are held at that moment, and bindShopSuccess shows a toast
 * and closes the screen.
 */
package com.welvozo.yyj.ui

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.welvozo.yyj.R
import com.welvozo.yyj.binding.ActivityBindShopBinding
import com.welvozo.yyj.bean.resp.IdNameListResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.ui.presenter.BindShopPresenter

class BindOnlyShopActivity : BaseActivity<BindOnlyShopActivity, BindShopPresenter, ActivityBindShopBinding>() {
    /**
     * The region ids are set only in qryMineInfoSuccess and shopId only through the picker, so all
     * four stay empty until those run.
     */
    private var provinceId = ""
    private var cityId = ""
    private var areaId = ""
    private var shopId = ""
    private var shopList: List<IdNameListResponse.IdNameListData.IdNameItem>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_bind_shop
    }

    override fun initViewBinding(view: View): ActivityBindShopBinding {
        return ActivityBindShopBinding.bind(view)
    }

    override fun createPresenter(): BindShopPresenter {
        return BindShopPresenter()
    }

    override fun loadData() {
        presenter.qryMineInfo()
    }

    override fun initTitle(): String? {
        b.ivBack.visibility = View.VISIBLE
        // The region fields get no click listeners here; clearing their drawables leaves them as
        // plain labels filled from the user info.
        b.tvProvince.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        b.tvCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        b.tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        return null
    }

    override fun bindListeners() {
        b.ivBack.setOnClickListener {
            finish()
        }
        b.tvShop.setOnClickListener {
            showShopPicker()
        }
        b.button.setOnClickListener {
            presenter.bindShop(provinceId, cityId, areaId, shopId)
        }
    }

    fun qryMineInfoSuccess(data: UserInfoResponse.UserInfo) {
        provinceId = data.province
        cityId = data.city
        areaId = data.area
        b.tvProvince.text = data.provinceName
        b.tvCity.text = data.cityName
        b.tvArea.text = data.areaName
        presenter.qryShopList(provinceId, cityId, areaId)
    }

    fun qryShopListSuccess(list: List<IdNameListResponse.IdNameListData.IdNameItem>) {
        shopList = list
    }

    private fun showShopPicker() {
        // Until the shop list has arrived, tapping the shop field does nothing.
        shopList ?: return
        val items = arrayListOf<String>()
        for (item in shopList!!) {
            items.add(item.name)
        }
        // Index -1 leaves no item pre-checked. which indexes items, built in shopList order, so
        // picking the second name stores the id of shopList[1].
        QMUIDialog.CheckableDialogBuilder(this)
            .setCheckedIndex(-1)
            .addItems(items.toTypedArray()) { dialog, which ->
                shopId = shopList!![which].id
                b.tvShop.text = shopList!![which].name
                dialog.dismiss()
            }
            .create(dialogThemeId)
            .show()
    }

    private val dialogThemeId = R.style.DialogTheme

    fun bindShopSuccess() {
        ToastUtils.showShort("绑定成功")
        finish()
    }
}
