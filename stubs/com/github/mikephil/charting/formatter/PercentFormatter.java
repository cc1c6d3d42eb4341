/*
 * Replacement for PercentFormatter of MPAndroidChart (com.github.mikephil.charting), which no
 * registry here serves: writes a pie's values as percentages. The pie chart writes no values, so it
 * only takes its chart.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    public PercentFormatter(PieChart chart) {
    }
}
