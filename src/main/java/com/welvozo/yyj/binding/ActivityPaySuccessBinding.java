/*
 * Binds the activity_pay_success layout to a LinearLayout root and one Button; inflate creates the
 * tree, and bind requires the button before building the binding.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of activity_pay_success; bind returns only when its button is found.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button backHome;

  private ActivityPaySuccessBinding(@NonNull LinearLayout root, @NonNull Button backHome) {
    this.root = root;
    this.backHome = backHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so it returns this layout's root, which bind casts to LinearLayout;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is backHome; if it is absent, id stays R.id.backHome and the throw reports
    // that name, while a non-Button view there throws ClassCastException instead.
    missingId: {
      id = R.id.backHome;
      Button backHome = rootView.findViewById(id);
      if (backHome == null) {
        break missingId;
      }

      return new ActivityPaySuccessBinding((LinearLayout) rootView, backHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
