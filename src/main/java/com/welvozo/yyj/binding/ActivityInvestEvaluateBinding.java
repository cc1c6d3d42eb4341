/*
 * Turns the activity_invest_evaluate layout into one object that holds its root LinearLayout, a
 * TabLayout and sixteen TextViews. Callers either inflate, which builds the view tree and hands it
 * to bind, or call bind on a tree they already have. bind looks the views up by ID one after
 * another and stops at the first absent one, throwing with that ID's resource name, so a returned
 * binding has every field filled. The fields are final, so a binding keeps pointing at the views
 * of the tree it was built from.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.welvozo.yyj.R;

/**
 * Holds the views of activity_invest_evaluate: the plan tabs and the evaluation's text views.
 */
public final class ActivityInvestEvaluateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the passed view, so the
   * layout's top-level view must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Public fields are set once by the private constructor, which only bind calls, so outside code
   * reaches these views through inflate or bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFirstPro;

  @NonNull
  public final TextView tvNearYear;

  @NonNull
  public final TextView tvRateYearZu;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvYearProfit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFirstFee;

  @NonNull
  public final TextView tvEndFee;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvMountFee;

  @NonNull
  public final TextView tvManageFee;

  @NonNull
  public final TextView tvYearTotalPay;

  @NonNull
  public final TextView tvIncrement;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvEndTotalFee;

  /**
   * The argument order must match the order bind passes its views in; since sixteen parameters
   * share the TextView type, a swap would still compile and bind the wrong views.
   */
  private ActivityInvestEvaluateBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFirstPro, @NonNull TextView tvNearYear, @NonNull TextView tvRateYearZu,
      @NonNull TextView tvTotalPay, @NonNull TextView tvYearProfit, @NonNull TextView tvDeposit,
      @NonNull TextView tvFirstFee, @NonNull TextView tvEndFee, @NonNull TextView tvTransferFee,
      @NonNull TextView tvFund, @NonNull TextView tvMountFee, @NonNull TextView tvManageFee,
      @NonNull TextView tvYearTotalPay, @NonNull TextView tvIncrement, @NonNull TextView tvRate,
      @NonNull TextView tvEndTotalFee) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.tvFirstPro = tvFirstPro;
    this.tvNearYear = tvNearYear;
    this.tvRateYearZu = tvRateYearZu;
    this.tvTotalPay = tvTotalPay;
    this.tvYearProfit = tvYearProfit;
    this.tvDeposit = tvDeposit;
    this.tvFirstFee = tvFirstFee;
    this.tvEndFee = tvEndFee;
    this.tvTransferFee = tvTransferFee;
    this.tvFund = tvFund;
    this.tvMountFee = tvMountFee;
    this.tvManageFee = tvManageFee;
    this.tvYearTotalPay = tvYearTotalPay;
    this.tvIncrement = tvIncrement;
    this.tvRate = tvRate;
    this.tvEndTotalFee = tvEndTotalFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInvestEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies the root's layout params; bind therefore works on the layout root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_invest_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvestEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below, with id
    // holding the ID that failed.
    missingId: {
      // If tv_deposit is absent, the first six lookups succeed, id is left at R.id.tv_deposit, and
      // the later IDs are not checked.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_pro;
      TextView tvFirstPro = rootView.findViewById(id);
      if (tvFirstPro == null) {
        break missingId;
      }

      id = R.id.tv_near_year;
      TextView tvNearYear = rootView.findViewById(id);
      if (tvNearYear == null) {
        break missingId;
      }

      id = R.id.tv_rate_year_zu;
      TextView tvRateYearZu = rootView.findViewById(id);
      if (tvRateYearZu == null) {
        break missingId;
      }

      id = R.id.tv_total_pay;
      TextView tvTotalPay = rootView.findViewById(id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.tv_year_profit;
      TextView tvYearProfit = rootView.findViewById(id);
      if (tvYearProfit == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_first_fee;
      TextView tvFirstFee = rootView.findViewById(id);
      if (tvFirstFee == null) {
        break missingId;
      }

      id = R.id.tv_end_fee;
      TextView tvEndFee = rootView.findViewById(id);
      if (tvEndFee == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = rootView.findViewById(id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_mount_fee;
      TextView tvMountFee = rootView.findViewById(id);
      if (tvMountFee == null) {
        break missingId;
      }

      id = R.id.tv_manage_fee;
      TextView tvManageFee = rootView.findViewById(id);
      if (tvManageFee == null) {
        break missingId;
      }

      id = R.id.tv_year_total_pay;
      TextView tvYearTotalPay = rootView.findViewById(id);
      if (tvYearTotalPay == null) {
        break missingId;
      }

      id = R.id.tv_increment;
      TextView tvIncrement = rootView.findViewById(id);
      if (tvIncrement == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_end_total_fee;
      TextView tvEndTotalFee = rootView.findViewById(id);
      if (tvEndTotalFee == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityInvestEvaluateBinding((LinearLayout) rootView, tabLayout, tvFirstPro,
          tvNearYear, tvRateYearZu, tvTotalPay, tvYearProfit, tvDeposit, tvFirstFee, tvEndFee,
          tvTransferFee, tvFund, tvMountFee, tvManageFee, tvYearTotalPay, tvIncrement, tvRate,
          tvEndTotalFee);
    }
    // getResourceName gives the package:type/entry form, so for the case above the message ends in
    // id/tv_deposit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
