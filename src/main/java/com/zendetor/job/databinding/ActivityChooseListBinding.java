package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_choose_list.
 */
public final class ActivityChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAccountTitleBinding title;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvSave;

  private ActivityChooseListBinding(@NonNull LinearLayout rootView, @NonNull LayoutAccountTitleBinding title, @NonNull LinearLayout llList, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.title = title;
    this.llList = llList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutAccountTitleBinding titleBinding = LayoutAccountTitleBinding.bind(title);

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityChooseListBinding((LinearLayout) rootView, titleBinding, llList, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
