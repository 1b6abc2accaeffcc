/*
 * Holds typed references to the views of the layout_home_cate layout so callers skip their own
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by id and stops at the first one that is absent, throwing with that id's
 * name. Otherwise it passes the views to the private constructor.
 */
package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendetor.job.R;

public final class LayoutHomeCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind stores the root view itself here, so cslPosition and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cslPosition;

  @NonNull
  public final ConstraintLayout cslSubscribe;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final TextView linearViewDivider;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSubscribe;

  private LayoutHomeCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslPosition, @NonNull ConstraintLayout cslSubscribe,
      @NonNull ImageView ivSubscribe, @NonNull TextView linearViewDivider,
      @NonNull RecyclerView rl, @NonNull TextView tvPosition, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.cslPosition = cslPosition;
    this.cslSubscribe = cslSubscribe;
    this.ivSubscribe = ivSubscribe;
    this.linearViewDivider = linearViewDivider;
    this.rl = rl;
    this.tvPosition = tvPosition;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can build the root's layout
    // params from it while the flag below decides whether the view is added.
    View root = inflater.inflate(R.layout.layout_home_cate, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout cslPosition = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup so that a break carries the failing id. For example,
      // if csl_subscribe is found but iv_subscribe is absent, the block exits with id equal to
      // R.id.iv_subscribe and the later lookups never run.
      id = R.id.csl_subscribe;
      ConstraintLayout cslSubscribe = rootView.findViewById(R.id.csl_subscribe);
      if (cslSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = rootView.findViewById(R.id.iv_subscribe);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new LayoutHomeCateBinding((ConstraintLayout) rootView, cslPosition, cslSubscribe,
          ivSubscribe, linearViewDivider, rl, tvPosition, tvSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
