/*
 * Gives typed access to a back control, a submit Button and an EditText in an activity_fix_text
 * view tree. bind looks each one up by ID, throws naming the first absent ID, and otherwise wraps
 * them with the root cast to LinearLayout. Both inflate overloads end in bind.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of activity_fix_text; bind returns only when all three exist.
 */
public final class FixInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * findViewById casts its result on assignment, so the backButton view must be a TextView or
   * subclass, not necessarily a Button.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText etText;

  private FixInfoBinding(@NonNull LinearLayout root, @NonNull TextView backButton, @NonNull Button
      submitButton, @NonNull EditText etText) {
    this.root = root;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.etText = etText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FixInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with a parent, the root still gets that parent's layout params.
    View root = inflater.inflate(R.layout.activity_fix_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // Lookups run backButton, submitButton, etText; when more than one is absent, the first in
    // this order is the one reported.
    missingId: {
      id = R.id.backButton;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups pass.
      return new FixInfoBinding((LinearLayout) rootView, backButton, submitButton, etText);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
