/*
 * Replacement for PieEntry of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: one slice of a pie, its value. Labels are never drawn, so the label is not kept.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
