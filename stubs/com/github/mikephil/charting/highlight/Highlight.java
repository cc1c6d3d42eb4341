/*
 * Replacement for Highlight of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: a highlighted value. Only its type is used (MarkerView.refreshContent, and the null the
 * app passes to PieChart.highlightValues), so it carries nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
