package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_bottom_tips.
 */
public final class LayoutBottomTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout csl;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView btTips;

  @NonNull
  public final ImageView ivTipsClose;

  private LayoutBottomTipsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout csl, @NonNull TextView tvTipsTitle, @NonNull TextView tvTipsContent, @NonNull TextView btTips, @NonNull ImageView ivTipsClose) {
    this.rootView = rootView;
    this.csl = csl;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTipsContent = tvTipsContent;
    this.btTips = btTips;
    this.ivTipsClose = ivTipsClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csl;
      LinearLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.bt_tips;
      TextView btTips = rootView.findViewById(id);
      if (btTips == null) {
        break missingId;
      }

      id = R.id.iv_tips_close;
      ImageView ivTipsClose = rootView.findViewById(id);
      if (ivTipsClose == null) {
        break missingId;
      }

      return new LayoutBottomTipsBinding((FrameLayout) rootView, csl, tvTipsTitle, tvTipsContent, btTips, ivTipsClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
