/*
 * Gives typed access to the fifteen child views of an activity_poster view tree: one button-like
 * TextView, three ImageViews, a nested LinearLayout and text fields. Callers go through inflate or
 * bind. bind looks up each child by ID in declaration order, stops at the first absent one, and
 * throws naming it. When every lookup succeeds, it casts the root to LinearLayout and passes all
 * references to the private constructor. The instance only holds references, so the view tree
 * decides how long the views live, and the binding copies no state.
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

import com.welvozo.yyj.R;

/**
 * Holds the views of activity_poster; clBg is the part shared as an image.
 */
public final class ActivityPosterBinding implements ViewBinding {
  /**
   * The object bind received as rootView; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as TextView, so the view with ID btn_share only has to be a TextView or a subclass.
   * findViewById's generic result is cast when it is assigned.
   */
  @NonNull
  public final TextView btnShare;

  /**
   * Kept apart from root even though both are LinearLayouts. The two are the same object only if
   * the layout root itself carries the cl_bg ID.
   */
  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvRoomTypeDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAreaUnitPrice;

  @NonNull
  public final TextView tvAreaTotalPrice;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvUName;

  @NonNull
  public final TextView tvUShopName;

  /**
   * Private, so bind is the only caller, and every argument has passed a null check first.
   */
  private ActivityPosterBinding(@NonNull LinearLayout root, @NonNull TextView btnShare,
      @NonNull LinearLayout clBg, @NonNull ImageView ivCover, @NonNull ImageView ivUserHead,
      @NonNull ImageView ivQrcode, @NonNull TextView tvRoomTypeDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvAreaUnitPrice,
      @NonNull TextView tvAreaTotalPrice, @NonNull TextView tvCreateTime,
      @NonNull TextView tvAddress, @NonNull TextView tvRoomTitle, @NonNull TextView tvUName,
      @NonNull TextView tvUShopName) {
    this.root = root;
    this.btnShare = btnShare;
    this.clBg = clBg;
    this.ivCover = ivCover;
    this.ivUserHead = ivUserHead;
    this.ivQrcode = ivQrcode;
    this.tvRoomTypeDesc = tvRoomTypeDesc;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvAreaUnitPrice = tvAreaUnitPrice;
    this.tvAreaTotalPrice = tvAreaTotalPrice;
    this.tvCreateTime = tvCreateTime;
    this.tvAddress = tvAddress;
    this.tvRoomTitle = tvRoomTitle;
    this.tvUName = tvUName;
    this.tvUShopName = tvUShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view. The parent is used only to build
    // layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    // attachToParent true with a null parent fails at addView, so a caller asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent ID in lookup order, so fixing one missing view in the layout can
   * expose the next one on the following run.
   */
  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // Control leaves this block either through the return or through a break. Only the break
    // reaches the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      LinearLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_room_type_desc;
      TextView tvRoomTypeDesc = rootView.findViewById(id);
      if (tvRoomTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_area_unit_price;
      TextView tvAreaUnitPrice = rootView.findViewById(id);
      if (tvAreaUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_area_total_price;
      TextView tvAreaTotalPrice = rootView.findViewById(id);
      if (tvAreaTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_u_name;
      TextView tvUName = rootView.findViewById(id);
      if (tvUName == null) {
        break missingId;
      }

      id = R.id.tv_u_shop_name;
      TextView tvUShopName = rootView.findViewById(id);
      if (tvUShopName == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all fifteen lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ActivityPosterBinding((LinearLayout) rootView, btnShare, clBg, ivCover, ivUserHead,
          ivQrcode, tvRoomTypeDesc, tvDesc, tvName, tvAreaUnitPrice, tvAreaTotalPrice, tvCreateTime,
          tvAddress, tvRoomTitle, tvUName, tvUShopName);
    }
    // Turns the numeric ID into its package:type/entry name, for example
    // <package>:id/tv_u_shop_name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
