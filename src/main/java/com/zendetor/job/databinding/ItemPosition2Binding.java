package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.zendetor.job.R;

/**
 * Binds R.layout.item_position2.
 */
public final class ItemPosition2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutPositionLabelBinding label;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LabelsView lvWelfare;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvLabel;

  private ItemPosition2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull LayoutPositionLabelBinding label, @NonNull TextView tvSalary, @NonNull TextView tvInfo, @NonNull TextView tvTime, @NonNull LabelsView lvWelfare, @NonNull ImageView ivCompany, @NonNull TextView tvCompany, @NonNull TextView tvService, @NonNull TextView tvAuth, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.label = label;
    this.tvSalary = tvSalary;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.lvWelfare = lvWelfare;
    this.ivCompany = ivCompany;
    this.tvCompany = tvCompany;
    this.tvService = tvService;
    this.tvAuth = tvAuth;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosition2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosition2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_position2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosition2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.label;
      View label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }
      LayoutPositionLabelBinding labelBinding = LayoutPositionLabelBinding.bind(label);

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.lv_welfare;
      LabelsView lvWelfare = rootView.findViewById(id);
      if (lvWelfare == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPosition2Binding((FrameLayout) rootView, tvTitle, labelBinding, tvSalary, tvInfo, tvTime, lvWelfare, ivCompany, tvCompany, tvService, tvAuth, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
