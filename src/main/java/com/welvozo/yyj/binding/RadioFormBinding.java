/*
 * Holds typed references to the radio_form layout: a LinearLayout root with a round button, an
 * edit text, three radio buttons and their radio group. The inflate overloads build the views and
 * call bind, which looks up the six children by ID in field order, stops at the first missing one
 * and throws with its resource name; otherwise it returns a binding over all six.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.welvozo.yyj.R;

public final class RadioFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioGroup radioGroup;

  private RadioFormBinding(@NonNull LinearLayout root, @NonNull QMUIRoundButton button,
      @NonNull EditText editText, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioThree, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.button = button;
    this.editText = editText;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the form is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then added to parent, which must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.radio_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.button;
      QMUIRoundButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Each of the three radio buttons is required; only their references are collected here, and
      // their checked state is left as the layout sets it.
      id = R.id.radioOne;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioTwo;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radioThree;
      RadioButton radioThree = rootView.findViewById(id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new RadioFormBinding((LinearLayout) rootView, button, editText, radioOne, radioTwo,
          radioThree, radioGroup);
    }
    // Because lookups run in order, a missing radioTwo is reported even if radioThree and
    // radioGroup are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
