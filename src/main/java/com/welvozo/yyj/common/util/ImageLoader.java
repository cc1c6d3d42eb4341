/*
 * Wraps Glide so screens load images into ImageView widgets through static calls. Most string
 * loads run through the seven-argument loadImage, which starts from a copy of defaultOptions and
 * layers on the disk strategy, a scale transformation and a placeholder. The shorter overloads
 * fill the missing arguments from two static defaults that setScaleType and setStrategy change for
 * every later call. loadOriginImage takes a separate path: it loads once without caching to learn
 * the picture's size, resizes the view to the screen width, then loads the same url again for
 * display.
 */
package com.welvozo.yyj.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvozo.yyj.R;

import java.io.File;

public class ImageLoader {

    /**
     * Default transformation for the string overloads that take no ScaleType. It is process-wide,
     * so a setScaleType call on one screen changes the default for every other screen too.
     */
    private static ScaleType scaleType = ScaleType.centerInside;
    /**
     * Default disk cache strategy for every string overload except the seven-argument one.
     */
    private static DiskCacheStrategy diskStrategy = DiskCacheStrategy.ALL;
    /**
     * Shared by every loadImage overload. The url loads work on a copy of it, so a transformation,
     * placeholder or cache strategy chosen for one load does not carry over to later loads.
     */
    private static RequestOptions defaultOptions = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Skips both the memory and disk caches; only loadOriginImage uses it.
     */
    private static RequestOptions noCacheOptions = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public static void clearFileCache(Context context) {
        // Glide's clearDiskCache must not run on the main thread, so it runs on a new thread and
        // returns at once, before the cache is empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Unlike clearFileCache, Glide requires clearMemory on the main thread, so call this from UI
     * code.
     */
    public static void clearMemoryCache(Context context){
        Glide.get(context).clearMemory();
    }

    public static void loadImage(Context context, Drawable drawable, ImageView view){
        // The application context ties the request to the application's lifecycle, so it is not
        // paused or cancelled when the calling Activity stops.
        Glide.with(context.getApplicationContext())
                .load(drawable)
                .apply(defaultOptions)
                .into(view);
    }

    /**
     * Same as the Drawable load, but the source is a local file, decoded with defaultOptions.
     */
    public static void loadImage0(Context context, File file, ImageView view) {
        Glide.with(context.getApplicationContext())
                .load(file)
                .apply(defaultOptions)
                .into(view);
    }

    /**
     * 加载原图自动适配宽高
     */
    public static void loadOriginImage(Context context, final String url, final ImageView view) {
        // The first, uncached load only measures the picture and never draws it; it uses the
        // caller's context, so it follows that screen's lifecycle.
        Glide.with(context)
                .load(url)
                .apply(noCacheOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // The height keeps the picture's aspect ratio at full screen width: on a
                        // 1080 px screen a 600x400 image gives 1080 * 400 / 600 = 720. Multiplying
                        // before dividing keeps integer precision.
                        int imageWidth = drawable.getIntrinsicWidth();
                        int imageHeight = drawable.getIntrinsicHeight();
                        // 按图片的原始尺寸比例自适应高度,这里的宽度采用屏幕宽度
                        int scaledHeight = (ScreenUtils.getScreenWidth()) * imageHeight / imageWidth;
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // A view with no layout params keeps its height, but the picture is still
                        // loaded below.
                        if (params != null) {
                            params.height = scaledHeight;
                            view.setLayoutParams(params);
                        }
                        // The second load carries neither noCacheOptions nor defaultOptions, so
                        // Glide's defaults apply, and it can draw into the view that was just
                        // resized.
                        Glide.with(context).load(url).into(view);
                    }
                });
    }

    /**
     * Picks the Glide transformation in the seven-argument loadImage; fixXY matches no branch
     * there, so it adds no transformation.
     */
    public static enum ScaleType {
        centerInside, // 居中显示, 可能放大缩小, */ ImageView.ScaleType.CENTER_INSIDE
        centerCrop,   // 视图比图片小裁剪中间进行放大，图片比视图小保持原图不缩小不拉伸, */ ImageView.ScaleType.CENTER_CROP
        fitCenter,    // 居中显示, 可能放大缩小,保持纵横比缩放图片直至较长的边能够显示完全,所以不会裁剪显示, */ ImageView.ScaleType.FIT_CENTER
        circleCrop,   // 圆形图片
        fixXY,        // 拉伸显示, 全屏拉伸, */ ImageView.ScaleType.FIT_XY
    }

    /**
     * Changes the default for all later loads that take no ScaleType; loads already started keep
     * the value they read.
     */
    public static void setScaleType(ScaleType type) {
        scaleType = type;
    }

    public static void setStrategy(DiskCacheStrategy strategy) {
        diskStrategy = strategy;
    }

    /**
     * Every overload without a placeholder passes 0, which the final overload turns into the
     * default doctor-photo placeholder.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        loadImage(context, url, view, scaleType, null, 0, diskStrategy);
    }

    public static void loadImage(Context context, String url, ImageView view, RequestListener listener) {
        loadImage(context, url, view, scaleType, listener, 0, diskStrategy);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, scaleType, null, placeholder, diskStrategy);
    }

    public static void loadImage(Context context, String url, ImageView view, ScaleType type) {
        loadImage(context, url, view, type, null, 0, diskStrategy);
    }

    public static void loadImage(Context context, String url, ImageView view, ScaleType type, int placeholder) {
        loadImage(context, url, view, type, null, placeholder, diskStrategy);
    }

    public static void loadImage(Context context, String url, ImageView view, RequestListener listener, int placeholder) {
        loadImage(context, url, view, scaleType, listener, placeholder, diskStrategy);
    }

    public static void loadImage(Context context, String url, ImageView view, ScaleType type, RequestListener listener, int placeholder) {
        loadImage(context, url, view, type, listener, placeholder, diskStrategy);
    }

    /**
     * Each call builds fresh options; the per-call diskStrategy parameter hides the static field
     * of the same name inside this method.
     */
    public static void loadImage(Context context, String url, ImageView view, ScaleType type, RequestListener listener, int placeholder, DiskCacheStrategy diskStrategy) {
        RequestBuilder<Drawable> request = Glide.with(context.getApplicationContext())
                .load(url);
        // Working on a clone keeps defaultOptions unchanged, so this load's transformation and
        // placeholder do not leak into the Drawable and File loads.
        RequestOptions options = defaultOptions.clone().diskCacheStrategy(diskStrategy);
        if (type == ScaleType.centerInside) {
            options.centerInside();
        } else if (type == ScaleType.centerCrop) {
            options.centerCrop();
        } else if (type == ScaleType.fitCenter) {
            options.fitCenter();
        } else if (type == ScaleType.circleCrop) {
            options.circleCrop();
        }
        // Any value of 0 or below, including the 0 the shorter overloads pass, selects the default
        // resource.
        if (placeholder > 0) {
            options.placeholder(placeholder);
        } else {
            options.placeholder(R.drawable.placeholder_doctor_photo_image);
        }
        // The listener is attached before the options, and into() starts the request and binds it
        // to the view.
        request.addListener(listener).apply(options).into(view);
    }
}
