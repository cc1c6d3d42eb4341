/*
 * Gives typed access to a fragment_mine view tree: a SwipeRefreshLayout root and nineteen child
 * views found by ID, mostly TextView rows plus three ImageViews and one LinearLayout. Both inflate
 * overloads hand the root to bind. bind casts the root first, then looks up each child in
 * declaration order. It throws with the resource name of the first absent ID, or builds the
 * instance when all are present. The root and refresh fields end up holding the same object, so
 * code can use either one for refresh-layout calls.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of fragment_mine; the root is the refresh layout itself.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Same object as refresh; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Not looked up by ID: bind takes it by casting rootView, so it is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView myInfo;

  @NonNull
  public final TextView myCollect;

  @NonNull
  public final TextView myAppointment;

  @NonNull
  public final TextView houseViewRecord;

  @NonNull
  public final TextView myOrder;

  /**
   * The one LinearLayout among the row views, so the agent section is reached as a group rather
   * than as a single text row.
   */
  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final TextView myIncome;

  @NonNull
  public final TextView myFans;

  @NonNull
  public final TextView myStudio;

  @NonNull
  public final TextView loanCalculator;

  @NonNull
  public final TextView loanAbility;

  @NonNull
  public final TextView purchaseAbility;

  @NonNull
  public final TextView helpFeedback;

  @NonNull
  public final TextView customerService;

  /**
   * Takes the root and refresh as separate parameters, although bind passes the same
   * SwipeRefreshLayout for both.
   */
  private FragmentMineBinding(@NonNull SwipeRefreshLayout root, @NonNull SwipeRefreshLayout refresh,
      @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvIdentify,
      @NonNull ImageView ivBuyVip, @NonNull ImageView ivAd, @NonNull TextView myInfo, @NonNull
      TextView myCollect, @NonNull TextView myAppointment, @NonNull TextView houseViewRecord,
      @NonNull TextView myOrder, @NonNull LinearLayout llAgent, @NonNull TextView myIncome, @NonNull
      TextView myFans, @NonNull TextView myStudio, @NonNull TextView loanCalculator, @NonNull
      TextView loanAbility, @NonNull TextView purchaseAbility, @NonNull TextView helpFeedback,
      @NonNull TextView customerService) {
    this.root = root;
    this.refresh = refresh;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvIdentify = tvIdentify;
    this.ivBuyVip = ivBuyVip;
    this.ivAd = ivAd;
    this.myInfo = myInfo;
    this.myCollect = myCollect;
    this.myAppointment = myAppointment;
    this.houseViewRecord = houseViewRecord;
    this.myOrder = myOrder;
    this.llAgent = llAgent;
    this.myIncome = myIncome;
    this.myFans = myFans;
    this.myStudio = myStudio;
    this.loanCalculator = loanCalculator;
    this.loanAbility = loanAbility;
    this.purchaseAbility = purchaseAbility;
    this.helpFeedback = helpFeedback;
    this.customerService = customerService;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params; attachment, if requested, happens on
    // the next line.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can throw ClassCastException before any lookup, or NullPointerException naming the first
   * absent child.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // A break carries id, set just before the failing lookup, past the return to the throw below.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing, and never reaches the ID message.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.tvIdentify;
      TextView tvIdentify = rootView.findViewById(id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.ivBuyVip;
      ImageView ivBuyVip = rootView.findViewById(id);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.myInfo;
      TextView myInfo = rootView.findViewById(id);
      if (myInfo == null) {
        break missingId;
      }

      id = R.id.myCollect;
      TextView myCollect = rootView.findViewById(id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.myAppointment;
      TextView myAppointment = rootView.findViewById(id);
      if (myAppointment == null) {
        break missingId;
      }

      id = R.id.houseViewRecord;
      TextView houseViewRecord = rootView.findViewById(id);
      if (houseViewRecord == null) {
        break missingId;
      }

      id = R.id.myOrder;
      TextView myOrder = rootView.findViewById(id);
      if (myOrder == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup expects a LinearLayout; a view of another type under
      // llAgent fails on assignment.
      id = R.id.llAgent;
      LinearLayout llAgent = rootView.findViewById(id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.myIncome;
      TextView myIncome = rootView.findViewById(id);
      if (myIncome == null) {
        break missingId;
      }

      id = R.id.myFans;
      TextView myFans = rootView.findViewById(id);
      if (myFans == null) {
        break missingId;
      }

      id = R.id.myStudio;
      TextView myStudio = rootView.findViewById(id);
      if (myStudio == null) {
        break missingId;
      }

      id = R.id.loanCalculator;
      TextView loanCalculator = rootView.findViewById(id);
      if (loanCalculator == null) {
        break missingId;
      }

      id = R.id.loanAbility;
      TextView loanAbility = rootView.findViewById(id);
      if (loanAbility == null) {
        break missingId;
      }

      id = R.id.purchaseAbility;
      TextView purchaseAbility = rootView.findViewById(id);
      if (purchaseAbility == null) {
        break missingId;
      }

      id = R.id.helpFeedback;
      TextView helpFeedback = rootView.findViewById(id);
      if (helpFeedback == null) {
        break missingId;
      }

      id = R.id.customerService;
      TextView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      // Casts rootView again, which yields the same object as refresh, so the root and refresh
      // fields alias.
      return new FragmentMineBinding((SwipeRefreshLayout) rootView, refresh, ivAvatar, tvNickname,
          tvIdentify, ivBuyVip, ivAd, myInfo, myCollect, myAppointment, houseViewRecord, myOrder,
          llAgent, myIncome, myFans, myStudio, loanCalculator, loanAbility, purchaseAbility,
          helpFeedback, customerService);
    }
    // Reports one ID per call: with both helpFeedback and customerService absent, only
    // helpFeedback is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
