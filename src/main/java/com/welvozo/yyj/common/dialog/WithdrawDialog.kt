/*
 * Dialog that collects withdrawal account details and submits a withdrawal request. The chosen
 * payType decides the numeric user_type sent to the server and which input group is visible. All
 * fields are prefilled from the user's profile. Confirm reads every field, converts the amount
 * with AmountUtil.changeY2F and calls postWithdraw. On success it shows a toast, closes the dialog
 * and finishes the host activity, so the context passed in must be an Activity.
 */
package com.welvozo.yyj.common.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.welvozo.yyj.R
import com.welvozo.yyj.bean.resp.BaseResponse
import com.welvozo.yyj.bean.resp.UserInfoResponse
import com.welvozo.yyj.common.api.RetrofitServiceFactory
import com.welvozo.yyj.common.util.AmountUtil
import com.welvozo.yyj.common.util.RequestHelper
import com.welvozo.yyj.common.util.UserPrefs
import com.welvozo.yyj.ui.mine.WithdrawActivity

class WithdrawDialog(
    var _context: Context,
    var payType: WithdrawActivity.PayType,
    var price: String,
    var mineData: UserInfoResponse.UserInfo
) : FullWidthDialog(_context) {

    /**
     * Method code sent with the request: 1 for WX, 2 for ALI, 3 for BANK. It stays 1 for any other
     * payType.
     */
    var user_type = 1

    override fun onCreate() {
        val closeView = findViewById<ImageView>(R.id.dismiss)
        val layoutWx = findViewById<LinearLayout>(R.id.layout_wx)
        val accountWx = findViewById<EditText>(R.id.account_wx)
        val layoutAli = findViewById<LinearLayout>(R.id.layout_ali)
        val accountAli = findViewById<EditText>(R.id.account_ali)
        val layoutBank = findViewById<LinearLayout>(R.id.layout_bank)
        val accountBankNumber = findViewById<EditText>(R.id.account_bank_number)
        val accountBankAddress = findViewById<EditText>(R.id.account_bank_address)
        val accountBankName = findViewById<EditText>(R.id.account_bank_name)
        val confirm = findViewById<TextView>(R.id.confirm)

        // Every group is filled regardless of method; bank_info is read directly, so it must be
        // present on mineData.
        accountWx.setText(mineData.weixin_number)
        accountAli.setText(mineData.alipay_number)
        accountBankNumber.setText(mineData.bank_info.bank_number)
        accountBankAddress.setText(mineData.bank_info.bank_address)
        accountBankName.setText(mineData.bank_info.bank_name)

        // Each branch sets user_type and shows exactly one input group. The else branch keeps
        // user_type at 1 and leaves the groups as the layout defines them.
        when (payType) {
            WithdrawActivity.PayType.WX -> {
                user_type = 1
                layoutWx.visibility = View.VISIBLE
                layoutAli.visibility = View.GONE
                layoutBank.visibility = View.GONE
            }

            WithdrawActivity.PayType.ALI -> {
                user_type = 2
                layoutWx.visibility = View.GONE
                layoutAli.visibility = View.VISIBLE
                layoutBank.visibility = View.GONE
            }

            WithdrawActivity.PayType.BANK -> {
                user_type = 3
                layoutWx.visibility = View.GONE
                layoutAli.visibility = View.GONE
                layoutBank.visibility = View.VISIBLE
            }

            else -> {}
        }
        closeView.setOnClickListener {
            dismiss()
        }
        confirm.setOnClickListener {
            // Hidden fields are read too. For example, with ALI selected, the prefilled WeChat
            // number is still sent alongside the Alipay one.
            val wxNumber = accountWx.text.toString().trim()
            val aliNumber = accountAli.text.toString().trim()
            val cardNumber = accountBankNumber.text.toString().trim()
            val cardAddress = accountBankAddress.text.toString().trim()
            val cardName = accountBankName.text.toString().trim()
            val userTypeString = user_type.toString()
            // The amount string from the constructor is converted before sending; it is passed as
            // a string, as the service call expects.
            val quota = AmountUtil.changeY2F(price)
            postWithdraw(
                userTypeString, wxNumber, aliNumber, cardNumber,
                cardAddress, cardName, quota
            )
        }
    }

    /**
     * The arguments are forwarded in this order after the user id and token from UserPrefs, so the
     * order must match the service method's parameter order. The user_type parameter here hides
     * the field of the same name.
     */
    fun postWithdraw(
        user_type: String,
        weixin_number: String,
        alipay_number: String,
        bank_number: String,
        bank_address: String,
        bank_name: String,
        quota: String
    ) {
        RequestHelper.request(
            RetrofitServiceFactory.getService().postWithdraw(
                UserPrefs.getUserId(),
                UserPrefs.getToken(),
                user_type,
                weixin_number,
                alipay_number,
                bank_number,
                bank_address,
                bank_name,
                quota
            ),
            object : RequestHelper.RequestCallback<BaseResponse> {
                override fun onSuccess(resp: BaseResponse) {
                    ToastUtils.showLong("提现申请已在审核中，请等待...")
                    // The cast fails with ClassCastException if _context is not an Activity.
                    dismiss()
                    (_context as Activity).finish()
                }

                // Errors are handled only by RequestHelper, if at all; the dialog stays open and
                // the user can press confirm again.
                override fun onError(error: Throwable, msg: String, code: Int) {}
            }
        )
    }

    /**
     * Layout resource that FullWidthDialog inflates; the view ids looked up in onCreate must exist
     * in it.
     */
    override fun getContentView(): Int = R.layout.dialog_withdraw
}
