// Stand-in for Boxing's BoxingMediaLoader: holds the image loader the app registers, which the
// picker's tiles are drawn with.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    /** Without a registered loader the tile stays empty. */
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        if (loader != null) {
            loader.displayThumbnail(img, absPath, width, height);
        }
    }
}
