// Stand-in for AMap's AmapNaviPage, which opens AMap's route planning page. That page needs
// AMap's native map and navigation engine, built for Android devices only: here the route asked
// for is recorded (getLastRoute) and the callback hears onInitNaviFailure, as when navigation
// cannot start.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams lastRoute;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastRoute = params;
        if (callback != null) {
            callback.onInitNaviFailure();
        }
    }

    /** The route of the last showRouteActivity call, or null before any. */
    public AmapNaviParams getLastRoute() {
        return lastRoute;
    }
}
