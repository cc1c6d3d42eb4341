/*
 * Replacement for PieDataSet of MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: a pie's slices with their colours and how they are drawn. Values are never drawn,
 * so their settings (position, line) are only kept. Sizes are in dp.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        /** Each value outside its slice, at the end of a line from the slice. */
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    private float sliceSpace;
    private float selectionShift = 18f;
    private ValuePosition yValuePosition = ValuePosition.OUTSIDE_SLICE;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** The colour of slice i: the colours repeat when there are fewer of them than slices. */
    public int getColor(int i) {
        return colors.get(i % colors.size());
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The gap between slices. */
    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    /** How far a highlighted slice would move out; the pie leaves that much room around it. */
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
        this.yValuePosition = yValuePosition;
    }

    /** Where a value's line starts, in percent of the radius. */
    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float valueLinePart1OffsetPercentage) {
        this.valueLinePart1OffsetPercentage = valueLinePart1OffsetPercentage;
    }

    /** The length of the line's first, outward part, as a fraction of the radius. */
    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float valueLinePart1Length) {
        this.valueLinePart1Length = valueLinePart1Length;
    }

    /** The length of the line's second, level part, as a fraction of the radius. */
    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float valueLinePart2Length) {
        this.valueLinePart2Length = valueLinePart2Length;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setValueLineColor(int valueLineColor) {
        this.valueLineColor = valueLineColor;
    }
}
