/*
 * A page overlay that TikTokController adds as a control component. attach gives it the
 * ControlWrapper, clicks on the page call togglePlay through that wrapper, and onPlayStateChanged
 * switches the cover. The other callbacks of the component interface do nothing here.
 */
package com.welvozo.yyj.common.tiltok.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvozo.yyj.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * One page of the video pager, laid over the player: its cover (iv_play_btn) shows until the video
 * plays, and a tap on the page pauses or resumes it.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs, so clicks made before that are ignored.
     */
    private ControlWrapper controlWrapper;
    private View cover;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.togglePlay();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after the XML has been inflated, and a page built without
        // iv_play_btn leaves cover null.
        cover = findViewById(R.id.iv_play_btn);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (cover == null) return;
        // Preparing, paused and buffering states leave the cover as it is, so a paused video keeps
        // its cover hidden.
        if (playState == VideoView.STATE_IDLE) {
            cover.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_PLAYING) {
            cover.setVisibility(GONE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
