// Stand-in for AMap's AMapLocation: a location fix (latitude, longitude, ...) as AMap reports it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }
}
