package com.welvozo.yyj.common.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.welvozo.yyj.R;

/**
 * Title bar of a screen: a back arrow that finishes the activity holding it, and the title.
 */
public class MyToolbar extends Toolbar {

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setNavigationOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitleName(CharSequence title) {
        setTitle(title);
    }
}
