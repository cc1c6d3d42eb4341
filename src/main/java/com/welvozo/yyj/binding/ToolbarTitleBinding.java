/*
 * Holds typed references to the toolbar_title layout, a LinearLayout root with a custom toolbar
 * and a title text view. inflate builds the views and passes them to bind, which finds the toolbar
 * and then the title by ID and throws naming the first one not found.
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

import com.welvozo.yyj.R;
import com.welvozo.yyj.common.views.MyToolbar;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView title;

  private ToolbarTitleBinding(@NonNull LinearLayout root, @NonNull MyToolbar toolbar,
      @NonNull TextView title) {
    this.root = root;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; addView runs only when attachToParent is true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // R.id.title is also the ID that DetailScrollBinding reads into its nameText field.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ToolbarTitleBinding((LinearLayout) rootView, toolbar, title);
    }
    // id holds R.id.toolbar or R.id.title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
