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
import com.zendetor.job.R;
import com.zendetor.job.widget.ad.AdView;

/**
 * Binds R.layout.layout_home_ad.
 */
public final class LayoutHomeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHomeAd;

  @NonNull
  public final AdView ad;

  @NonNull
  public final TextView linearViewDivider;

  private LayoutHomeAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHomeAd, @NonNull AdView ad, @NonNull TextView linearViewDivider) {
    this.rootView = rootView;
    this.flHomeAd = flHomeAd;
    this.ad = ad;
    this.linearViewDivider = linearViewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_home_ad;
      FrameLayout flHomeAd = rootView.findViewById(id);
      if (flHomeAd == null) {
        break missingId;
      }

      id = R.id.ad;
      AdView ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(id);
      if (linearViewDivider == null) {
        break missingId;
      }

      return new LayoutHomeAdBinding((LinearLayout) rootView, flHomeAd, ad, linearViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
