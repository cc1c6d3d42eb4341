/*
 * Holds typed references to the info_card layout: a LinearLayout root with a round button, an
 * image and four text views for name, date, count and state. bind finds the six children by ID in
 * field order and returns a binding only when all exist, otherwise throwing for the first missing
 * ID; both inflate overloads end in bind.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.welvozo.yyj.R;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView stateText;

  private InfoCardBinding(@NonNull LinearLayout root, @NonNull QMUIRoundButton button,
      @NonNull ImageView image, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull TextView stateText) {
    this.root = root;
    this.button = button;
    this.image = image;
    this.nameText = nameText;
    this.dateText = dateText;
    this.countText = countText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card comes back detached and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true; a
    // null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // The button field reads R.id.cardButton, while the other five fields share their names with
      // their IDs.
      id = R.id.cardButton;
      QMUIRoundButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // The cast assumes the info_card root is a LinearLayout.
      return new InfoCardBinding((LinearLayout) rootView, button, image, nameText, dateText,
          countText, stateText);
    }
    // The labelled break leaves id at the failed lookup, so a card missing both its date and count
    // text reports only R.id.dateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
