package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.layout_label_part_time.
 */
public final class LayoutLabelPartTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cslLabel;

  private LayoutLabelPartTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView cslLabel) {
    this.rootView = rootView;
    this.cslLabel = cslLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelPartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelPartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label_part_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelPartTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csl_label;
      TextView cslLabel = rootView.findViewById(id);
      if (cslLabel == null) {
        break missingId;
      }

      return new LayoutLabelPartTimeBinding((FrameLayout) rootView, cslLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
