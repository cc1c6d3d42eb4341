// Stand-in for UMeng's BaseMediaObject: something a ShareAction shares, written into the system
// share intent by putInto. A system share carries no thumbnail, so setThumb keeps nothing.
package com.umeng.socialize.media;

import android.content.Intent;

public abstract class BaseMediaObject {
    public void setThumb(UMImage thumb) {
    }

    public abstract void putInto(Intent intent);
}
