// Stand-in for UMeng's UMImage: an image to share, from a file, a URL or a resource of the app.
// A file or resource goes into the share intent as a stream, a URL as text. The image is handed on
// as it is, so compressStyle changes nothing.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Uri uri;

    public UMImage(Context context, File file) {
        uri = file == null ? null : Uri.fromFile(file);
    }

    public UMImage(Context context, String url) {
        uri = Uri.parse(url);
    }

    public UMImage(Context context, int resId) {
        uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    @Override
    public void putInto(Intent intent) {
        if (uri == null) {
            throw new IllegalStateException("no image file to share");
        }
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, uri.toString());
        } else {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
