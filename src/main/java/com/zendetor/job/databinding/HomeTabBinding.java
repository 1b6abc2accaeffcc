package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.zendetor.job.R;

/**
 * Binds R.layout.home_tab.
 */
public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ImageView ivTabAdd;

  @NonNull
  public final LabelsView lvJobType;

  @NonNull
  public final View viewBottomDivide;

  private HomeTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab, @NonNull ImageView ivTabAdd, @NonNull LabelsView lvJobType, @NonNull View viewBottomDivide) {
    this.rootView = rootView;
    this.tab = tab;
    this.ivTabAdd = ivTabAdd;
    this.lvJobType = lvJobType;
    this.viewBottomDivide = viewBottomDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.iv_tab_add;
      ImageView ivTabAdd = rootView.findViewById(id);
      if (ivTabAdd == null) {
        break missingId;
      }

      id = R.id.lv_job_type;
      LabelsView lvJobType = rootView.findViewById(id);
      if (lvJobType == null) {
        break missingId;
      }

      id = R.id.view_bottom_divide;
      View viewBottomDivide = rootView.findViewById(id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      return new HomeTabBinding((LinearLayout) rootView, tab, ivTabAdd, lvJobType, viewBottomDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
