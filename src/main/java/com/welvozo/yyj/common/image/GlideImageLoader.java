package com.welvozo.yyj.common.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welvozo.yyj.R;

public class GlideImageLoader implements IBoxingMediaLoader {

    /**
     * One options object is shared by every thumbnail call, and each call changes it before
     * applying it as Glide's default options.
     */
    private static RequestOptions requestOptions = new RequestOptions();

    @Override
    @SuppressLint("CheckResult")
    public void displayRaw(@NonNull final ImageView imageView, @NonNull String absPath, int width, int height, final IBoxingCallback callback) {
        String url = "file://" + absPath;
        RequestBuilder<Bitmap> builder = Glide.with(imageView.getContext()).asBitmap().load(url);
        // A size is requested only when both values are positive; 0x300, for example, leaves Glide
        // to size the bitmap from the ImageView.
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.listener(new RequestListener<Bitmap>() {
                             @Override
                             public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                 // Returning true marks the failure as handled by the callback;
                                 // without a callback, false lets Glide's own error handling run.
                                 if (callback != null) {
                                     callback.onFail(e);
                                     return true;
                                 }
                                 return false;
                             }

                             @Override
                             public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                 // With a callback, the bitmap is set here and true stops Glide
                                 // from setting it again; otherwise false lets into(imageView)
                                 // display it.
                                 if (bitmap != null && callback != null) {
                                     imageView.setImageBitmap(bitmap);
                                     callback.onSuccess();
                                     return true;
                                 }
                                 return false;
                             }
                         }
        ).into(imageView);
    }

    @Override
    public void displayThumbnail(@NonNull ImageView imageView, @NonNull String absPath, int width, int height) {
        String uri = "file://" + absPath;

        // Glide throws IllegalArgumentException for cases such as loading for a destroyed
        // activity; that thumbnail is then skipped.
        try {
            requestOptions.centerCrop().placeholder(R.drawable.ic_default_image);
            requestOptions.override(width, height);
            Glide.with(imageView.getContext()).applyDefaultRequestOptions(requestOptions).load(uri).into(imageView);
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }
}
