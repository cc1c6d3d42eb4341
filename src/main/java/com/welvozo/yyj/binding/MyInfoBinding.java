/*
 * Gives typed access to six views of a my_info view tree: an avatar container, the avatar image,
 * three TextViews and a Button. bind looks them up in that order, throws with the resource name of
 * the first absent ID, and otherwise casts the root to LinearLayout and builds the instance. The
 * inflate overloads only create the tree and pass it to bind.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of my_info; bind returns only when all six exist.
 */
public final class MyInfoBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up separately from ivAvatar, so both must carry their own IDs for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final Button btnLogout;

  /**
   * Only bind calls this, after checking each view against null.
   */
  private MyInfoBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutAvatar, @NonNull
      ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView
      tvShop, @NonNull Button btnLogout) {
    this.root = root;
    this.layoutAvatar = layoutAvatar;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvShop = tvShop;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent contributes layout params only.
    View root = inflater.inflate(R.layout.my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // When several IDs are absent, the earliest in this order is reported; a layout missing both
    // tvPhone and btnLogout names tvPhone.
    missingId: {
      id = R.id.layoutAvatar;
      LinearLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // Fails with ClassCastException here if rootView is not a LinearLayout, and only after all
      // six lookups pass.
      return new MyInfoBinding((LinearLayout) rootView, layoutAvatar, ivAvatar, tvNickname, tvPhone,
          tvShop, btnLogout);
    }
    // Reached only via a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
