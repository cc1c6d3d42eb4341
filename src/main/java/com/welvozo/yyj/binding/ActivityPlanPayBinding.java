/*
 * Gives typed access to the eleven child views of an activity_plan_pay view tree, so callers do
 * not have to look each one up by ID. Both inflate overloads lead to bind. bind searches the root
 * for each child in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first absent ID. Each field is written once by
 * the private constructor, and the instance keeps plain references to views that the tree itself
 * owns.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.welvozo.yyj.R;

/**
 * Holds the views of activity_plan_pay; every field is non-null once bind returns.
 */
public final class ActivityPlanPayBinding implements ViewBinding {
  /**
   * Holds the same object bind received as rootView, cast to LinearLayout, and is reached from
   * outside only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvFirstPro;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvRoomTax;

  @NonNull
  public final TextView tvSafeFee;

  @NonNull
  public final TextView tvRoomTotalFee;

  @NonNull
  public final TextView tvLoanPro;

  @NonNull
  public final TextView tvLoanRate;

  @NonNull
  public final TextView tvLoanTerm;

  /**
   * Private, so bind is the one path to an instance, and it passes only views it has already
   * checked against null.
   */
  private ActivityPlanPayBinding(@NonNull LinearLayout root, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvList, @NonNull TextView tvMonthPay, @NonNull TextView tvFirstPro,
      @NonNull TextView tvPrincipal, @NonNull TextView tvRoomTax, @NonNull TextView tvSafeFee,
      @NonNull TextView tvRoomTotalFee, @NonNull TextView tvLoanPro, @NonNull TextView tvLoanRate,
      @NonNull TextView tvLoanTerm) {
    this.root = root;
    this.pieChart = pieChart;
    this.rvList = rvList;
    this.tvMonthPay = tvMonthPay;
    this.tvFirstPro = tvFirstPro;
    this.tvPrincipal = tvPrincipal;
    this.tvRoomTax = tvRoomTax;
    this.tvSafeFee = tvSafeFee;
    this.tvRoomTotalFee = tvRoomTotalFee;
    this.tvLoanPro = tvLoanPro;
    this.tvLoanRate = tvLoanRate;
    this.tvLoanTerm = tvLoanTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPlanPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from that parent while the
    // attach step stays separate below.
    View root = inflater.inflate(R.layout.activity_plan_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a child is absent, or ClassCastException when rootView is not
   * a LinearLayout.
   */
  @NonNull
  public static ActivityPlanPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // A break skips the return and lands on the throw with id still set to the failed lookup. So
    // the order below decides which ID is reported: if both tv_loan_rate and tv_loan_term are
    // absent, only tv_loan_rate is named.
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      TextView tvMonthPay = rootView.findViewById(id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_first_pro;
      TextView tvFirstPro = rootView.findViewById(id);
      if (tvFirstPro == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = rootView.findViewById(id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_room_tax;
      TextView tvRoomTax = rootView.findViewById(id);
      if (tvRoomTax == null) {
        break missingId;
      }

      id = R.id.tv_safe_fee;
      TextView tvSafeFee = rootView.findViewById(id);
      if (tvSafeFee == null) {
        break missingId;
      }

      id = R.id.tv_room_total_fee;
      TextView tvRoomTotalFee = rootView.findViewById(id);
      if (tvRoomTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_loan_pro;
      TextView tvLoanPro = rootView.findViewById(id);
      if (tvLoanPro == null) {
        break missingId;
      }

      id = R.id.tv_loan_rate;
      TextView tvLoanRate = rootView.findViewById(id);
      if (tvLoanRate == null) {
        break missingId;
      }

      id = R.id.tv_loan_term;
      TextView tvLoanTerm = rootView.findViewById(id);
      if (tvLoanTerm == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed. A root of another type therefore
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityPlanPayBinding((LinearLayout) rootView, pieChart, rvList, tvMonthPay,
          tvFirstPro, tvPrincipal, tvRoomTax, tvSafeFee, tvRoomTotalFee, tvLoanPro, tvLoanRate,
          tvLoanTerm);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
