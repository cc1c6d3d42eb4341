/*
 * Binds the activity_my_studio2 layout: a LinearLayout root holding a map view, a rating bar,
 * three ImageViews and seven TextViews. Either inflate path builds the tree and hands it to bind.
 * bind searches by ID in a fixed order and throws at the first absent view, giving its resource
 * name. A binding that is returned has all twelve views set and keeps them for its lifetime.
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

import cn.net.prilanor.base.views.RatingBar;
import com.amap.api.maps.MapView;
import com.welvozo.yyj.R;

/**
 * Holds the views of activity_my_studio2; every field is non-null once bind returns.
 */
public final class ActivityMyStudio2Binding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the passed view to that type, so a layout
   * with another root class fails there.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView back;

  /**
   * The map view and rating bar come from libraries outside the platform; bind finds them like any
   * other view, so the layout must contain them under map_view and rating.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocation1;

  /**
   * Parameter order mirrors bind's lookup order; seven of them are TextViews, so swapping two
   * would compile and bind the wrong views.
   */
  private ActivityMyStudio2Binding(@NonNull LinearLayout root, @NonNull ImageView back,
      @NonNull MapView mapView, @NonNull ImageView ivLogo, @NonNull ImageView ivHead,
      @NonNull RatingBar rating, @NonNull TextView tvName, @NonNull TextView tvUName,
      @NonNull TextView tvContent, @NonNull TextView tvEmail, @NonNull TextView tvLocation,
      @NonNull TextView tvDesc, @NonNull TextView tvLocation1) {
    this.root = root;
    this.back = back;
    this.mapView = mapView;
    this.ivLogo = ivLogo;
    this.ivHead = ivHead;
    this.rating = rating;
    this.tvName = tvName;
    this.tvUName = tvUName;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvDesc = tvDesc;
    this.tvLocation1 = tvLocation1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyStudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root, which bind expects; parent
    // still gives the root its layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_studio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudio2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // If back and map_view are found but iv_logo is not, the break leaves id at R.id.iv_logo and
      // the exception names it; views after it are not searched.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_u_name;
      TextView tvUName = rootView.findViewById(id);
      if (tvUName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_location1;
      TextView tvLocation1 = rootView.findViewById(id);
      if (tvLocation1 == null) {
        break missingId;
      }

      // All twelve views were found; the cast still needs the root to be a LinearLayout.
      return new ActivityMyStudio2Binding((LinearLayout) rootView, back, mapView, ivLogo, ivHead,
          rating, tvName, tvUName, tvContent, tvEmail, tvLocation, tvDesc, tvLocation1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
