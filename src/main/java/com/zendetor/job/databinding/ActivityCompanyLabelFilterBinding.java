package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_company_label_filter.
 */
public final class ActivityCompanyLabelFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAccountTitleBinding title;

  @NonNull
  public final LabelsView lvLabel;

  private ActivityCompanyLabelFilterBinding(@NonNull LinearLayout rootView, @NonNull LayoutAccountTitleBinding title, @NonNull LabelsView lvLabel) {
    this.rootView = rootView;
    this.title = title;
    this.lvLabel = lvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_label_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyLabelFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutAccountTitleBinding titleBinding = LayoutAccountTitleBinding.bind(title);

      id = R.id.lv_label;
      LabelsView lvLabel = rootView.findViewById(id);
      if (lvLabel == null) {
        break missingId;
      }

      return new ActivityCompanyLabelFilterBinding((LinearLayout) rootView, titleBinding, lvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
