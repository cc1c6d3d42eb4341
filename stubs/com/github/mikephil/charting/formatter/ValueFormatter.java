/*
 * Replacement for ValueFormatter of MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: turns a value into the text a chart writes, by default with one decimal.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
