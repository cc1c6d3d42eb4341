// Stand-in for AMap's CameraPosition: the point the map is centred on.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
