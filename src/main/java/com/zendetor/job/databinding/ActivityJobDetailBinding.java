package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;
import com.zendetor.job.widget.ad.AdView;

/**
 * Binds R.layout.activity_job_detail.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final LinearLayout activityJobContainer;

  @NonNull
  public final AdView adTop;

  @NonNull
  public final LayoutJobDetailStyle1Binding style1;

  @NonNull
  public final LayoutJobDetailStyle2Binding style2;

  @NonNull
  public final LayoutJobDetailStyle3Binding style3;

  @NonNull
  public final AdView adBottom;

  @NonNull
  public final LayoutJobDetailBottomBinding bottomJobDetail;

  private ActivityJobDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBarBinding title, @NonNull LinearLayout activityJobContainer, @NonNull AdView adTop, @NonNull LayoutJobDetailStyle1Binding style1, @NonNull LayoutJobDetailStyle2Binding style2, @NonNull LayoutJobDetailStyle3Binding style3, @NonNull AdView adBottom, @NonNull LayoutJobDetailBottomBinding bottomJobDetail) {
    this.rootView = rootView;
    this.title = title;
    this.activityJobContainer = activityJobContainer;
    this.adTop = adTop;
    this.style1 = style1;
    this.style2 = style2;
    this.style3 = style3;
    this.adBottom = adBottom;
    this.bottomJobDetail = bottomJobDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBinding = LayoutTitleBarBinding.bind(title);

      id = R.id.activity_job_container;
      LinearLayout activityJobContainer = rootView.findViewById(id);
      if (activityJobContainer == null) {
        break missingId;
      }

      id = R.id.ad_top;
      AdView adTop = rootView.findViewById(id);
      if (adTop == null) {
        break missingId;
      }

      id = R.id.style1;
      View style1 = rootView.findViewById(id);
      if (style1 == null) {
        break missingId;
      }
      LayoutJobDetailStyle1Binding style1Binding = LayoutJobDetailStyle1Binding.bind(style1);

      id = R.id.style2;
      View style2 = rootView.findViewById(id);
      if (style2 == null) {
        break missingId;
      }
      LayoutJobDetailStyle2Binding style2Binding = LayoutJobDetailStyle2Binding.bind(style2);

      id = R.id.style3;
      View style3 = rootView.findViewById(id);
      if (style3 == null) {
        break missingId;
      }
      LayoutJobDetailStyle3Binding style3Binding = LayoutJobDetailStyle3Binding.bind(style3);

      id = R.id.ad_bottom;
      AdView adBottom = rootView.findViewById(id);
      if (adBottom == null) {
        break missingId;
      }

      id = R.id.bottom_job_detail;
      View bottomJobDetail = rootView.findViewById(id);
      if (bottomJobDetail == null) {
        break missingId;
      }
      LayoutJobDetailBottomBinding bottomJobDetailBinding = LayoutJobDetailBottomBinding.bind(bottomJobDetail);

      return new ActivityJobDetailBinding((LinearLayout) rootView, titleBinding, activityJobContainer, adTop, style1Binding, style2Binding, style3Binding, adBottom, bottomJobDetailBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
