/*
 * Sets up process-wide services when the app starts, and keeps the Application in a static field
 * so code without a Context can reach it or open the login screen. onCreate initialises the
 * utility library, the network-state manager, the WeChat API and the image picker's loader. It
 * then installs a lifecycle callback that turns away screens needing a login. getCtx and goLogin
 * depend on onCreate having run; before that, ctx is null.
 */
package com.welvozo.yyj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.net.prilanor.base.network.NetStateManager1;

import com.bilibili.boxing.loader.BoxingMediaLoader;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvozo.yyj.common.AppConstants;
import com.welvozo.yyj.common.image.GlideImageLoader;
import com.welvozo.yyj.common.util.UserPrefs;
import com.welvozo.yyj.ui.MobileLoginActivity;

import java.util.Arrays;

public class MyApp extends Application {

    /**
     * Set in onCreate and read by getCtx and goLogin.
     */
    private static MyApp ctx;

    /**
     * WeChat API registered once for login, binding and pay.
     */
    public static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of the setup, so anything that setup calls can already use
        // getCtx.
        ctx = this;
        // utilcodex's own provider does this at start on a device; this host creates no providers
        Utils.init(this);
        NetStateManager1.getDefault().init(this);
        // The same id is passed to createWXAPI and to registerApp; the true argument asks the SDK
        // to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // the image picker (Boxing) draws its thumbnails with it
        BoxingMediaLoader.getInstance().init(new GlideImageLoader());
        // the screens AppConstants lists need a login first
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs before the screen is shown. It compares simple class names only, so a
                // screen is gated whenever its simple name is in the list, whatever its package.
                if (!UserPrefs.isLogin() && Arrays.asList(AppConstants.ActivityNames.simpleNames)
                        .contains(activity.getClass().getSimpleName())) {
                    // Login is opened before the gated screen is finished, so that screen never
                    // shows to a user who is not logged in.
                    goLogin();
                    activity.finish();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getCtx() {
        return ctx;
    }

    /**
     * The start comes from the Application context, not from an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required; without it Android throws.
     */
    public static void goLogin() {
        ctx.startActivity(new Intent(ctx, MobileLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
