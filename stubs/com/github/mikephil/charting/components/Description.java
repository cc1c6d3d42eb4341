/*
 * Replacement for Description of MPAndroidChart (com.github.mikephil.charting), which no registry
 * here serves: the text a chart writes in its lower right corner while enabled; the pie chart never
 * writes it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
