package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_company_detail_tabs.
 */
public final class LayoutCompanyDetailTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LayoutCompanyHeaderBinding companyHeaderLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutCompanyInfoBinding companyInfoLayout;

  @NonNull
  public final RecyclerView rvCompanyJob;

  @NonNull
  public final LayoutCompanyBottomBinding companyBottomLayout;

  @NonNull
  public final LayoutMyCompanyBottomBinding myCompanyBottomLayout;

  @NonNull
  public final LayoutCompanyTitleBinding title;

  private LayoutCompanyDetailTabsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsv, @NonNull LayoutCompanyHeaderBinding companyHeaderLayout, @NonNull TabLayout tabLayout, @NonNull LayoutCompanyInfoBinding companyInfoLayout, @NonNull RecyclerView rvCompanyJob, @NonNull LayoutCompanyBottomBinding companyBottomLayout, @NonNull LayoutMyCompanyBottomBinding myCompanyBottomLayout, @NonNull LayoutCompanyTitleBinding title) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.companyHeaderLayout = companyHeaderLayout;
    this.tabLayout = tabLayout;
    this.companyInfoLayout = companyInfoLayout;
    this.rvCompanyJob = rvCompanyJob;
    this.companyBottomLayout = companyBottomLayout;
    this.myCompanyBottomLayout = myCompanyBottomLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyDetailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_company_detail_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyDetailTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.company_header_layout;
      View companyHeaderLayout = rootView.findViewById(id);
      if (companyHeaderLayout == null) {
        break missingId;
      }
      LayoutCompanyHeaderBinding companyHeaderLayoutBinding = LayoutCompanyHeaderBinding.bind(companyHeaderLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.company_info_layout;
      View companyInfoLayout = rootView.findViewById(id);
      if (companyInfoLayout == null) {
        break missingId;
      }
      LayoutCompanyInfoBinding companyInfoLayoutBinding = LayoutCompanyInfoBinding.bind(companyInfoLayout);

      id = R.id.rv_company_job;
      RecyclerView rvCompanyJob = rootView.findViewById(id);
      if (rvCompanyJob == null) {
        break missingId;
      }

      id = R.id.company_bottom_layout;
      View companyBottomLayout = rootView.findViewById(id);
      if (companyBottomLayout == null) {
        break missingId;
      }
      LayoutCompanyBottomBinding companyBottomLayoutBinding = LayoutCompanyBottomBinding.bind(companyBottomLayout);

      id = R.id.my_company_bottom_layout;
      View myCompanyBottomLayout = rootView.findViewById(id);
      if (myCompanyBottomLayout == null) {
        break missingId;
      }
      LayoutMyCompanyBottomBinding myCompanyBottomLayoutBinding = LayoutMyCompanyBottomBinding.bind(myCompanyBottomLayout);

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutCompanyTitleBinding titleBinding = LayoutCompanyTitleBinding.bind(title);

      return new LayoutCompanyDetailTabsBinding((FrameLayout) rootView, nsv, companyHeaderLayoutBinding, tabLayout, companyInfoLayoutBinding, rvCompanyJob, companyBottomLayoutBinding, myCompanyBottomLayoutBinding, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
