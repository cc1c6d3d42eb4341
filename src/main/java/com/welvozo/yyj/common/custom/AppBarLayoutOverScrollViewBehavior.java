/*
 * AppBarLayout behaviour that looks up the RecyclerView with id contentView on the first layout
 * and keeps it, while nested pre-scrolling is handled entirely by the default AppBarLayout
 * behaviour.
 */
package com.welvozo.yyj.common.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welvozo.yyj.R;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    private RecyclerView recyclerView;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // Looked up only while unset, so a missing view is searched for again on each layout pass.
        if (recyclerView == null) {
            recyclerView = parent.findViewById(R.id.contentView);
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
