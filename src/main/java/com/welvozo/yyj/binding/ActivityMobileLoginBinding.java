/*
 * Binds the activity_mobile_login layout to typed fields: a LinearLayout root, two EditTexts, a
 * Button and three TextViews. inflate creates the tree and passes it to bind, which finds the
 * views by ID in turn and throws naming the first that is absent, so a returned binding holds six
 * non-null views besides the root.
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
 * Holds the views of activity_mobile_login.
 */
public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVCode;

  @NonNull
  public final TextView btnSendVCode;

  /**
   * Typed Button, unlike btnBack, btnSendVCode and btnWxLogin, which are TextViews; if the
   * layout's btn_login is not a Button, the assignment in bind throws ClassCastException rather
   * than taking the missing-view path.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnWxLogin;

  private ActivityMobileLoginBinding(@NonNull LinearLayout root, @NonNull TextView btnBack,
      @NonNull EditText etPhone, @NonNull EditText etVCode, @NonNull TextView btnSendVCode,
      @NonNull Button btnLogin, @NonNull TextView btnWxLogin) {
    this.root = root;
    this.btnBack = btnBack;
    this.etPhone = etPhone;
    this.etVCode = etVCode;
    this.btnSendVCode = btnSendVCode;
    this.btnLogin = btnLogin;
    this.btnWxLogin = btnWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by inflate, so inflate returns this layout's root
    // for bind; parent only supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // lookup that failed, for example R.id.et_v_code when only the phone field exists.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_v_code;
      EditText etVCode = rootView.findViewById(id);
      if (etVCode == null) {
        break missingId;
      }

      id = R.id.btn_send_v_code;
      TextView btnSendVCode = rootView.findViewById(id);
      if (btnSendVCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      TextView btnWxLogin = rootView.findViewById(id);
      if (btnWxLogin == null) {
        break missingId;
      }

      return new ActivityMobileLoginBinding((LinearLayout) rootView, btnBack, etPhone, etVCode,
          btnSendVCode, btnLogin, btnWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
