/*
 * Replacement for Legend of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: the key of a chart's colours and labels. The pie chart never draws it; its settings are
 * only kept. Sizes are in dp.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Each enum here has one constant, unlike MPAndroidChart, whose alignments also offer CENTER
     * and the opposite side, and whose orientation offers HORIZONTAL.
     */
    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    /** DEFAULT is a square. */
    public enum LegendForm { DEFAULT }

    /**
     * The defaults here are TOP, RIGHT and VERTICAL, unlike MPAndroidChart, which starts at
     * BOTTOM, LEFT and HORIZONTAL.
     */
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.TOP;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.RIGHT;
    private LegendOrientation orientation = LegendOrientation.VERTICAL;
    private LegendForm form = LegendForm.DEFAULT;
    private float formSize = 8f;
    private float formToTextSpace = 5f;
    private float yEntrySpace;
    private float xEntrySpace = 6f;

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setFormToTextSpace(float formToTextSpace) {
        this.formToTextSpace = formToTextSpace;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    // Nothing reads these back, so they change nothing.
    public void setDrawInside(boolean drawInside) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}
