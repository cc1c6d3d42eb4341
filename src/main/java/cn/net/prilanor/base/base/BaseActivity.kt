package cn.net.prilanor.base.base

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * 继承自 BaseVBActivity 的 Activity
 */
abstract class BaseActivity<V: MvpView, P: MvpPresenter<V>, VB: ViewBinding> :
    BaseVBActivity<V, P, VB>() {
}
