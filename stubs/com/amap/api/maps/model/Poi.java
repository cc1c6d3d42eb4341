// Stand-in for AMap's Poi: a named point used as a navigation start or end. The poi id the
// callers pass ("") names no place in AMap's database here, so it is not kept.
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
