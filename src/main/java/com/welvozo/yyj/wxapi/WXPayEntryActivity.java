/*
 * Receives WeChat payment results through MyApp.wxApi and shows a toast. On success it also posts
 * an EventBean named with the same success text. The activity finishes after every response,
 * whatever its type.
 */
package com.welvozo.yyj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.welvozo.yyj.MyApp;
import com.welvozo.yyj.bean.other.EventBean;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent delivers the parsed result to onResp; onNewIntent does the same when the
        // activity is reused.
        MyApp.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApp.wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            // ERR_OK means success; every other value is reported as a failure and posts no
            // event.
            if (resp.errCode==BaseResp.ErrCode.ERR_OK){
                ToastUtils.showShort("微信支付成功");
                EventBus.getDefault().post(new EventBean("微信支付成功"));
            }else {
                ToastUtils.showShort("微信支付失败");
            }
        }
        // Runs for every response type, so this screen never stays open after a callback.
        finish();
    }
}
