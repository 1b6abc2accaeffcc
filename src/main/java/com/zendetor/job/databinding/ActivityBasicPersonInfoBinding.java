package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_basic_person_info.
 */
public final class ActivityBasicPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAccountTitleBinding title;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final TextView tvSave;

  private ActivityBasicPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutAccountTitleBinding title, @NonNull EditText etFullname, @NonNull EditText etBirthday, @NonNull CheckBox cbOpen, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.title = title;
    this.etFullname = etFullname;
    this.etBirthday = etBirthday;
    this.cbOpen = cbOpen;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_basic_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutAccountTitleBinding titleBinding = LayoutAccountTitleBinding.bind(title);

      id = R.id.et_fullname;
      EditText etFullname = rootView.findViewById(id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      EditText etBirthday = rootView.findViewById(id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.cb_open;
      CheckBox cbOpen = rootView.findViewById(id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityBasicPersonInfoBinding((LinearLayout) rootView, titleBinding, etFullname, etBirthday, cbOpen, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
