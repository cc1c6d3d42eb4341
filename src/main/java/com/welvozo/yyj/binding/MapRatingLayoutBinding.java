/*
 * Holds typed references to the map_rating_layout views: a round button, an AMap MapView, a
 * RatingBar and a RecyclerView in a LinearLayout root. bind resolves them in that order and wraps
 * them in a binding, or throws a NullPointerException naming the first ID it cannot find; the
 * inflate overloads build the tree and delegate to bind.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.net.prilanor.base.views.RatingBar;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.welvozo.yyj.R;

public final class MapRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final MapView map;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  private MapRatingLayoutBinding(@NonNull LinearLayout root, @NonNull QMUIRoundButton button,
      @NonNull MapView map, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.button = button;
    this.map = map;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; when attachToParent is true the root is added with addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.map_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapRatingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.button;
      QMUIRoundButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // recyclerView is bound to R.id.ratingRecyclerView, not to R.id.recyclerView as in the other
      // list bindings.
      id = R.id.ratingRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws.
      return new MapRatingLayoutBinding((LinearLayout) rootView, button, map, ratingBar,
          recyclerView);
    }
    // id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
