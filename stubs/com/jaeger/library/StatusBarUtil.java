/*
 * Replacement for StatusBarUtil of com.jaeger.library (StatusBarUtil), which no registry here
 * serves: the status bar's colour, translucency and icon mode set on the activity's window.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {

    /**
     * Lets the content (an image, say) run under the status bar, which is shaded black at
     * statusBarAlpha (0 to 255; 0 is fully transparent). needOffsetView, if given, is moved down by
     * the status bar's height so it stays clear of it.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = showBarBackground(activity);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams()).topMargin += BarUtils.getStatusBarHeight();
            needOffsetView.requestLayout();
        }
    }

    /** Dark status bar icons, for a light bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** An opaque status bar of the given colour. */
    public static void setColorNoTranslucent(Activity activity, int color) {
        showBarBackground(activity).setStatusBarColor(color);
    }

    private static Window showBarBackground(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
