/*
 * Replacement for PieChart of MPAndroidChart (com.github.mikephil.charting), which no registry here
 * serves: a view that draws its PieData as a pie or ring of coloured slices, with their values
 * (through the data's formatter), entry labels, centre text, legend and description as set, and
 * grows the slices in on animateY. Sizes are in dp, radii in percent of the pie's radius.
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
    private boolean usePercentValues;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF extraOffsets = new RectF();
    private float rotationAngle = 270f;
    // This chart takes no touch input (no drag rotation, no highlight on tap); these are only kept.
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private Highlight[] highlights;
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

    /** Whether the values shown are each slice's share in percent rather than the value itself. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public Description getDescription() {
        return description;
    }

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

    /** Each slice's label written on it. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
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

    /** A shaded ring around the hole, out to this radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Text in the hole. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** The slices of these highlights (by entry index) are drawn moved out; null clears them. */
    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    private boolean isHighlighted(int index) {
        if (highlights == null) return false;
        for (Highlight h : highlights) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static float cos(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    private static float sin(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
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
        if (legend.isEnabled()) {
            float legendWidth = drawLegend(canvas, entries, set, right, top);
            if (!legend.isDrawInsideEnabled()) right -= legendWidth;
        }
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(description.getYOffset()), paint);
            bottom -= dp(description.getYOffset()) + paint.getTextSize();
        }

        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(set.getSelectionShift());
        if (data.isDrawValuesEnabled()) radius /= 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length();
        if (radius <= 0f) return;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;

        // the slices, clockwise from rotationAngle
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0f ? entries.get(i).getValue() / total * 360f * phase : 0f;
            float mid = angle + sweep / 2f;
            float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0f;
            float gap = Math.min(sweep, (float) Math.toDegrees(dp(set.getSliceSpace()) / radius));
            float sx = cx + shift * cos(mid);
            float sy = cy + shift * sin(mid);
            path.reset();
            path.arcTo(new RectF(sx - radius, sy - radius, sx + radius, sy + radius),
                    angle + gap / 2f, Math.min(sweep - gap, 359.99f), true);
            if (inner > 0f) {
                path.arcTo(new RectF(sx - inner, sy - inner, sx + inner, sy + inner),
                        angle + sweep - gap / 2f, -Math.min(sweep - gap, 359.99f));
            } else {
                path.lineTo(sx, sy);
            }
            path.close();
            paint.setColor(set.getColor(i));
            canvas.drawPath(path, paint);
            angle += sweep;
        }

        if (drawHole) {
            float circle = radius * transparentCircleRadius / 100f;
            if (circle > inner) {
                path.reset();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(cx, cy, circle, Path.Direction.CW);
                path.addCircle(cx, cy, inner, Path.Direction.CW);
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawPath(path, paint);
                path.setFillType(Path.FillType.WINDING);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }

        // entry labels on the slices, values outside them on a line
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = total > 0f ? entry.getValue() / total * 360f * phase : 0f;
            float mid = angle + sweep / 2f;
            angle += sweep;
            paint.setTextAlign(Paint.Align.CENTER);
            if (drawEntryLabels && entry.getLabel() != null) {
                float r = (radius + inner) / 2f;
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), cx + r * cos(mid), cy + r * sin(mid) + paint.getTextSize() / 3f, paint);
            }
            if (data.isDrawValuesEnabled()) {
                float value = usePercentValues ? (total > 0f ? entry.getValue() / total * 100f : 0f) : entry.getValue();
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x2 = cx + r2 * cos(mid);
                float y2 = cy + r2 * sin(mid);
                float x3 = x2 + (cos(mid) >= 0f ? 1f : -1f) * radius * set.getValueLinePart2Length();
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(dp(1f));
                canvas.drawLine(cx + r1 * cos(mid), cy + r1 * sin(mid), x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTextAlign(cos(mid) >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(data.getValueFormatter().getFormattedValue(value), x3, y2 + paint.getTextSize() / 3f, paint);
            }
        }

        if (drawHole && drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f + paint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }

    /** A column of colour squares and labels in the top right corner; returns its width. */
    private float drawLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set, float right, float top) {
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float space = dp(legend.getFormToTextSpace());
        float width = 0f;
        for (PieEntry entry : entries) {
            width = Math.max(width, form + space + paint.measureText(entry.getLabel() == null ? "" : entry.getLabel()));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float rowHeight = Math.max(form, metrics.descent - metrics.ascent);
        float x = right - width;
        float y = top + dp(legend.getYOffset());
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (rowHeight - form) / 2f, x + form, y + (rowHeight + form) / 2f, paint);
            paint.setColor(legend.getTextColor());
            String label = entries.get(i).getLabel();
            canvas.drawText(label == null ? "" : label, x + form + space, y - metrics.ascent, paint);
            y += rowHeight + dp(legend.getYEntrySpace());
        }
        return width;
    }
}
