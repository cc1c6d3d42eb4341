/*
 * Binds the activity_my_studio layout: a LinearLayout root with two ImageViews, a map view and
 * four TextViews. inflate builds the tree and calls bind. bind finds the views by ID in order and
 * throws at the first that is absent, naming it, so a returned binding has every field set.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.welvozo.yyj.R;

/**
 * Holds the views of activity_my_studio; every field is non-null once bind returns.
 */
public final class ActivityMyStudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView back;

  /**
   * Typed TextView, so the layout's navigate view must be a TextView or a subclass, else bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final TextView navigate;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives views in bind's lookup order; four TextView parameters sit among them, so their order
   * must stay matched to bind's call.
   */
  private ActivityMyStudioBinding(@NonNull LinearLayout root, @NonNull ImageView back,
      @NonNull TextView navigate, @NonNull MapView mapView, @NonNull ImageView ivCover,
      @NonNull TextView tvName, @NonNull TextView tvDistance, @NonNull TextView tvContent) {
    this.root = root;
    this.back = back;
    this.navigate = navigate;
    this.mapView = mapView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvDistance = tvDistance;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the layout root rather than parent; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudioBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // With back present and navigate missing, id is R.id.navigate at the break, and the map view
      // and later IDs are never looked up.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.navigate;
      TextView navigate = rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all seven views were found.
      return new ActivityMyStudioBinding((LinearLayout) rootView, back, navigate, mapView, ivCover,
          tvName, tvDistance, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
