/*
 * Gives typed access to a fragment_house view tree, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. Callers use inflate, or bind on an existing root. bind makes the single required
 * lookup and throws naming recyclerView if it is absent. The refresh field and getRoot return the
 * same object.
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

import com.welvozo.yyj.R;

/**
 * Holds the views of fragment_house: its root, the SwipeRefreshLayout refresh, and recyclerView.
 */
public final class FragmentHouseBinding implements ViewBinding {
  /**
   * Aliases refresh; both fields point to the one SwipeRefreshLayout that bind receives.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentHouseBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if given, supplies only layout params unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseBinding bind(@NonNull View rootView) {
    // With one required child, no labeled block is needed; the missing case throws inline.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      // Gives the package:type/entry name, for example <package>:id/recyclerView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is the refresh layout itself.
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;
    // refresh fills both the root and refresh parameters. The cast above runs after the lookup, so
    // a missing recyclerView is reported before a root of the wrong type.
    return new FragmentHouseBinding(refresh, recyclerView, refresh);
  }
}
