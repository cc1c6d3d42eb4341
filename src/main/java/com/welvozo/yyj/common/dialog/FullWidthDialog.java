/*
 * Base dialog that subclasses fill by giving a layout in getContentView() and doing their setup in
 * the no-argument onCreate(). The framework onCreate sets that layout, stretches the window to the
 * full display width with wrapped height, and then calls the subclass hook.
 */
package com.welvozo.yyj.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.welvozo.yyj.R;

public abstract class FullWidthDialog extends Dialog {
    public abstract int getContentView();

    public abstract void onCreate();


    public FullWidthDialog(@NonNull Context context) {
        this(context, R.style.FullWidthDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getContentView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A touch outside does not dismiss the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        onCreate();
    }

    public FullWidthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


}
