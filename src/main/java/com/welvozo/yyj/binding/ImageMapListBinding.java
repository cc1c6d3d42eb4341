/*
 * Holds typed references to the image_map_list layout: an icon image, an AMap MapView and a
 * RecyclerView inside a LinearLayout root. bind checks the three children in that order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.welvozo.yyj.R;

public final class ImageMapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  private ImageMapListBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull MapView map, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.image = image;
    this.map = map;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_map_list, parent, false);
    // attachToParent true with a null parent fails at addView, since parent is not checked before
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMapListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // image is looked up under R.id.iconImage, the same ID that ImageListBinding uses for its
      // image.
      id = R.id.iconImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ImageMapListBinding((LinearLayout) rootView, image, map, recyclerView);
    }
    // id is left at the first failed lookup, for example R.id.map if the icon was found but the
    // map was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
