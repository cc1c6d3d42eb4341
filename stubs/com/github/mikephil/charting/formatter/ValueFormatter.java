/*
 * Replacement for ValueFormatter of MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: what turns a value into the text a chart writes. The pie chart writes no values, so
 * it formats nothing.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
