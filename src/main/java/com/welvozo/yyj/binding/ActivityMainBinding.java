/*
 * Wraps the activity_main layout: a LinearLayout root holding a FrameLayout and four TextViews
 * found by ID. inflate builds the tree and passes it to bind; bind checks the views in a fixed
 * order and throws on the first one missing, so a returned binding has no null fields.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of activity_main: the fragment container and the four tabs below it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabHouse;

  @NonNull
  public final TextView tabVideo;

  @NonNull
  public final TextView tabMine;

  private ActivityMainBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
      @NonNull TextView tabHome, @NonNull TextView tabHouse, @NonNull TextView tabVideo,
      @NonNull TextView tabMine) {
    this.root = root;
    this.container = container;
    this.tabHome = tabHome;
    this.tabHouse = tabHouse;
    this.tabVideo = tabVideo;
    this.tabMine = tabMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while parent
    // still sets the root's layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The last ID tried stays in id, so the throw below can name the view that was absent.
    int id;
    missingId: {
      // If container is found but tabVideo is not, id ends at R.id.tabVideo and tabMine is never
      // looked up.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabHouse;
      TextView tabHouse = rootView.findViewById(id);
      if (tabHouse == null) {
        break missingId;
      }

      id = R.id.tabVideo;
      TextView tabVideo = rootView.findViewById(id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.tabMine;
      TextView tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; anything else throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, container, tabHome, tabHouse,
          tabVideo, tabMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
