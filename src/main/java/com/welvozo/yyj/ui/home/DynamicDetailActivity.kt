/*
 * Shows one news item: readIntentId stores the "id" extra, loadData passes it to the presenter's
 * qryRichText, and qryRichTextSuccess then fills the title, time and cover image and renders the
 * rich-text body into a text view.
 */
package com.welvozo.yyj.ui.home

import android.view.View
import cn.net.prilanor.base.base.BaseActivity
import com.welvozo.yyj.R
import com.welvozo.yyj.binding.DetailScrollBinding
import com.welvozo.yyj.bean.resp.ArticleResponse
import com.welvozo.yyj.common.util.ImageLoader
import com.welvozo.yyj.ui.home.presenter.DynamicDetailPresenter
import com.zzhoujay.richtext.RichText

/**
 * @Description: 动态详情
 */
class DynamicDetailActivity :
    BaseActivity<DynamicDetailActivity, DynamicDetailPresenter, DetailScrollBinding>() {

    private var dynamicId: String = ""

    override fun getLayoutId(): Int = R.layout.activity_dynamic_detail

    override fun createPresenter(): DynamicDetailPresenter = DynamicDetailPresenter()

    override fun readIntentId(): String? {
        // The !! throws if the launching intent has no "id" string extra; DynamicListActivity
        // always supplies one.
        dynamicId = intent.getStringExtra("id")!!
        return null
    }

    override fun initViewBinding(view: View): DetailScrollBinding = DetailScrollBinding.bind(view)

    override fun initListeners() {

    }

    override fun loadData() {
        presenter.qryRichText(dynamicId)
    }

    fun qryRichTextSuccess(data: ArticleResponse.ArticleData) {
        b.descText.text = data.title
        b.timeText.text = data.createTime
        ImageLoader.loadImage(this@DynamicDetailActivity, data.cover, b.image)
        // RichText parses the content markup and draws the formatted result into the view bound as
        // nameText.
        RichText.from(data.content).into(b.nameText)
    }
}
