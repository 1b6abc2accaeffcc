/*
 * Gives typed access to the views of the layout_home_search layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * nine children in a fixed order and throws a NullPointerException naming the first one absent.
 * The child with id search is not stored as a view. It is wrapped by TitleSearchBinding.bind, and
 * this class keeps that nested binding.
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
import androidx.viewbinding.ViewBinding;

import com.zendetor.job.R;

public final class LayoutHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use any subtype-specific methods.
   */
  @NonNull
  public final View abr;

  @NonNull
  public final ConstraintLayout cslChange;

  @NonNull
  public final ConstraintLayout cslCity;

  /**
   * Holds the root view itself rather than a looked-up child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout cslSearchTitle;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCityMore;

  @NonNull
  public final TextView linearViewDivider;

  /**
   * A nested binding over the search child's subtree. Its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final TitleSearchBinding search;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCity;

  private LayoutHomeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View abr,
      @NonNull ConstraintLayout cslChange, @NonNull ConstraintLayout cslCity,
      @NonNull ConstraintLayout cslSearchTitle, @NonNull ImageView ivChange,
      @NonNull ImageView ivCityMore, @NonNull TextView linearViewDivider,
      @NonNull TitleSearchBinding search, @NonNull TextView tvChange, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.abr = abr;
    this.cslChange = cslChange;
    this.cslCity = cslCity;
    this.cslSearchTitle = cslSearchTitle;
    this.ivChange = ivChange;
    this.ivCityMore = ivCityMore;
    this.linearViewDivider = linearViewDivider;
    this.search = search;
    this.tvChange = tvChange;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. The parent
   * otherwise only supplies layout params.
   */
  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.abr;
      View abr = rootView.findViewById(R.id.abr);
      if (abr == null) {
        break missingId;
      }

      id = R.id.csl_change;
      ConstraintLayout cslChange = rootView.findViewById(R.id.csl_change);
      if (cslChange == null) {
        break missingId;
      }

      id = R.id.csl_city;
      ConstraintLayout cslCity = rootView.findViewById(R.id.csl_city);
      if (cslCity == null) {
        break missingId;
      }

      // The root is cast after three lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException only if abr, csl_change and csl_city were found.
      ConstraintLayout cslSearchTitle = (ConstraintLayout) rootView;

      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(R.id.iv_change);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_city_more;
      ImageView ivCityMore = rootView.findViewById(R.id.iv_city_more);
      if (ivCityMore == null) {
        break missingId;
      }

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      id = R.id.search;
      View search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }
      // Runs only after the search view was found. Any failure inside the nested bind is not
      // caught here, so it surfaces instead of the missing-view message.
      TitleSearchBinding binding_search = TitleSearchBinding.bind(search);

      // The nested binding has already been built when this lookup runs. If tv_change is absent,
      // the throw names tv_change and the nested binding is discarded.
      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      return new LayoutHomeSearchBinding((ConstraintLayout) rootView, abr, cslChange, cslCity,
          cslSearchTitle, ivChange, ivCityMore, linearViewDivider, binding_search, tvChange, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
