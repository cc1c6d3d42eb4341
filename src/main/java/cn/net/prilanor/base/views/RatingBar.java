package cn.net.prilanor.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars; the first `star` of them are filled, the rest grey.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives 16dp stars
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + size / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < star ? FILLED_COLOR : EMPTY_COLOR);
            setStarPath(getPaddingLeft() + size * i + size / 2, cy, size * 0.45f);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Five-pointed star around (cx, cy), first point up: ten corners alternating between the outer
     * radius and 0.4 of it.
     */
    private void setStarPath(float cx, float cy, float radius) {
        path.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
