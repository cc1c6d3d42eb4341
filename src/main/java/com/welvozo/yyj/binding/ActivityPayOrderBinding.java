/*
 * Binds the activity_pay_order layout to a LinearLayout root and one Button; inflate builds the
 * tree, and bind checks for the button before constructing the binding.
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
 * Holds the views of activity_pay_order; bind returns only when its button is found.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button pay;

  private ActivityPayOrderBinding(@NonNull LinearLayout root, @NonNull Button pay) {
    this.root = root;
    this.pay = pay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a missing pay view breaks here with id at R.id.pay, and the throw names
    // that ID; a pay view of another class throws ClassCastException instead.
    missingId: {
      id = R.id.pay;
      Button pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      return new ActivityPayOrderBinding((LinearLayout) rootView, pay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
