// Stand-in for AMap's location client. AMap's locating needs native code built for Android
// devices only; this one asks the platform's LocationManager: it reports the newest last known fix
// of the enabled providers, then each update of theirs (every 2 s, AMap's default interval).
// Without location permission it reports nothing.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationListener listener;
    private final LocationListener updates = location -> {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            }
            if (newest != null) {
                updates.onLocationChanged(newest);
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
    }

    public void onDestroy() {
        manager.removeUpdates(updates);
        listener = null;
    }
}
