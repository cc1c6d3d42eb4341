/*
 * AppBarLayout behaviour that, on top of the standard collapse, resets the top padding of the
 * contentView list before each nested pre-scroll. When the list's top has reached the status bar
 * on screen, the padding grows to clear the bar; otherwise it goes back to 15dp. The list is found
 * during layout and cached, so onLayoutChild must have run before any scroll reaches
 * onNestedPreScroll.
 */
package com.welvozo.yyj.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.welvozo.yyj.R;

public class MyBehavior extends AppBarLayout.Behavior {

    private RecyclerView recyclerView;
    /**
     * Reused buffer for getLocationOnScreen so scroll events allocate nothing; index 1 is the
     * on-screen y.
     */
    int[] location = new int[2];

    /**
     * The (Context, AttributeSet) constructor is what CoordinatorLayout calls when a behaviour is
     * named in XML.
     */
    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // Looked up only while unset, so a parent without that id keeps returning null and the
        // search repeats on every layout.
        if (recyclerView == null) {
            recyclerView = parent.findViewById(R.id.contentView);
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        recyclerView.getLocationOnScreen(location);

        // Once the list reaches the status bar, push its content below it
        if (location[1] <= BarUtils.getStatusBarHeight()) {
            // Example: a 72px status bar gives 92px of top padding, since the extra 20 is raw
            // pixels, while the other branch converts 15dp to pixels; this runs on every
            // pre-scroll, even when dy is 0.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), BarUtils.getStatusBarHeight() + 20, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }else{
            recyclerView.setPadding(recyclerView.getPaddingLeft(), SizeUtils.dp2px(15), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }

        // The default collapse and expand is applied after the padding change, using the same dx
        // and dy.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
