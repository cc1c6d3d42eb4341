/*
 * Replacement for PercentFormatter of MPAndroidChart (com.github.mikephil.charting), which no
 * registry here serves: writes a pie's values as percentages when the chart uses percent values
 * (the chart then hands it each slice's share), as plain numbers otherwise.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        String number = super.getFormattedValue(value);
        return chart != null && chart.isUsePercentValuesEnabled() ? number + " %" : number;
    }
}
