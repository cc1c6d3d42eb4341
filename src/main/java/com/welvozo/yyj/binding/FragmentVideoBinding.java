/*
 * Gives typed access to a fragment_video view tree: a SwipeRefreshLayout root containing an
 * AppBarLayout and two RecyclerViews. Both inflate overloads end in bind. bind looks up appBar,
 * casts the root, then looks up rvLabels and rvList, throwing with the first absent ID's resource
 * name. The root and refresh fields hold the same object.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welvozo.yyj.R;

/**
 * Holds the views of fragment_video; the root is the SwipeRefreshLayout refresh.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Shares its object with refresh; both come from the single rootView passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The two RecyclerViews are told apart only by their IDs, rvLabels and rvList, since they share
   * a type.
   */
  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final RecyclerView rvList;

  private FragmentVideoBinding(@NonNull SwipeRefreshLayout root, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvLabels,
      @NonNull RecyclerView rvList) {
    this.root = root;
    this.appBar = appBar;
    this.refresh = refresh;
    this.rvLabels = rvLabels;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; the manual addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is appBar lookup, root cast, then the two lists, so a missing appBar is reported
   * even when the root is the wrong type.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast sits after the appBar lookup, so a root of the wrong type fails here only once
      // appBar has been found.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rvLabels;
      RecyclerView rvLabels = rootView.findViewById(id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Casts rootView a second time, which gives the same object as refresh.
      return new FragmentVideoBinding((SwipeRefreshLayout) rootView, appBar, refresh, rvLabels,
          rvList);
    }
    // For example, with rvLabels absent the message ends in <package>:id/rvLabels, and rvList is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
