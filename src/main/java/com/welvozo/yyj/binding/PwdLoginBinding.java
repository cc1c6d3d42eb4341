/*
 * Binds the password-login layout's views to typed fields. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each required view by id in a fixed order and returns a
 * binding holding all four, or throws naming the first id it could not find. bind casts the root
 * view to LinearLayout.
 */
package com.welvozo.yyj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvozo.yyj.R;

/**
 * Holds the views of activity_pwd_login; its back view has the id back.
 */
public final class PwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final Button btnLogin;

  /**
   * Private, so bind is the only way to build a binding, and every field it sets is non-null.
   */
  private PwdLoginBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister, @NonNull Button btnLogin) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, so the view returned is the layout's own
    // root rather than the parent, and bind can search it.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwdLoginBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the error below names the view that was missing.
    int id;
    // Any break leaves this block, skips the return and reaches the throw.
    missingId: {
      id = R.id.back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      return new PwdLoginBinding((LinearLayout) rootView, ivBack, tvForgetPwd, tvRegister,
          btnLogin);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the missing view
    // easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
