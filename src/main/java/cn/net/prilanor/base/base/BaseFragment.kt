package cn.net.prilanor.base.base

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * 继承自 BaseVBFragment 的 Fragment
 */
abstract class BaseFragment<V : MvpView, P : MvpPresenter<V>, VB : ViewBinding> : BaseVBFragment<V, P, VB>() {
}
