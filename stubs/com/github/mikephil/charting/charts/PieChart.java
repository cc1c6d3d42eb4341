/*
 * Replacement for PieChart of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: a view that draws its PieData as a pie or ring of coloured slices (the no-data text while
 * it has none) and grows the slices in on animateY. Values, entry labels, centre text, legend,
 * description, the transparent circle and highlights are never drawn: their setters do nothing or
 * only keep a value for its getter. Sizes are in dp, radii in percent of the pie's radius.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends View {
    private PieData data;
    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF extraOffsets = new RectF();
    private float rotationAngle = 270f;
    // This chart takes no touch input (no drag rotation, no highlight on tap); these are only kept.
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    // Never drawn; only kept for their getters.
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float total;
    /** 0 to 1: how much of each slice is drawn, run up by animateY. */
    private float phase = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Takes in changes to the data's entries. */
    public void notifyDataSetChanged() {
        total = 0f;
        if (data != null) {
            for (PieEntry entry : data.getDataSet().getEntries()) total += entry.getValue();
        }
    }

    /** Written in the middle while there is no data. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Values are not drawn, so this changes nothing. */
    public void setUsePercentValues(boolean enabled) {
    }

    /** Never drawn. */
    public Description getDescription() {
        return description;
    }

    /** Never drawn. */
    public Legend getLegend() {
        return legend;
    }

    /** Room left free around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets.set(left, top, right, bottom);
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Draws the slices growing in over durationMillis, timed by easing. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // Entry labels are not drawn, so these change nothing.
    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    /** A hole in the middle makes the pie a ring. */
    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    // The transparent circle around the hole is not drawn; its radius is only kept.
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    // Centre text is not drawn; the text is only kept.
    public void setDrawCenterText(boolean enabled) {
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
    }

    public void setCenterTextColor(int color) {
    }

    /** Highlighted slices are not drawn apart; this only redraws. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float left = getPaddingLeft() + dp(extraOffsets.left);
        float top = getPaddingTop() + dp(extraOffsets.top);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets.right);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets.bottom);

        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(set.getSelectionShift());
        if (radius <= 0f) return;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;

        // the slices, clockwise from rotationAngle
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0f ? entries.get(i).getValue() / total * 360f * phase : 0f;
            float gap = Math.min(sweep, (float) Math.toDegrees(dp(set.getSliceSpace()) / radius));
            path.reset();
            path.arcTo(new RectF(cx - radius, cy - radius, cx + radius, cy + radius),
                    angle + gap / 2f, Math.min(sweep - gap, 359.99f), true);
            if (inner > 0f) {
                path.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner),
                        angle + sweep - gap / 2f, -Math.min(sweep - gap, 359.99f));
            } else {
                path.lineTo(cx, cy);
            }
            path.close();
            paint.setColor(set.getColor(i));
            canvas.drawPath(path, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
    }
}
