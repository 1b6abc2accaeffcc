package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.activity_my_resume.
 */
public final class ActivityMyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAccountTitleBinding title;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvBasicInfo;

  @NonNull
  public final TextView tvIntent;

  @NonNull
  public final EditText etEducation;

  @NonNull
  public final EditText etExperience;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final TextView tvSave;

  private ActivityMyResumeBinding(@NonNull LinearLayout rootView, @NonNull LayoutAccountTitleBinding title, @NonNull TextView tvScore, @NonNull TextView tvBasicInfo, @NonNull TextView tvIntent, @NonNull EditText etEducation, @NonNull EditText etExperience, @NonNull EditText etIntro, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.title = title;
    this.tvScore = tvScore;
    this.tvBasicInfo = tvBasicInfo;
    this.tvIntent = tvIntent;
    this.etEducation = etEducation;
    this.etExperience = etExperience;
    this.etIntro = etIntro;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutAccountTitleBinding titleBinding = LayoutAccountTitleBinding.bind(title);

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      TextView tvBasicInfo = rootView.findViewById(id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_intent;
      TextView tvIntent = rootView.findViewById(id);
      if (tvIntent == null) {
        break missingId;
      }

      id = R.id.et_education;
      EditText etEducation = rootView.findViewById(id);
      if (etEducation == null) {
        break missingId;
      }

      id = R.id.et_experience;
      EditText etExperience = rootView.findViewById(id);
      if (etExperience == null) {
        break missingId;
      }

      id = R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityMyResumeBinding((LinearLayout) rootView, titleBinding, tvScore, tvBasicInfo, tvIntent, etEducation, etExperience, etIntro, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
