/*
 * Shows a titled page of rich text chosen by intent extras. initView reads TITLE for the toolbar
 * and TYPE into a field. initData passes that type to the presenter, which calls
 * qryRichTextSuccess to render the returned content into b.title.
 */
package com.welvozo.yyj.ui

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.ArticleResponse2
import com.welvozo.yyj.binding.ToolbarTitleBinding
import com.welvozo.yyj.ui.presenter.RichTextPresenter
import com.zzhoujay.richtext.RichText

class RichContentActivity : BaseActivity<RichContentActivity, RichTextPresenter, ToolbarTitleBinding>() {
    override fun createPresenter() = RichTextPresenter()
    override fun getLayoutId() = R.layout.activity_rich_content
    override fun initViewBinding(view: View) = ToolbarTitleBinding.bind(view)
    override fun initListener() {
    }
    /**
     * Filled from the TYPE extra in initView, which must run before initData for the query to use
     * it.
     */
    private var type = ""
    override fun initData() {
        presenter.qryRichText(type)
    }
    companion object {}

    override fun initView() : String?{
        val title = intent.getStringExtra("TITLE")
        // TYPE is required; if the extra is missing, !! throws a NullPointerException.
        type = intent.getStringExtra("TYPE")!!
        b.toolbar.setTitleName(title)
        return null
    }

    fun qryRichTextSuccess(data: ArticleResponse2.ArticleData) {
        RichText.from(data.content).into(b.title)
    }
}
