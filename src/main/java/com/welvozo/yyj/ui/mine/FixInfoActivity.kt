/*
 * Lets the user edit a single text value passed in under the "data" extra and hands the edited
 * value back to the caller. The field is prefilled with the cursor at the end. The submit button
 * sends the trimmed text to FixInfoPresenter. postUpdateInfoSuccess returns the text as an OK
 * result under the same key and closes the screen.
 */
package com.welvozo.yyj.ui.mine

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import cn.net.prilanor.base.base.BaseActivity
import cn.net.prilanor.base.statusbar.StatusBarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welvozo.yyj.R
import com.welvozo.yyj.binding.FixInfoBinding
import com.welvozo.yyj.ui.presenter.FixInfoPresenter

class FixInfoActivity : BaseActivity<FixInfoActivity, FixInfoPresenter, FixInfoBinding>() {
    public override fun getLayoutId(): Int {
        return R.layout.activity_fix_text
    }

    override fun initView(): String? {

        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_white))
        val currentText = intent.getStringExtra("data")
        // The keyboard request is posted with a 200 ms delay rather than called directly inside
        // initView.
        b.etText.postDelayed({
            KeyboardUtils.showSoftInput(b.etText)
        }, 200)
        b.etText.setText(currentText)
        // Puts the cursor after the prefilled text, so typing appends to it; with "abc" the
        // selection index is 3.
        b.etText.setSelection(b.etText.text.toString().length)
        return null
    }

    override fun setListener() {
        b.backButton.setOnClickListener { onBackPressed() }
        b.submitButton.setOnClickListener {
            // Only the trimmed text is sent, so "  name " goes out as "name".
            presenter.postUpdateInfo(b.etText.text.toString().trim())
        }
    }


    override fun createPresenter(): FixInfoPresenter {
        return FixInfoPresenter()
    }

    override fun loadData() {

    }

    override fun initViewBinding(view: View): FixInfoBinding {
        return FixInfoBinding.bind(view)
    }

    fun postUpdateInfoSuccess() {
        ToastUtils.showShort("修改成功")
        val intent = Intent()
        // The value is read from the field again here rather than kept from the submit click, and
        // it is trimmed the same way as on submit.
        intent.putExtra("data", b.etText.text.toString().trim())
        setResult(RESULT_OK, intent)
        finish()

    }
}
