package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;
import com.zendetor.job.widget.BgRecyclerView;

/**
 * Binds R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View abr;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final BgRecyclerView rl;

  @NonNull
  public final HomeTabBinding tabRl;

  @NonNull
  public final LayoutBottomTipsBinding bottomTips;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull View abr, @NonNull SwipeRefreshLayout srl, @NonNull BgRecyclerView rl, @NonNull HomeTabBinding tabRl, @NonNull LayoutBottomTipsBinding bottomTips) {
    this.rootView = rootView;
    this.abr = abr;
    this.srl = srl;
    this.rl = rl;
    this.tabRl = tabRl;
    this.bottomTips = bottomTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abr;
      View abr = rootView.findViewById(id);
      if (abr == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rl;
      BgRecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tab_rl;
      View tabRl = rootView.findViewById(id);
      if (tabRl == null) {
        break missingId;
      }
      HomeTabBinding tabRlBinding = HomeTabBinding.bind(tabRl);

      id = R.id.bottom_tips;
      View bottomTips = rootView.findViewById(id);
      if (bottomTips == null) {
        break missingId;
      }
      LayoutBottomTipsBinding bottomTipsBinding = LayoutBottomTipsBinding.bind(bottomTips);

      return new FragmentHomeBinding((LinearLayout) rootView, abr, srl, rl, tabRlBinding, bottomTipsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
