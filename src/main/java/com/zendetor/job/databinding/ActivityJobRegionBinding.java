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
 * Binds R.layout.activity_job_region.
 */
public final class ActivityJobRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRegionTitleBinding title;

  @NonNull
  public final TextView tvTradeArea;

  @NonNull
  public final LabelsView lvTradeArea;

  @NonNull
  public final LinearLayout llRejectLocationLayout;

  @NonNull
  public final TextView btGetLocation;

  @NonNull
  public final TextView tvJobNearby;

  @NonNull
  public final LabelsView lvJobArea;

  @NonNull
  public final LayoutRegionBottomBinding bottom;

  private ActivityJobRegionBinding(@NonNull LinearLayout rootView, @NonNull LayoutRegionTitleBinding title, @NonNull TextView tvTradeArea, @NonNull LabelsView lvTradeArea, @NonNull LinearLayout llRejectLocationLayout, @NonNull TextView btGetLocation, @NonNull TextView tvJobNearby, @NonNull LabelsView lvJobArea, @NonNull LayoutRegionBottomBinding bottom) {
    this.rootView = rootView;
    this.title = title;
    this.tvTradeArea = tvTradeArea;
    this.lvTradeArea = lvTradeArea;
    this.llRejectLocationLayout = llRejectLocationLayout;
    this.btGetLocation = btGetLocation;
    this.tvJobNearby = tvJobNearby;
    this.lvJobArea = lvJobArea;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutRegionTitleBinding titleBinding = LayoutRegionTitleBinding.bind(title);

      id = R.id.tv_trade_area;
      TextView tvTradeArea = rootView.findViewById(id);
      if (tvTradeArea == null) {
        break missingId;
      }

      id = R.id.lv_trade_area;
      LabelsView lvTradeArea = rootView.findViewById(id);
      if (lvTradeArea == null) {
        break missingId;
      }

      id = R.id.ll_reject_location_layout;
      LinearLayout llRejectLocationLayout = rootView.findViewById(id);
      if (llRejectLocationLayout == null) {
        break missingId;
      }

      id = R.id.bt_get_location;
      TextView btGetLocation = rootView.findViewById(id);
      if (btGetLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_nearby;
      TextView tvJobNearby = rootView.findViewById(id);
      if (tvJobNearby == null) {
        break missingId;
      }

      id = R.id.lv_job_area;
      LabelsView lvJobArea = rootView.findViewById(id);
      if (lvJobArea == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      LayoutRegionBottomBinding bottomBinding = LayoutRegionBottomBinding.bind(bottom);

      return new ActivityJobRegionBinding((LinearLayout) rootView, titleBinding, tvTradeArea, lvTradeArea, llRejectLocationLayout, btGetLocation, tvJobNearby, lvJobArea, bottomBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
