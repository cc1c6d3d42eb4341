/*
 * Replacement for Highlight of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: a highlighted value, named by its entry's x (for a pie, the slice's index).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
