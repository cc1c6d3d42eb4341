/*
 * Renders a view into a new ARGB_8888 bitmap, optionally scaled, on a white or transparent
 * background. One shared Canvas is reused for every render, and access to it is synchronized. An
 * ImageView that holds a BitmapDrawable skips drawing and returns the drawable's own bitmap.
 * Allocation retries once after an OutOfMemoryError and returns null if it fails again.
 */
@file:JvmName("ViewBitmapUtils")

package cn.net.prilanor.base.statusbar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

private val canvas: Canvas = Canvas()

private fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    retryCount: Int
): Bitmap? {
    var bitmap: Bitmap?
    try {
        // On OutOfMemoryError, requests garbage collection and retries up to retryCount more
        // times. With retryCount 1 that is at most two attempts, then null.
        bitmap = Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        bitmap = null
        if (retryCount > 0) {
            System.gc()
            bitmap = createBitmapSafely(width, height, config, retryCount - 1)
        }
    }
    return bitmap
}

fun View.createBitmapFromView(view: View): Bitmap? {
    return createBitmapFromView(view, 1.0f, true)
}

fun View.createBitmapFromView(view: View, transparent: Boolean): Bitmap? {
    return createBitmapFromView(view, 1.0f, transparent)
}

fun View.createBitmapFromView(view: View, scale: Float, transparent: Boolean): Bitmap? {
    if (view is ImageView) {
        val drawable = view.drawable
        if (drawable != null && drawable is BitmapDrawable) {
            return drawable.bitmap
        }
    }
    view.clearFocus()
    // Sizes truncate toward zero: width 101 at scale 0.5 gives 50. A zero width or height makes
    // createBitmap throw IllegalArgumentException, which is not caught.
    val bitmap = createBitmapSafely(
        (view.width * scale).toInt(),
        (view.height * scale).toInt(),
        Bitmap.Config.ARGB_8888,
        1
    )
    if (bitmap != null) {
        synchronized(canvas) {
            // Detached again below, so the shared canvas keeps no bitmap between calls.
            canvas.setBitmap(bitmap)
            canvas.save()
            if (transparent) {
                // A new bitmap starts fully transparent, so this fill leaves it unchanged.
                canvas.drawColor(Color.TRANSPARENT)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            // The scale is applied after the fill, so the background covers the whole bitmap at
            // any scale.
            canvas.scale(scale, scale)
            view.draw(canvas)
            canvas.restore()
            canvas.setBitmap(null)
        }
    }
    return bitmap
}
