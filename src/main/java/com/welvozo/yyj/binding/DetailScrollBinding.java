/*
 * Holds typed references to the views of the detail_scroll layout, rooted at a NestedScrollView
 * holding a rounded image, a toolbar and three text views. Both inflate overloads build the view
 * tree and hand it to bind, which finds each child by ID in a fixed order and either returns a
 * binding over all of them or throws naming the first ID that is absent.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.welvozo.yyj.R;
import com.welvozo.yyj.common.views.MyToolbar;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final QMUIRadiusImageView2 image;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  private DetailScrollBinding(@NonNull NestedScrollView root,
      @NonNull QMUIRadiusImageView2 image, @NonNull MyToolbar toolbar,
      @NonNull TextView nameText, @NonNull TextView descText, @NonNull TextView timeText) {
    this.root = root;
    this.image = image;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.descText = descText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added with addView afterwards, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      // The image field comes from R.id.radiusImage and nameText from R.id.title, so these field
      // names do not match their IDs.
      id = R.id.radiusImage;
      QMUIRadiusImageView2 image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // rootView itself must be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new DetailScrollBinding((NestedScrollView) rootView, image, toolbar, nameText,
          descText, timeText);
    }
    // Reached only by a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
