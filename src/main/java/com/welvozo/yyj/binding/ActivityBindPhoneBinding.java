/*
 * View binding for activity_bind_phone. inflate builds the layout and bind looks up the phone
 * field, the code field, the code text and the submit button by id. The binding is only created
 * when all four views are found, and it fails at once if one is absent. The root must be a
 * LinearLayout, because bind casts it.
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
 * Holds the views of activity_bind_phone.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final Button submitButton;

  private ActivityBindPhoneBinding(@NonNull LinearLayout root, @NonNull EditText etPhone,
      @NonNull EditText etCode, @NonNull TextView codeText, @NonNull Button submitButton) {
    this.root = root;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.codeText = codeText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand below, so root is the layout's own top
    // view; passing parent still lets it generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etPhone, etCode, codeText,
          submitButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
