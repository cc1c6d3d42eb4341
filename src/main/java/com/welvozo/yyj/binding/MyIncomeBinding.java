/*
 * Gives typed access to the two TextViews, the Button and the RecyclerView of a my_income view
 * tree. bind looks them up in that order, throws naming the first absent ID, and otherwise wraps
 * them with the root cast to LinearLayout. Both inflate overloads inflate my_income and pass the
 * result to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of my_income; bind returns only when all four are found.
 */
public final class MyIncomeBinding implements ViewBinding {
  /**
   * The object passed to bind as rootView, returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvIncome;

  /**
   * Must be a Button or subclass in the layout; findViewById's result is cast on assignment.
   */
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final RecyclerView recyclerView;

  private MyIncomeBinding(@NonNull LinearLayout root, @NonNull TextView tvBalance,
      @NonNull TextView tvIncome, @NonNull Button btnWithdraw,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.tvBalance = tvBalance;
    this.tvIncome = tvIncome;
    this.btnWithdraw = btnWithdraw;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; addView attaches it below when requested.
    View root = inflater.inflate(R.layout.my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only within rootView, so the result depends on that tree, not on the rest of the
   * screen.
   */
  @NonNull
  public static MyIncomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, which lets the code after the block name it.
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // R.id.recyclerView is the same constant that FragmentHouseBinding looks up. IDs are per
      // name, not per layout, and each bind searches only its own tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after the four lookups succeed.
      return new MyIncomeBinding((LinearLayout) rootView, tvBalance, tvIncome, btnWithdraw,
          recyclerView);
    }
    // Gives the package:type/entry form, for example <package>:id/btnWithdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
