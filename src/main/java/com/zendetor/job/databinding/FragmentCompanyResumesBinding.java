package com.zendetor.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.zendetor.job.R;

/**
 * Binds R.layout.fragment_company_resumes.
 */
public final class FragmentCompanyResumesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHomeSearchBinding titleCompanyResumes;

  @NonNull
  public final LayoutResumeFilterBinding resumeArea;

  @NonNull
  public final LayoutResumeFilterBinding resumeIntent;

  @NonNull
  public final LayoutResumeFilterBinding resumeExp;

  @NonNull
  public final LayoutResumeFilterBinding resumeMore;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final RecyclerView rl;

  private FragmentCompanyResumesBinding(@NonNull LinearLayout rootView, @NonNull LayoutHomeSearchBinding titleCompanyResumes, @NonNull LayoutResumeFilterBinding resumeArea, @NonNull LayoutResumeFilterBinding resumeIntent, @NonNull LayoutResumeFilterBinding resumeExp, @NonNull LayoutResumeFilterBinding resumeMore, @NonNull SwipeRefreshLayout srl, @NonNull RecyclerView rl) {
    this.rootView = rootView;
    this.titleCompanyResumes = titleCompanyResumes;
    this.resumeArea = resumeArea;
    this.resumeIntent = resumeIntent;
    this.resumeExp = resumeExp;
    this.resumeMore = resumeMore;
    this.srl = srl;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyResumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyResumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_resumes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyResumesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_company_resumes;
      View titleCompanyResumes = rootView.findViewById(id);
      if (titleCompanyResumes == null) {
        break missingId;
      }
      LayoutHomeSearchBinding titleCompanyResumesBinding = LayoutHomeSearchBinding.bind(titleCompanyResumes);

      id = R.id.resume_area;
      View resumeArea = rootView.findViewById(id);
      if (resumeArea == null) {
        break missingId;
      }
      LayoutResumeFilterBinding resumeAreaBinding = LayoutResumeFilterBinding.bind(resumeArea);

      id = R.id.resume_intent;
      View resumeIntent = rootView.findViewById(id);
      if (resumeIntent == null) {
        break missingId;
      }
      LayoutResumeFilterBinding resumeIntentBinding = LayoutResumeFilterBinding.bind(resumeIntent);

      id = R.id.resume_exp;
      View resumeExp = rootView.findViewById(id);
      if (resumeExp == null) {
        break missingId;
      }
      LayoutResumeFilterBinding resumeExpBinding = LayoutResumeFilterBinding.bind(resumeExp);

      id = R.id.resume_more;
      View resumeMore = rootView.findViewById(id);
      if (resumeMore == null) {
        break missingId;
      }
      LayoutResumeFilterBinding resumeMoreBinding = LayoutResumeFilterBinding.bind(resumeMore);

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      return new FragmentCompanyResumesBinding((LinearLayout) rootView, titleCompanyResumesBinding, resumeAreaBinding, resumeIntentBinding, resumeExpBinding, resumeMoreBinding, srl, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
