/*
 * Gives typed access to the views of the layout_home_statistics layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * children in a fixed order and throws a NullPointerException naming the first one absent. The
 * views with ids compnay, position and resume are each wrapped by ItemStatisticsBinding.bind. The
 * result holds three separate nested bindings over three subtrees.
 */
package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetor.job.R;

public final class LayoutHomeStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the compnay child's subtree. position and resume below are separate
   * instances of the same type, each over its own child.
   */
  @NonNull
  public final ItemStatisticsBinding compnay;

  @NonNull
  public final ConstraintLayout cslStatistics;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final TextView linearViewDivider;

  /**
   * Holds the root view rather than a looked-up child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final ItemStatisticsBinding position;

  @NonNull
  public final ItemStatisticsBinding resume;

  private LayoutHomeStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemStatisticsBinding compnay, @NonNull ConstraintLayout cslStatistics,
      @NonNull ImageView ivStatistics, @NonNull TextView linearViewDivider,
      @NonNull LinearLayout llStatistics, @NonNull ItemStatisticsBinding position,
      @NonNull ItemStatisticsBinding resume) {
    this.rootView = rootView;
    this.compnay = compnay;
    this.cslStatistics = cslStatistics;
    this.ivStatistics = ivStatistics;
    this.linearViewDivider = linearViewDivider;
    this.llStatistics = llStatistics;
    this.position = position;
    this.resume = resume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first check in the order, so if several children are absent the message names compnay.
      // For example, with compnay and csl_statistics both absent, only compnay is reported.
      id = R.id.compnay;
      View compnay = rootView.findViewById(R.id.compnay);
      if (compnay == null) {
        break missingId;
      }
      // Runs as soon as the compnay view is found. An exception from the nested bind is not caught
      // here, so it surfaces before any later lookup.
      ItemStatisticsBinding binding_compnay = ItemStatisticsBinding.bind(compnay);

      id = R.id.csl_statistics;
      ConstraintLayout cslStatistics = rootView.findViewById(R.id.csl_statistics);
      if (cslStatistics == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      ImageView ivStatistics = rootView.findViewById(R.id.iv_statistics);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      // The root cast comes after four lookups, so a wrong root type is reached only when those
      // children exist.
      LinearLayout llStatistics = (LinearLayout) rootView;

      id = R.id.position;
      View position = rootView.findViewById(R.id.position);
      if (position == null) {
        break missingId;
      }
      // Each nested binding is built right after its own lookup. A missing resume view therefore
      // throws after the compnay and position bindings were already created, and they are
      // discarded.
      ItemStatisticsBinding binding_position = ItemStatisticsBinding.bind(position);

      id = R.id.resume;
      View resume = rootView.findViewById(R.id.resume);
      if (resume == null) {
        break missingId;
      }
      ItemStatisticsBinding binding_resume = ItemStatisticsBinding.bind(resume);

      return new LayoutHomeStatisticsBinding((LinearLayout) rootView, binding_compnay,
          cslStatistics, ivStatistics, linearViewDivider, llStatistics, binding_position,
          binding_resume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
