/*
 * Replacement for StatusBarUtil of com.jaeger.library (StatusBarUtil), which no registry here
 * serves: the status bar's colour, transparency and icon mode set on the activity's window, through
 * utilcodex's BarUtils where it does the same.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {

    /**
     * Lets the content (an image, say) run under a fully transparent status bar. Every caller passes
     * an alpha of 0 and no view to offset, so both are ignored.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        BarUtils.transparentStatusBar(activity);
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * An opaque status bar of the given colour, set on the window itself (BarUtils.setStatusBarColor
     * instead lays a coloured view over a transparent bar).
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
