package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.zendetor.job.R;

/**
 * Binds R.layout.item_position.
 */
public final class ItemPositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cslPosition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LayoutPositionLabelBinding label;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final LabelsView lvInfo;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final LayoutPositionServiceBinding service;

  @NonNull
  public final LayoutPositionAuthBinding auth;

  @NonNull
  public final LayoutPositionCompanyBinding company;

  @NonNull
  public final TextView tvTime;

  private ItemPositionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cslPosition, @NonNull TextView tvTitle, @NonNull LayoutPositionLabelBinding label, @NonNull TextView tvSalary, @NonNull LabelsView lvInfo, @NonNull TextView tvRecommend, @NonNull TextView tvCompany, @NonNull LayoutPositionServiceBinding service, @NonNull LayoutPositionAuthBinding auth, @NonNull LayoutPositionCompanyBinding company, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cslPosition = cslPosition;
    this.tvTitle = tvTitle;
    this.label = label;
    this.tvSalary = tvSalary;
    this.lvInfo = lvInfo;
    this.tvRecommend = tvRecommend;
    this.tvCompany = tvCompany;
    this.service = service;
    this.auth = auth;
    this.company = company;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csl_position;
      LinearLayout cslPosition = rootView.findViewById(id);
      if (cslPosition == null) {
        break missingId;
      }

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

      id = R.id.lv_info;
      LabelsView lvInfo = rootView.findViewById(id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.service;
      View service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }
      LayoutPositionServiceBinding serviceBinding = LayoutPositionServiceBinding.bind(service);

      id = R.id.auth;
      View auth = rootView.findViewById(id);
      if (auth == null) {
        break missingId;
      }
      LayoutPositionAuthBinding authBinding = LayoutPositionAuthBinding.bind(auth);

      id = R.id.company;
      View company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      LayoutPositionCompanyBinding companyBinding = LayoutPositionCompanyBinding.bind(company);

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPositionBinding((FrameLayout) rootView, cslPosition, tvTitle, labelBinding, tvSalary, lvInfo, tvRecommend, tvCompany, serviceBinding, authBinding, companyBinding, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
