// Stand-in for AMap's AMapNaviLocation: a position reported during navigation. No navigation
// runs here, so none is ever made.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
