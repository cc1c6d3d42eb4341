// Stand-in for AMap's MapView. AMap's view needs native code built for Android devices only; this
// one draws a plain background with the map's markers placed by Web Mercator at a fixed street
// zoom around the camera's centre, and opens a marker's info window when the marker is tapped.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private static final int ZOOM = 15;

    private final AMap map = new AMap(this);
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * density);
    }

    public AMap getMap() {
        return map;
    }

    // Nothing is restored, rendered or fetched in the background here, so only onDestroy acts.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear(true);
    }

    private double[] mercator(LatLng p) {
        double size = 256.0 * (1 << ZOOM) * density;
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private PointF toScreen(LatLng p) {
        double[] point = mercator(p);
        double[] centre = mercator(map.getCameraPosition().target);
        return new PointF((float) (getWidth() / 2.0 + point[0] - centre[0]),
                (float) (getHeight() / 2.0 + point[1] - centre[1]));
    }

    private static Bitmap icon(Marker marker) {
        return marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
    }

    /** A marker's icon stands centred above its point; one without an icon is a 16dp dot. */
    private RectF bounds(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap icon = icon(marker);
        float w = icon != null ? icon.getWidth() : 16 * density;
        float h = icon != null ? icon.getHeight() : 16 * density;
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE9EFE4);
        for (Marker marker : map.getMapScreenMarkers()) {
            Bitmap icon = icon(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, null, bounds(marker), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawOval(bounds(marker), paint);
            }
        }
        Marker shown = map.infoWindowMarker;
        if (shown != null) {
            String text = shown.getTitle();
            RectF anchor = bounds(shown);
            float pad = 6 * density;
            float width = paint.measureText(text) + 2 * pad;
            float height = paint.getTextSize() + 2 * pad;
            RectF box = new RectF(anchor.centerX() - width / 2, anchor.top - height - pad,
                    anchor.centerX() + width / 2, anchor.top - pad);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(box, pad, pad, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, box.left + pad, box.bottom - pad - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The marker drawn last lies on top; a tap beside every marker closes the info window.
            Marker hit = null;
            for (Marker marker : map.getMapScreenMarkers()) {
                if (!TextUtils.isEmpty(marker.getTitle()) && bounds(marker).contains(event.getX(), event.getY())) {
                    hit = marker;
                }
            }
            map.infoWindowMarker = hit;
            invalidate();
            performClick();
        }
        return true;
    }
}
