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

/**
 * Binds R.layout.item_statistics.
 */
public final class ItemStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cslMenu;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuVaule;

  private ItemStatisticsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cslMenu, @NonNull TextView tvMenuName, @NonNull TextView tvMenuVaule) {
    this.rootView = rootView;
    this.cslMenu = cslMenu;
    this.tvMenuName = tvMenuName;
    this.tvMenuVaule = tvMenuVaule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csl_menu;
      LinearLayout cslMenu = rootView.findViewById(id);
      if (cslMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_menu_vaule;
      TextView tvMenuVaule = rootView.findViewById(id);
      if (tvMenuVaule == null) {
        break missingId;
      }

      return new ItemStatisticsBinding((FrameLayout) rootView, cslMenu, tvMenuName, tvMenuVaule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
