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
 * Binds R.layout.layout_money_header.
 */
public final class LayoutMoneyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEb;

  @NonNull
  public final TextView tvEbText;

  @NonNull
  public final TextView btnEbRecharge;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvJobFair;

  @NonNull
  public final TextView btnSmsRecharge;

  private LayoutMoneyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEb, @NonNull TextView tvEbText, @NonNull TextView btnEbRecharge, @NonNull TextView tvSms, @NonNull TextView tvResume, @NonNull TextView tvJobFair, @NonNull TextView btnSmsRecharge) {
    this.rootView = rootView;
    this.tvEb = tvEb;
    this.tvEbText = tvEbText;
    this.btnEbRecharge = btnEbRecharge;
    this.tvSms = tvSms;
    this.tvResume = tvResume;
    this.tvJobFair = tvJobFair;
    this.btnSmsRecharge = btnSmsRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_money_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoneyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_eb;
      TextView tvEb = rootView.findViewById(id);
      if (tvEb == null) {
        break missingId;
      }

      id = R.id.tv_eb_text;
      TextView tvEbText = rootView.findViewById(id);
      if (tvEbText == null) {
        break missingId;
      }

      id = R.id.btn_eb_recharge;
      TextView btnEbRecharge = rootView.findViewById(id);
      if (btnEbRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = rootView.findViewById(id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_job_fair;
      TextView tvJobFair = rootView.findViewById(id);
      if (tvJobFair == null) {
        break missingId;
      }

      id = R.id.btn_sms_recharge;
      TextView btnSmsRecharge = rootView.findViewById(id);
      if (btnSmsRecharge == null) {
        break missingId;
      }

      return new LayoutMoneyHeaderBinding((LinearLayout) rootView, tvEb, tvEbText, btnEbRecharge, tvSms, tvResume, tvJobFair, btnSmsRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
