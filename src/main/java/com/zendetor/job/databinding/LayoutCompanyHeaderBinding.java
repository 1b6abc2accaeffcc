package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_company_header.
 */
public final class LayoutCompanyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyScale;

  @NonNull
  public final LayoutCompanyTagCheckingBinding tagChecking;

  @NonNull
  public final LayoutCompanyTagServiceBinding tagService;

  @NonNull
  public final LayoutCompanyTagAuthBinding tagAuth;

  @NonNull
  public final LayoutCompanyTagVerifiedBinding tagVerified;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LabelsView lvTags;

  private LayoutCompanyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyScale, @NonNull LayoutCompanyTagCheckingBinding tagChecking, @NonNull LayoutCompanyTagServiceBinding tagService, @NonNull LayoutCompanyTagAuthBinding tagAuth, @NonNull LayoutCompanyTagVerifiedBinding tagVerified, @NonNull ImageView ivCompanyLogo, @NonNull LinearLayout llTags, @NonNull LabelsView lvTags) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyScale = tvCompanyScale;
    this.tagChecking = tagChecking;
    this.tagService = tagService;
    this.tagAuth = tagAuth;
    this.tagVerified = tagVerified;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llTags = llTags;
    this.lvTags = lvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_company_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_scale;
      TextView tvCompanyScale = rootView.findViewById(id);
      if (tvCompanyScale == null) {
        break missingId;
      }

      id = R.id.tag_checking;
      View tagChecking = rootView.findViewById(id);
      if (tagChecking == null) {
        break missingId;
      }
      LayoutCompanyTagCheckingBinding tagCheckingBinding = LayoutCompanyTagCheckingBinding.bind(tagChecking);

      id = R.id.tag_service;
      View tagService = rootView.findViewById(id);
      if (tagService == null) {
        break missingId;
      }
      LayoutCompanyTagServiceBinding tagServiceBinding = LayoutCompanyTagServiceBinding.bind(tagService);

      id = R.id.tag_auth;
      View tagAuth = rootView.findViewById(id);
      if (tagAuth == null) {
        break missingId;
      }
      LayoutCompanyTagAuthBinding tagAuthBinding = LayoutCompanyTagAuthBinding.bind(tagAuth);

      id = R.id.tag_verified;
      View tagVerified = rootView.findViewById(id);
      if (tagVerified == null) {
        break missingId;
      }
      LayoutCompanyTagVerifiedBinding tagVerifiedBinding = LayoutCompanyTagVerifiedBinding.bind(tagVerified);

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = rootView.findViewById(id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.lv_tags;
      LabelsView lvTags = rootView.findViewById(id);
      if (lvTags == null) {
        break missingId;
      }

      return new LayoutCompanyHeaderBinding((LinearLayout) rootView, tvCompanyName, tvCompanyScale, tagCheckingBinding, tagServiceBinding, tagAuthBinding, tagVerifiedBinding, ivCompanyLogo, llTags, lvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
