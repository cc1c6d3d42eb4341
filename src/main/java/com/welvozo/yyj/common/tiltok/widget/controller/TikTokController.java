package com.welvozo.yyj.common.tiltok.widget.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Controller of the video pager's player. It has no views of its own: the page the player is
 * moved into (a TikTokView) is added as its control component.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Only the page that holds the player follows it: the page it leaves stops hearing its states.
     */
    @Override
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        removeAllDissociateComponents();
        super.addControlComponent(component, isDissociate);
    }

    /**
     * No page shows a mobile-network warning, so playback is never held back for one.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
