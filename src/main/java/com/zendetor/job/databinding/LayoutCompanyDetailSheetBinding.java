package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_company_detail_sheet.
 */
public final class LayoutCompanyDetailSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LayoutCompanyHeaderBinding companyHeaderLayout;

  @NonNull
  public final LayoutCompanyInfoBinding companyInfoLayout;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button tvCompanyJobCount;

  @NonNull
  public final RecyclerView rvCompanyJob;

  @NonNull
  public final LayoutCompanyTitleBinding title;

  private LayoutCompanyDetailSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull NestedScrollView nsv, @NonNull LayoutCompanyHeaderBinding companyHeaderLayout, @NonNull LayoutCompanyInfoBinding companyInfoLayout, @NonNull LinearLayout bottomSheet, @NonNull Button tvCompanyJobCount, @NonNull RecyclerView rvCompanyJob, @NonNull LayoutCompanyTitleBinding title) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.companyHeaderLayout = companyHeaderLayout;
    this.companyInfoLayout = companyInfoLayout;
    this.bottomSheet = bottomSheet;
    this.tvCompanyJobCount = tvCompanyJobCount;
    this.rvCompanyJob = rvCompanyJob;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_company_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyDetailSheetBinding bind(@NonNull View rootView) {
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

      id = R.id.company_info_layout;
      View companyInfoLayout = rootView.findViewById(id);
      if (companyInfoLayout == null) {
        break missingId;
      }
      LayoutCompanyInfoBinding companyInfoLayoutBinding = LayoutCompanyInfoBinding.bind(companyInfoLayout);

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_company_job_count;
      Button tvCompanyJobCount = rootView.findViewById(id);
      if (tvCompanyJobCount == null) {
        break missingId;
      }

      id = R.id.rv_company_job;
      RecyclerView rvCompanyJob = rootView.findViewById(id);
      if (rvCompanyJob == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutCompanyTitleBinding titleBinding = LayoutCompanyTitleBinding.bind(title);

      return new LayoutCompanyDetailSheetBinding((CoordinatorLayout) rootView, nsv, companyHeaderLayoutBinding, companyInfoLayoutBinding, bottomSheet, tvCompanyJobCount, rvCompanyJob, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
