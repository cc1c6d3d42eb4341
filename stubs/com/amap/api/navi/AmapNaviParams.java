// Stand-in for AMap's AmapNaviParams: the route a navigation page is asked for (start, end,
// travel mode; the callers give no way points). There is no voice guidance here, so
// setUseInnerVoice changes nothing.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi start;
    private final Poi end;
    private final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.end = end;
        this.naviType = naviType;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public Poi getStart() {
        return start;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getNaviType() {
        return naviType;
    }
}
