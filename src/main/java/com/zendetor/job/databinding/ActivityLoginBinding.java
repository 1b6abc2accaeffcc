package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvWechatLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etPhone, @NonNull EditText etPassword, @NonNull TextView tvLogin, @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etPassword = etPassword;
    this.tvLogin = tvLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = rootView.findViewById(id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, ivBack, etPhone, etPassword, tvLogin, tvWechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
