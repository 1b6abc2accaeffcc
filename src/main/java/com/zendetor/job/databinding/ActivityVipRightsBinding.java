package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_vip_rights.
 */
public final class ActivityVipRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipRightsBack;

  @NonNull
  public final TextView tvVipRightsPrice;

  @NonNull
  public final TextView tvVipRightsName;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final Button btVipRights;

  private ActivityVipRightsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipRightsBack, @NonNull TextView tvVipRightsPrice, @NonNull TextView tvVipRightsName, @NonNull RecyclerView rl, @NonNull Button btVipRights) {
    this.rootView = rootView;
    this.ivVipRightsBack = ivVipRightsBack;
    this.tvVipRightsPrice = tvVipRightsPrice;
    this.tvVipRightsName = tvVipRightsName;
    this.rl = rl;
    this.btVipRights = btVipRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_rights_back;
      ImageView ivVipRightsBack = rootView.findViewById(id);
      if (ivVipRightsBack == null) {
        break missingId;
      }

      id = R.id.tv_vip_rights_price;
      TextView tvVipRightsPrice = rootView.findViewById(id);
      if (tvVipRightsPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_rights_name;
      TextView tvVipRightsName = rootView.findViewById(id);
      if (tvVipRightsName == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.bt_vip_rights;
      Button btVipRights = rootView.findViewById(id);
      if (btVipRights == null) {
        break missingId;
      }

      return new ActivityVipRightsBinding((LinearLayout) rootView, ivVipRightsBack, tvVipRightsPrice, tvVipRightsName, rl, btVipRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
