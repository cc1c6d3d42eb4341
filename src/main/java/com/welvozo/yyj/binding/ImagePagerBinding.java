/*
 * Holds typed references to the image_pager layout, a RelativeLayout root with one ImageView and
 * one ViewPager2. inflate builds the views and passes them to bind, which resolves the image first
 * and then the pager, throwing with the name of whichever ID is not found first.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welvozo.yyj.R;

public final class ImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewPager2 viewPager;

  private ImagePagerBinding(@NonNull RelativeLayout root, @NonNull ImageView image,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.image = image;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when requested, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ImagePagerBinding((RelativeLayout) rootView, image, viewPager);
    }
    // If both children are missing, only R.id.image is named, since the search stops at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
