/*
 * Starts Alipay and WeChat payments from one shared PayUtils object. newInstance creates that
 * object once but replaces the static context on every call, and the WeChat methods read that
 * context, so newInstance must run before wxPay. alipayPay runs the blocking Alipay call on a new
 * thread and posts the result map to PayHandler, which shows a toast and calls the stored
 * PayCallback. wxPay checks for WeChat, registers the app and hands WeChat a PayReq built from the
 * order fields it is given; the payment result is not handled here.
 */
package com.welvozo.yyj.common.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;
import java.util.Map;

/**
 * 微信支付宝支付Utils
 */
public class PayUtils {

    static PayUtils instance;
    static Context appContext;

    /**
     * Created with no Looper, so it delivers messages on the thread that constructed PayUtils;
     * Alipay results reach the callback there, not on the pay thread.
     */
    private PayHandler handler = new PayHandler();

    //判断是否有安装微信
    private boolean isWeixinInstalled(){
        // Reads the static appContext, which stays null until newInstance has run.
        IWXAPI api = WXAPIFactory.createWXAPI(appContext,null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled();
    }
    //判断是否有安装微信
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static PayUtils newInstance(Context context) {
        if(instance == null){
            instance = new PayUtils();
        }
        appContext = context;
        return instance;
    }



    /**
     * One field for all calls: a second alipayPay before the first finishes replaces it, and both
     * results then go to the newer callback.
     */
    PayCallback payCallback;//支付结果回调

    /**
     *  支付宝支付
     */
    public void alipayPay(final Activity activity, String orderInfo, PayCallback callback){
        this.payCallback = callback;
        // payV2 waits for the payment to end, so it runs on a separate thread and only the result
        // message crosses back to the handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;//支付宝
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private class PayHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 1){//支付宝
                Map<String ,String> result = (Map<String, String>) msg.obj;
                // Only a resultStatus of "9000" counts as success; any other status with an empty
                // "msg" is treated as a cancel and calls onPayFailed, while one with a non-empty
                // msg gets no toast and no callback.
                if(result != null && "9000".equals(result.get("resultStatus"))){
                    ToastUtils.showLong("支付成功");
                    if(payCallback != null){
                        payCallback.onPaySuccess();
                    }
                }else if(TextUtils.isEmpty(result.get("msg"))){
                    ToastUtils.showShort("取消支付");
                    if(payCallback != null){
                        payCallback.onPayFailed();
                    }
                }
            }
        }
    }

    public void wxPay(String prepayId, String timeStamp, String appId, String partnerId, String packageValue, String nonceStr, String sign){
         if(!isWeixinInstalled()){
             Toast.makeText(appContext,"对不起您还没安装微信",Toast.LENGTH_SHORT).show();
             return;
         }
        IWXAPI api = WXAPIFactory.createWXAPI(appContext,null);
        boolean isRegister = api.registerApp("YOUR_WECHAT_APP_ID");
        // If registration fails, no request is sent and the caller sees nothing beyond the later
        // install check.
        if(isRegister){
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId= prepayId;
            request.packageValue = packageValue;
            request.nonceStr= nonceStr;
            request.timeStamp= timeStamp;
            request.sign= sign;
            api.sendReq(request);

            Log.e("PayUtils","appId = " + request.appId);
            Log.e("PayUtils","partnerId = " + request.partnerId);
            Log.e("PayUtils","prepayId = " + request.prepayId);
            Log.e("PayUtils","packageValue = " + request.packageValue);
            Log.e("PayUtils","nonceStr = " + request.nonceStr);
            Log.e("PayUtils","timeStamp = " + request.timeStamp);
            Log.e("PayUtils","sign = " + request.sign);

        }
        if(!api.isWXAppInstalled()){
            Toast.makeText(appContext,"对不起您还没安装微信",Toast.LENGTH_SHORT).show();
        }
    }

    public interface PayCallback {
         void onPaySuccess();//支付成功
         void onPayFailed();//支付失败
    }
}
