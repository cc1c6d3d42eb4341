/*
 * View binding for activity_bind_shop: the back control, the province, city, area and shop text
 * views, and a button. inflate creates the layout and bind finds each view by id in a fixed order,
 * and no binding exists unless all six are found. Adding a view to this binding means changing the
 * field, the constructor and bind together, keeping the same argument order.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of activity_bind_shop, shared by BindShopActivity and BindOnlyShopActivity.
 */
public final class ActivityBindShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final Button button;

  private ActivityBindShopBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
      @NonNull TextView tvProvince, @NonNull TextView tvCity, @NonNull TextView tvArea,
      @NonNull TextView tvShop, @NonNull Button button) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvProvince = tvProvince;
    this.tvCity = tvCity;
    this.tvArea = tvArea;
    this.tvShop = tvShop;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the layout's top view; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_bind_shop, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindShopBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below can name the id that failed.
    int id;
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // All six views are found at this point; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityBindShopBinding((LinearLayout) rootView, ivBack, tvProvince, tvCity, tvArea,
          tvShop, button);
    }
    // Only the first missing view is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
