/*
 * Gives typed access to the views of the layout_home_menu layout, including a PageIndicatorView
 * and a RecyclerView. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first one
 * absent. Otherwise it builds the binding around the LinearLayout root.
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
import com.rd.PageIndicatorView;

public final class LayoutHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TextView linearViewDivider;

  /**
   * Assigned from the root view rather than found by id, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llHomeMenuRoot;

  @NonNull
  public final RecyclerView rlMenu;

  private LayoutHomeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView indicator, @NonNull TextView linearViewDivider,
      @NonNull LinearLayout llHomeMenuRoot, @NonNull RecyclerView rlMenu) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.linearViewDivider = linearViewDivider;
    this.llHomeMenuRoot = llHomeMenuRoot;
    this.rlMenu = rlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; whether the view joins it depends on
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The indicator is checked first, so when several children are absent the message names
      // indicator.
      id = R.id.indicator;
      PageIndicatorView indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      // The root cast happens after two lookups. A wrong root type is reached only when indicator
      // and divider were both found.
      LinearLayout llHomeMenuRoot = (LinearLayout) rootView;

      id = R.id.rl_menu;
      RecyclerView rlMenu = rootView.findViewById(R.id.rl_menu);
      if (rlMenu == null) {
        break missingId;
      }

      return new LayoutHomeMenuBinding((LinearLayout) rootView, indicator, linearViewDivider,
          llHomeMenuRoot, rlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
