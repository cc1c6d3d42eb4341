// Stand-in for UMeng's ShareAction. open() shows a board (a list dialog) of the platforms set and
// hands the choice to the board listener; share() hands the media to the platform's app through
// the system's share intent (ACTION_SEND) and reports to the UMShareListener: onStart, then
// onResult once the app has been started, or onError when it cannot be (app missing, no image).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /** Every caller sets a board listener first; it is handed the platform chosen. */
    public void open(ShareBoardConfig config) {
        String[] words = new String[displayList.length];
        for (int i = 0; i < words.length; i++) {
            words[i] = displayList[i].showWord;
        }
        AlertDialog board = new AlertDialog.Builder(activity).setItems(words, (dialog, which) -> {
            SHARE_MEDIA chosen = displayList[which];
            boardListener.onclick(new SnsPlatform(), chosen);
        }).create();
        if (config != null && config.getOnDismissListener() != null) {
            board.setOnDismissListener(dialog -> config.getOnDismissListener().onDismiss());
        }
        board.show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.packageName);
            if (media != null) {
                media.putInto(intent);
            }
            if (text != null && !intent.hasExtra(Intent.EXTRA_TEXT)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (intent.getType() == null) {
                intent.setType("text/plain");
            }
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
