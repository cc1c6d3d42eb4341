/*
 * Shows a housing activity's rich content. readIntentId stores the "id" extra, loadData asks the
 * presenter for it, and qryRichTextSuccess puts the title in the toolbar and renders the body into
 * the content view.
 */
package com.welvozo.yyj.ui.home

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.ArticleResponse
import com.welvozo.yyj.binding.ToolbarTitleBinding
import com.welvozo.yyj.ui.home.presenter.HouseActivityDetailPresenter
import com.zzhoujay.richtext.RichText

/**
 * @Description: 房源活动详情
 */
class HouseActivityDetailActivity :
    BaseActivity<HouseActivityDetailActivity, HouseActivityDetailPresenter, ToolbarTitleBinding>() {

    private var contentId: String = ""

    override fun getLayoutId(): Int = R.layout.activity_rich_content

    override fun createPresenter(): HouseActivityDetailPresenter = HouseActivityDetailPresenter()

    override fun readIntentId(): String? {
        // The !! throws if the launching intent has no "id" string extra.
        contentId = intent.getStringExtra("id")!!
        return null
    }

    override fun initViewBinding(view: View): ToolbarTitleBinding = ToolbarTitleBinding.bind(view)

    override fun initListeners() {

    }

    override fun loadData() {
        presenter.qryRichText(contentId)
    }

    fun qryRichTextSuccess(data: ArticleResponse.ArticleData) {
        b.toolbar.setTitleName(data.title)
        // The rendered body goes into the view bound as title, while the plain title text is shown
        // in the toolbar.
        RichText.from(data.content).into(b.title)
    }
}
