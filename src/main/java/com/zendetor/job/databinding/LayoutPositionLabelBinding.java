package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_position_label.
 */
public final class LayoutPositionLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cslLabel;

  @NonNull
  public final LayoutLabelNewBinding labelNew;

  @NonNull
  public final LayoutLabelPartTimeBinding labelPartTime;

  private LayoutPositionLabelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cslLabel, @NonNull LayoutLabelNewBinding labelNew, @NonNull LayoutLabelPartTimeBinding labelPartTime) {
    this.rootView = rootView;
    this.cslLabel = cslLabel;
    this.labelNew = labelNew;
    this.labelPartTime = labelPartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_position_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csl_label;
      LinearLayout cslLabel = rootView.findViewById(id);
      if (cslLabel == null) {
        break missingId;
      }

      id = R.id.label_new;
      View labelNew = rootView.findViewById(id);
      if (labelNew == null) {
        break missingId;
      }
      LayoutLabelNewBinding labelNewBinding = LayoutLabelNewBinding.bind(labelNew);

      id = R.id.label_part_time;
      View labelPartTime = rootView.findViewById(id);
      if (labelPartTime == null) {
        break missingId;
      }
      LayoutLabelPartTimeBinding labelPartTimeBinding = LayoutLabelPartTimeBinding.bind(labelPartTime);

      return new LayoutPositionLabelBinding((FrameLayout) rootView, cslLabel, labelNewBinding, labelPartTimeBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
