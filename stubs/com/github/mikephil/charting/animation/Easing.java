/*
 * Replacement for Easing of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: the easing curves a chart's animation can take.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Slow start, fast middle, slow end. */
    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);

    private Easing() {
    }
}
