package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_company_detail.
 */
public final class ActivityCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCompanyDetailTabsBinding style1;

  @NonNull
  public final LayoutCompanyDetailTabsBinding style2;

  @NonNull
  public final LayoutCompanyDetailSheetBinding style3;

  private ActivityCompanyDetailBinding(@NonNull FrameLayout rootView, @NonNull LayoutCompanyDetailTabsBinding style1, @NonNull LayoutCompanyDetailTabsBinding style2, @NonNull LayoutCompanyDetailSheetBinding style3) {
    this.rootView = rootView;
    this.style1 = style1;
    this.style2 = style2;
    this.style3 = style3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.style1;
      View style1 = rootView.findViewById(id);
      if (style1 == null) {
        break missingId;
      }
      LayoutCompanyDetailTabsBinding style1Binding = LayoutCompanyDetailTabsBinding.bind(style1);

      id = R.id.style2;
      View style2 = rootView.findViewById(id);
      if (style2 == null) {
        break missingId;
      }
      LayoutCompanyDetailTabsBinding style2Binding = LayoutCompanyDetailTabsBinding.bind(style2);

      id = R.id.style3;
      View style3 = rootView.findViewById(id);
      if (style3 == null) {
        break missingId;
      }
      LayoutCompanyDetailSheetBinding style3Binding = LayoutCompanyDetailSheetBinding.bind(style3);

      return new ActivityCompanyDetailBinding((FrameLayout) rootView, style1Binding, style2Binding, style3Binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
