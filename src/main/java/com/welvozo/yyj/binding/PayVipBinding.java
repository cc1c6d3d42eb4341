/*
 * Gives typed access to three TextViews and a pay Button in an activity_pay_vip view tree. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks the children up in
 * order, throws naming the first absent ID, and otherwise wraps them with the root cast to
 * LinearLayout.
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
 * Holds the views of activity_pay_vip; bind returns only when all four are found.
 */
public final class PayVipBinding implements ViewBinding {
  /**
   * The object given to bind as rootView; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvContent;

  /**
   * Must be a Button or subclass under btnPay, since the lookup's result is cast on assignment.
   */
  @NonNull
  public final Button btnPay;

  private PayVipBinding(@NonNull LinearLayout root, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvContent, @NonNull Button btnPay) {
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvContent = tvContent;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; a true flag is honoured by addView on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static PayVipBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed and jumps past the return to the throw.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new PayVipBinding((LinearLayout) rootView, tvDesc, tvPrice, tvContent, btnPay);
    }
    // Turns the numeric ID into a name like <package>:id/tvPrice for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
