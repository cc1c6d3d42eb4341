/*
 * Forwards a screen's create, resume, pause and destroy calls to its MapView. It also owns an
 * AMapLocationClient whose fixes go to the listener that is current at the time. onDestroy
 * releases both.
 */
package com.welvozo.yyj.common.util;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

/**
 * Ties a screen's MapView to its lifecycle and, once a listener is set, reports location fixes
 * to it.
 */
public class MapHelper {

    private final MapView mapView;
    private final AMapLocationClient locationClient;
    private MapLocationListener listener;

    public MapHelper(Context context, MapView mapView) {
        this.mapView = mapView;
        locationClient = new AMapLocationClient(context);
        // The listener is read at each fix, so it can be replaced later, and any fix that arrives
        // while it is null is dropped.
        locationClient.setLocationListener(location -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public AMap getAMap() {
        return mapView.getMap();
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        locationClient.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Starts locating; screens that never set a listener never locate.
     */
    public void setOnAMapLocationListener(MapLocationListener listener) {
        this.listener = listener;
        // Each call starts locating again, even when a listener is already set.
        locationClient.startLocation();
    }

    public interface MapLocationListener {
        void onLocationChanged(AMapLocation location);
    }
}
