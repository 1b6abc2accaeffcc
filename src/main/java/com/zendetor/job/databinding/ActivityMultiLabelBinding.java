package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_multi_label.
 */
public final class ActivityMultiLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAccountTitleBinding title;

  @NonNull
  public final LabelsView lvAge;

  @NonNull
  public final LabelsView lvEdu;

  @NonNull
  public final LabelsView lvPhoto;

  @NonNull
  public final LabelsView lvGender;

  @NonNull
  public final LabelsView lvInstant;

  @NonNull
  public final LabelsView lvWorkType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvConfirm;

  private ActivityMultiLabelBinding(@NonNull LinearLayout rootView, @NonNull LayoutAccountTitleBinding title, @NonNull LabelsView lvAge, @NonNull LabelsView lvEdu, @NonNull LabelsView lvPhoto, @NonNull LabelsView lvGender, @NonNull LabelsView lvInstant, @NonNull LabelsView lvWorkType, @NonNull TextView tvReset, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.title = title;
    this.lvAge = lvAge;
    this.lvEdu = lvEdu;
    this.lvPhoto = lvPhoto;
    this.lvGender = lvGender;
    this.lvInstant = lvInstant;
    this.lvWorkType = lvWorkType;
    this.tvReset = tvReset;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutAccountTitleBinding titleBinding = LayoutAccountTitleBinding.bind(title);

      id = R.id.lv_age;
      LabelsView lvAge = rootView.findViewById(id);
      if (lvAge == null) {
        break missingId;
      }

      id = R.id.lv_edu;
      LabelsView lvEdu = rootView.findViewById(id);
      if (lvEdu == null) {
        break missingId;
      }

      id = R.id.lv_photo;
      LabelsView lvPhoto = rootView.findViewById(id);
      if (lvPhoto == null) {
        break missingId;
      }

      id = R.id.lv_gender;
      LabelsView lvGender = rootView.findViewById(id);
      if (lvGender == null) {
        break missingId;
      }

      id = R.id.lv_instant;
      LabelsView lvInstant = rootView.findViewById(id);
      if (lvInstant == null) {
        break missingId;
      }

      id = R.id.lv_work_type;
      LabelsView lvWorkType = rootView.findViewById(id);
      if (lvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityMultiLabelBinding((LinearLayout) rootView, titleBinding, lvAge, lvEdu, lvPhoto, lvGender, lvInstant, lvWorkType, tvReset, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
