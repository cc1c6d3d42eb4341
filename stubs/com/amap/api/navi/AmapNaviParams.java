// Stand-in for AMap's AmapNaviParams: the route a navigation page is asked for (start and end; the
// callers give no way points, and the travel mode is not kept since nothing reads it). There is no
// voice guidance here, so setUseInnerVoice changes nothing.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.end = end;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /** Null where the caller leaves the start to the page, which then takes the current position. */
    public Poi getStart() {
        return start;
    }

    public Poi getEnd() {
        return end;
    }
}
