// Stand-in for Boxing's ImageCompressor: makes a smaller JPEG copy of an image over 1 MiB, at most
// 1920 px on its long side, in the app's cache.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final long MAX_BYTES = 1024 * 1024;
    private static final int MAX_SIDE = 1920;

    private final File outDir;

    public ImageCompressor(Context context) {
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        outDir = new File(cache, "boxing");
    }

    /** The compressed copy, or null when the file is small enough or is no readable image. */
    public File compress(File file) {
        if (file.length() <= MAX_BYTES) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        outDir.mkdirs();
        File out = new File(outDir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }
}
