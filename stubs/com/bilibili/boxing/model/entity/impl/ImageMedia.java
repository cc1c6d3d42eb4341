// Stand-in for Boxing's ImageMedia: a chosen image file, with its compressed copy.
package com.bilibili.boxing.model.entity.impl;

import android.media.ExifInterface;

import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.IOException;

public class ImageMedia {
    private static final String[] EXIF_TAGS = {ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF};

    private final String path;
    private String compressPath;

    public ImageMedia(String path) {
        this.path = path;
    }

    /** True when a compressed copy was written; otherwise the image stays its own copy. */
    public boolean compress(ImageCompressor compressor) {
        File compressed = compressor.compress(new File(path));
        compressPath = compressed == null ? path : compressed.getAbsolutePath();
        return compressed != null;
    }

    /** Strips orientation, time, device and place tags from the compressed copy. */
    public void removeExif() {
        try {
            ExifInterface exif = new ExifInterface(getCompressPath());
            for (String tag : EXIF_TAGS) {
                exif.setAttribute(tag, null);
            }
            exif.saveAttributes();
        } catch (IOException e) {
            // not a file whose tags can be rewritten: nothing is stripped
        }
    }

    /** The compressed copy's path; the image's own path before or without compression. */
    public String getCompressPath() {
        return compressPath == null ? path : compressPath;
    }
}
