// Stand-in for UMeng's ShareBoardConfig: settings of the share board; here only the listener
// told when the board closes.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

public class ShareBoardConfig {
    private PopupWindow.OnDismissListener onDismissListener;

    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
