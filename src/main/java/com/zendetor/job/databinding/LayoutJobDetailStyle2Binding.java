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
 * Binds R.layout.layout_job_detail_style2.
 */
public final class LayoutJobDetailStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobSalary;

  @NonNull
  public final TextView tvJobRegion;

  @NonNull
  public final TextView tvJobRequire;

  @NonNull
  public final TextView tvJobWelfare;

  @NonNull
  public final TextView tvJobContent;

  private LayoutJobDetailStyle2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName, @NonNull TextView tvJobTitle, @NonNull TextView tvJobSalary, @NonNull TextView tvJobRegion, @NonNull TextView tvJobRequire, @NonNull TextView tvJobWelfare, @NonNull TextView tvJobContent) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvJobTitle = tvJobTitle;
    this.tvJobSalary = tvJobSalary;
    this.tvJobRegion = tvJobRegion;
    this.tvJobRequire = tvJobRequire;
    this.tvJobWelfare = tvJobWelfare;
    this.tvJobContent = tvJobContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobDetailStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobDetailStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_job_detail_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobDetailStyle2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_salary;
      TextView tvJobSalary = rootView.findViewById(id);
      if (tvJobSalary == null) {
        break missingId;
      }

      id = R.id.tv_job_region;
      TextView tvJobRegion = rootView.findViewById(id);
      if (tvJobRegion == null) {
        break missingId;
      }

      id = R.id.tv_job_require;
      TextView tvJobRequire = rootView.findViewById(id);
      if (tvJobRequire == null) {
        break missingId;
      }

      id = R.id.tv_job_welfare;
      TextView tvJobWelfare = rootView.findViewById(id);
      if (tvJobWelfare == null) {
        break missingId;
      }

      id = R.id.tv_job_content;
      TextView tvJobContent = rootView.findViewById(id);
      if (tvJobContent == null) {
        break missingId;
      }

      return new LayoutJobDetailStyle2Binding((LinearLayout) rootView, tvCompanyName, tvJobTitle, tvJobSalary, tvJobRegion, tvJobRequire, tvJobWelfare, tvJobContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
