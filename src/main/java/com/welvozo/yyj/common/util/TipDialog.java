/*
 * Builds a full-width, non-cancelable dialog with a title and message from dialog_tip, whose
 * optional close button dismisses it and finishes the host Activity.
 */
package com.welvozo.yyj.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvozo.yyj.R;

public class TipDialog extends Dialog {

    public TipDialog(@NonNull Context context, String title, String msg, boolean canInvisible) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_tip);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMsg = findViewById(R.id.tv_msg);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        // Stretches the window to the display width and lets its height follow the content.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // When canInvisible is true the close button is hidden, and since back and outside touches
        // are disabled, only code that calls dismiss can close the dialog.
        if (canInvisible) {
            ivClose.setVisibility(View.INVISIBLE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
            // The cast means the context must be an Activity whenever the close button is shown.
            ivClose.setOnClickListener(v -> {
                dismiss();
                ((Activity)context).finish();
            });
        }
    }
}
