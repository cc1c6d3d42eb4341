// Stand-in for AMap's map controller. AMap's map needs native code built for Android devices
// only, so this one keeps the markers added and the point the camera was moved to, and its
// MapView draws them; a tap on a marker opens its info window (its title), as AMap does.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0));
    /** The marker whose info window is open, set by a tap on the MapView. */
    Marker infoWindowMarker;

    AMap(MapView view) {
        this.view = view;
    }

    /** Moves the camera at once: the plain map has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target);
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker. There is no my-location layer here, so the flag has nothing to keep. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        infoWindowMarker = null;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
}
