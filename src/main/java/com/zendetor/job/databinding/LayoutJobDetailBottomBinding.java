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
 * Binds R.layout.layout_job_detail_bottom.
 */
public final class LayoutJobDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobCall;

  @NonNull
  public final TextView btJobBottom;

  @NonNull
  public final TextView btJobBottomSend2;

  @NonNull
  public final TextView btJobBottomSend3;

  @NonNull
  public final LinearLayout llCustomBottom;

  @NonNull
  public final TextView btCustomCall;

  @NonNull
  public final TextView btCustomApply;

  private LayoutJobDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJobCall, @NonNull TextView btJobBottom, @NonNull TextView btJobBottomSend2, @NonNull TextView btJobBottomSend3, @NonNull LinearLayout llCustomBottom, @NonNull TextView btCustomCall, @NonNull TextView btCustomApply) {
    this.rootView = rootView;
    this.tvJobCall = tvJobCall;
    this.btJobBottom = btJobBottom;
    this.btJobBottomSend2 = btJobBottomSend2;
    this.btJobBottomSend3 = btJobBottomSend3;
    this.llCustomBottom = llCustomBottom;
    this.btCustomCall = btCustomCall;
    this.btCustomApply = btCustomApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_job_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_job_call;
      TextView tvJobCall = rootView.findViewById(id);
      if (tvJobCall == null) {
        break missingId;
      }

      id = R.id.bt_job_bottom;
      TextView btJobBottom = rootView.findViewById(id);
      if (btJobBottom == null) {
        break missingId;
      }

      id = R.id.bt_job_bottom_send2;
      TextView btJobBottomSend2 = rootView.findViewById(id);
      if (btJobBottomSend2 == null) {
        break missingId;
      }

      id = R.id.bt_job_bottom_send3;
      TextView btJobBottomSend3 = rootView.findViewById(id);
      if (btJobBottomSend3 == null) {
        break missingId;
      }

      id = R.id.ll_custom_bottom;
      LinearLayout llCustomBottom = rootView.findViewById(id);
      if (llCustomBottom == null) {
        break missingId;
      }

      id = R.id.bt_custom_call;
      TextView btCustomCall = rootView.findViewById(id);
      if (btCustomCall == null) {
        break missingId;
      }

      id = R.id.bt_custom_apply;
      TextView btCustomApply = rootView.findViewById(id);
      if (btCustomApply == null) {
        break missingId;
      }

      return new LayoutJobDetailBottomBinding((LinearLayout) rootView, tvJobCall, btJobBottom, btJobBottomSend2, btJobBottomSend3, llCustomBottom, btCustomCall, btCustomApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
