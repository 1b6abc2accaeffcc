/*
 * Gives typed access to the views of the layout_home_company layout, whose root is a LinearLayout.
 * The inflate overloads build the tree and pass its root to bind. bind finds the two required
 * children by id and throws a NullPointerException naming the first one absent. Otherwise it
 * builds the binding.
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

public final class LayoutHomeCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linearViewDivider;

  /**
   * Not looked up: bind assigns the root view here, so this is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llHomeCompany;

  @NonNull
  public final RecyclerView rlCompany;

  private LayoutHomeCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linearViewDivider, @NonNull LinearLayout llHomeCompany,
      @NonNull RecyclerView rlCompany) {
    this.rootView = rootView;
    this.linearViewDivider = linearViewDivider;
    this.llHomeCompany = llHomeCompany;
    this.rlCompany = rlCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_company, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      // The root is cast only after the divider lookup. A missing divider is therefore reported by
      // name before a root of the wrong type can cause a ClassCastException.
      LinearLayout llHomeCompany = (LinearLayout) rootView;

      id = R.id.rl_company;
      RecyclerView rlCompany = rootView.findViewById(R.id.rl_company);
      if (rlCompany == null) {
        break missingId;
      }

      return new LayoutHomeCompanyBinding((LinearLayout) rootView, linearViewDivider, llHomeCompany,
          rlCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
