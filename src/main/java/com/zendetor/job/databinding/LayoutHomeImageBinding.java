/*
 * Gives typed access to the views of the layout_home_image layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and hand the root to bind. bind checks the two required
 * children by id and throws at the first one absent. Otherwise it builds the binding.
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

public final class LayoutHomeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout flHomeImage;

  @NonNull
  public final TextView linearViewDivider;

  @NonNull
  public final RecyclerView rlImage;

  private LayoutHomeImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flHomeImage, @NonNull TextView linearViewDivider,
      @NonNull RecyclerView rlImage) {
    this.rootView = rootView;
    this.flHomeImage = flHomeImage;
    this.linearViewDivider = linearViewDivider;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, before any lookup, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout flHomeImage = (LinearLayout) rootView;

      id = R.id.linear_view_divider;
      TextView linearViewDivider = rootView.findViewById(R.id.linear_view_divider);
      if (linearViewDivider == null) {
        break missingId;
      }

      // Reached only when the divider was found. If rl_image is absent, the thrown message names
      // rl_image, because id was updated just above.
      id = R.id.rl_image;
      RecyclerView rlImage = rootView.findViewById(R.id.rl_image);
      if (rlImage == null) {
        break missingId;
      }

      return new LayoutHomeImageBinding((LinearLayout) rootView, flHomeImage, linearViewDivider,
          rlImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
