/*
 * View binding for the media layout, holding the root LinearLayout plus a back icon, a zoomable
 * image view and a video player. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, then hands it to bind, which looks up each child by id in order and
 * throws naming the first one not found.
 */
package cn.net.prilanor.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;
import cn.net.prilanor.base.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class MediaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final SubsamplingScaleImageView image;

    @NonNull
    public final JzvdStd player;

    private MediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SubsamplingScaleImageView image, @NonNull JzvdStd player) {
        this.rootView = rootView;
        this.back = back;
        this.image = image;
        this.player = player;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_media, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out names that view; if iv_img is
        // absent, id is R.id.iv_img when the exception is built.
        missingId:
        {
            id = R.id.iv_back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_img;
            SubsamplingScaleImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.videoplayer;
            JzvdStd player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout, otherwise a ClassCastException
            // is thrown.
            return new MediaBinding((LinearLayout) rootView, back, image, player);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
