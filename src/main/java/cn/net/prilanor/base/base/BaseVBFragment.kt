/*
 * Inflates a fragment's layout in onCreateView, binds it through the subclass and creates the
 * loading dialog, then runs its setup hooks from onViewCreated. The order is view setup
 * (afterViews, initViews), then listeners (initListeners, setRefreshListener), then loadData. b
 * and loadDialog are assigned before the view is returned, so every hook can use them.
 * setStatusBarColor works on the host activity and needs the fragment attached.
 */
package cn.net.prilanor.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jaeger.library.StatusBarUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Fragment 基类
 */
abstract class BaseVBFragment<V : MvpView, P : MvpPresenter<V>, VB : ViewBinding> : MvpFragment<V, P>() {

    lateinit var b: VB
    lateinit var loadDialog: QMUITipDialog

    /**
     * 初始化 TipDialog
     */
    open fun initTipDialog() {
        loadDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载中...")
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing the container with false applies the parent's layout params but leaves attaching
        // the view to the fragment manager.
        val view = inflater.inflate(getLayoutId(), container, false)
        b = initViewBinding(view)
        initTipDialog()
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after super.onViewCreated, so the binding and the returned view are already in
        // place.
        initView()
        initListener()
        initData()
    }

    /**
     * 设置View的点击事件
     */
    protected open fun initListener() {
        initListeners()
        setRefreshListener()
    }

    /**
     * 初始化相关数据
     */
    protected open fun initData() {
        loadData()
    }

    /**
     * 初始化一些view相关的操作，如Adapter
     */
    protected open fun initView() {
        afterViews()
        initViews()
    }

    // The same steps under the names subclasses override; each runs once, within its step above.
    protected open fun afterViews() {}
    protected open fun initViews() {}
    protected open fun initListeners() {}
    protected open fun setRefreshListener() {}
    protected open fun loadData() {}

    /**
     * 返回当前布局
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 返回 ViewBinding
     */
    protected abstract fun initViewBinding(view: View): VB

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(colorRes: Int) {
        // Needs the fragment attached, since activity!! below throws NullPointerException
        // otherwise. colorRes is a color resource id, and it is resolved to a color int before it
        // is applied.
        StatusBarUtil.setLightMode(activity)
        StatusBarUtil.setColorNoTranslucent(
            activity,
            ContextCompat.getColor(activity!!, colorRes)
        )
    }
}
