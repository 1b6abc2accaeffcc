package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_company_title.
 */
public final class LayoutCompanyTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  private LayoutCompanyTitleBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cslTitle, @NonNull ImageView ivLeft, @NonNull ImageView ivRight1, @NonNull ImageView ivRight2) {
    this.rootView = rootView;
    this.cslTitle = cslTitle;
    this.ivLeft = ivLeft;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_company_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csl_title;
      ConstraintLayout cslTitle = rootView.findViewById(id);
      if (cslTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }

      return new LayoutCompanyTitleBinding((FrameLayout) rootView, cslTitle, ivLeft, ivRight1, ivRight2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
