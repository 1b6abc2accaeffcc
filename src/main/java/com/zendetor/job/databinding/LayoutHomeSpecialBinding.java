/*
 * Gives typed access to the views of the layout_home_special layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and hand the root to bind. bind finds the two required
 * children by id and throws a NullPointerException at the first one absent. Otherwise it builds
 * the binding.
 */
package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendetor.job.R;

public final class LayoutHomeSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout flHomeSpecial;

  @NonNull
  public final TextView linearViewDivider;

  @NonNull
  public final RecyclerView rlSpecial;

  private LayoutHomeSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flHomeSpecial, @NonNull TextView linearViewDivider,
      @NonNull RecyclerView rlSpecial) {
    this.rootView = rootView;
    this.flHomeSpecial = flHomeSpecial;
    this.linearViewDivider = linearViewDivider;
    this.rlSpecial = rlSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSpecialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException rather
      // than the missing-view message.
      LinearLayout flHomeSpecial = (LinearLayout) rootView;

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      // Reached only when the divider exists. If rl_special is absent, id already holds
      // R.id.rl_special, so the message names it.
      id = R.id.rl_special;
      RecyclerView rlSpecial = rootView.findViewById(R.id.rl_special);
      if (rlSpecial == null) {
        break missingId;
      }

      return new LayoutHomeSpecialBinding((LinearLayout) rootView, flHomeSpecial, linearViewDivider,
          rlSpecial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
