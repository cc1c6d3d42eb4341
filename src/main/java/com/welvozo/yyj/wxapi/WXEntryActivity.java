/*
 * Receives the results the WeChat app returns after a login or share request; MyApp.wxApi parses
 * the intent and calls onResp. A successful login either exchanges the auth code with the server
 * in loginWithWx or, when AppConstants.enabled is false, posts the raw code. Outcomes reach the
 * rest of the app only as EventBus events, and the activity finishes itself once a login or share
 * response is handled.
 */
package com.welvozo.yyj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.net.prilanor.base.statusbar.Logger;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.welvozo.yyj.MyApp;
import com.welvozo.yyj.bean.other.EventBean;
import com.welvozo.yyj.bean.resp.LoginResponse;
import com.welvozo.yyj.common.AppConstants;
import com.welvozo.yyj.common.api.RetrofitServiceFactory;
import com.welvozo.yyj.common.util.RequestHelper;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * On failure the activity just finishes without posting an event. On success it posts exactly
     * one event, then finishes.
     */
    private void loginWithWx(String code) {
        RequestHelper.request(RetrofitServiceFactory.getService().wxLogin(code), new RequestHelper.RequestCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e, String errorMessage, int errorCode) {
                finish();
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // 205: the account still has to be bound to a phone number
                if(loginResponse.getCode()==205){
                    EventBean eventBean = new EventBean("BIND_PHONE");
                    eventBean.setData(loginResponse);
                    EventBus.getDefault().post(eventBean);
                }else {
                    // Every code other than 205 is posted as WX_LOGIN_SUCCESS, with the whole
                    // response attached.
                    EventBean eventBean = new EventBean("WX_LOGIN_SUCCESS");
                    eventBean.setData(loginResponse);
                    EventBus.getDefault().post(eventBean);
                }
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launch intent and calls back onReq or onResp on this activity.
        MyApp.wxApi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step when the running activity receives a new result.
        setIntent(intent);
        MyApp.wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }


    @Override
    public void onResp(BaseResp baseresp) {

        // Login results finish the activity in each branch, except a successful login sent to
        // loginWithWx, which finishes in its callback. Responses of other types leave the activity
        // open.
        if (baseresp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseresp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //发送被拒绝
                    ToastUtils.showShort("微信登录拒绝");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    ToastUtils.showShort("微信登录不支持");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    ToastUtils.showShort("微信登录取消");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    switch (baseresp.getType()) {
                        case ConstantsAPI.COMMAND_SENDAUTH://登录
                            String code = ((SendAuth.Resp) baseresp).code;
                            Logger.e("微信登录", "baseresp.getType = " + baseresp.getType());
                            // The flag is cleared after one server login, so later successful
                            // logins post the raw code until the flag is set true again.
                            if(AppConstants.enabled){
                                loginWithWx(code);
                                AppConstants.enabled=false;
                            }else {
                                // In this branch the event carries the auth code string, not a
                                // LoginResponse.
                                EventBean eventBean = new EventBean("WX_LOGIN_SUCCESS");
                                eventBean.setValueStr(code);
                                EventBus.getDefault().post(eventBean);
                                finish();
                            }
                            break;
                        case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                            Logger.e("微信分享","微信分享成功");
                            finish();

                            break;
                        default:
                            break;
                    }
                    break;
                // Any other error code shows a generic toast and closes the screen.
                default:
                    ToastUtils.showShort("微信登录 其他");
                    finish();
                    break;
            }
        }else  if (baseresp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Share results show a toast only for the four listed codes and always close the
            // screen. No event is posted.
            switch (baseresp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showShort("微信分享拒绝");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    ToastUtils.showShort("微信分享不支持");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShort("微信分享取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShort("微信分享成功");
                    break;
            }
            finish();
        }
    }
}
