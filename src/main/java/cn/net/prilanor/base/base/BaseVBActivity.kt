/*
 * Builds an MVP activity's screen from a layout id and a binding the subclass makes from the
 * inflated view, then runs a fixed chain of setup steps in onCreate. The order is: status bar,
 * loading dialog, view setup, title hooks, listeners, then data. Each grouped step calls empty
 * hooks that subclasses override, so a subclass changes what runs but not when it runs. b and
 * loadDialog are lateinit and only assigned in onCreate, so reading either one earlier throws
 * UninitializedPropertyAccessException.
 */
package cn.net.prilanor.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jaeger.library.StatusBarUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Activity 基类
 */
abstract class BaseVBActivity<V : MvpView, P : MvpPresenter<V>, VB : ViewBinding> : MvpActivity<V, P>() {

    lateinit var b: VB
    lateinit var loadDialog: QMUITipDialog

    /**
     * 初始化沉浸式状态栏
     */
    private fun initStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * 初始化 TipDialog
     */
    open fun initTipDialog() {
        // The dialog is only created here and never shown; an override must still assign
        // loadDialog, or later use of it throws.
        loadDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载中...")
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null root, the root's layout_ attributes have no parent to apply to;
        // setContentView below supplies the window's own layout params.
        val view = LayoutInflater.from(this).inflate(getLayoutId(), null)
        b = initViewBinding(view)
        // initViewBinding must bind the view it was given, because its root becomes the content
        // view.
        setContentView(b.root)
        initStatusBar()
        initTipDialog()
        initView(savedInstanceState)
        // The title result is discarded here. Building the list calls all five hooks in order,
        // initTitle through getData, even when an earlier one is non-null. For example, initTitle
        // returning "A" still runs getData.
        getTitleText()
        initListener()
        initData()
    }

    /**
     * 设置View的点击事件
     */
    protected open fun initListener() {
        // Runs the four listener hooks in this fixed order, once per onCreate.
        bindListeners()
        setListener()
        initListeners()
        initViews()
    }

    /**
     * 获取相关数据
     */
    protected open fun initData() {
        loadData()
    }

    /**
     * 获取标题
     */
    protected open fun getTitleText(): String? =
        listOf(initTitle(), initView(), initIntentData(), readIntentId(), getData()).firstOrNull { it != null }

    /**
     * 初始化一些view相关的操作，如Adapter
     */
    protected open fun initView(bundle: Bundle?) {
        initMap(bundle)
        // Both hooks receive the same saved state, which is null on a first launch.
        initState(bundle)
    }

    // The same steps under the names subclasses override; each runs once, within its step above.
    protected open fun initMap(savedInstanceState: Bundle?) {}
    protected open fun initState(savedInstanceState: Bundle?) {}
    /**
     * Each title hook below defaults to null; getTitleText takes the first non-null value among
     * them.
     */
    protected open fun initTitle(): String? = null
    protected open fun initView(): String? = null
    protected open fun initIntentData(): String? = null
    protected open fun readIntentId(): String? = null
    protected open fun getData(): String? = null
    protected open fun bindListeners() {}
    protected open fun setListener() {}
    protected open fun initListeners() {}
    protected open fun initViews() {}
    protected open fun loadData() {}

    /**
     * 返回当前布局
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 返回 ViewBinding
     */
    protected abstract fun initViewBinding(view: View): VB
}
