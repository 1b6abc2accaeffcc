package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMyResume;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final TextView tvReleasePosition;

  @NonNull
  public final TextView tvVipRights;

  @NonNull
  public final TextView tvMoneyManage;

  @NonNull
  public final TextView tvLogin;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvAccount, @NonNull TextView tvMyResume, @NonNull LinearLayout llCompany, @NonNull TextView tvReleasePosition, @NonNull TextView tvVipRights, @NonNull TextView tvMoneyManage, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvAccount = tvAccount;
    this.tvMyResume = tvMyResume;
    this.llCompany = llCompany;
    this.tvReleasePosition = tvReleasePosition;
    this.tvVipRights = tvVipRights;
    this.tvMoneyManage = tvMoneyManage;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_my_resume;
      TextView tvMyResume = rootView.findViewById(id);
      if (tvMyResume == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.tv_release_position;
      TextView tvReleasePosition = rootView.findViewById(id);
      if (tvReleasePosition == null) {
        break missingId;
      }

      id = R.id.tv_vip_rights;
      TextView tvVipRights = rootView.findViewById(id);
      if (tvVipRights == null) {
        break missingId;
      }

      id = R.id.tv_money_manage;
      TextView tvMoneyManage = rootView.findViewById(id);
      if (tvMoneyManage == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, tvName, tvAccount, tvMyResume, llCompany, tvReleasePosition, tvVipRights, tvMoneyManage, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
