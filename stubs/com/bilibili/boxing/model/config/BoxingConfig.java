// Stand-in for Boxing's BoxingConfig: what the picker offers. Single-image picking is the only
// mode the app uses, and the one the stand-in picker has.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    public enum Mode { SINGLE_IMG }

    private int cameraRes;
    private boolean needGif;

    public BoxingConfig(Mode mode) {
    }

    /** Offers taking a photo, on a tile showing the given drawable. */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    /** Lists GIF images too. */
    public BoxingConfig needGif() {
        needGif = true;
        return this;
    }

    /** The camera tile's drawable, or 0 without a camera tile. */
    public int getCameraRes() {
        return cameraRes;
    }

    public boolean isNeedGif() {
        return needGif;
    }
}
