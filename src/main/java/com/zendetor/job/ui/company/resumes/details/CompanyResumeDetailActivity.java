/*
 * Shows one resume to a company. loadData shows loading and asks the view model for the resume
 * whose id came in the ID extra. The observer registered in initData then renders it through show.
 * The info line reuses ResumesBinder.info, so it reads the same as in the resume lists.
 */
package com.zendetor.job.ui.company.resumes.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.databinding.ActivityCompanyResumeDetailBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.company.resumes.ResumesBinder;
import com.zendetor.job.utils.FormatDateUtils;

/**
 * A resume as a company sees it, loaded by its id: photo, name, "sex·age·education·experience",
 * job intention, region, work type, start time, birth month, update time and the self-introduction.
 */
public class CompanyResumeDetailActivity extends BaseActivity<MainViewModel, ActivityCompanyResumeDetailBinding> {
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String IS_APPLY = "isApply";

    /** type 1: opened from the resume list; isApply: the resume came with an application. */
    public static void skipTo(Activity activity, String id, int type, boolean isApply, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CompanyResumeDetailActivity.class).putExtra(ID, id)
                .putExtra(TYPE, type).putExtra(IS_APPLY, isApply), requestCode);
    }

    @Override
    protected ActivityCompanyResumeDetailBinding getViewBinding() {
        return ActivityCompanyResumeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("简历详情");
        mViewModel.getResumeDetailLiveData().observe(this, resource -> resource.handler(new InitDataCallback<ResumesBean.Items>(this) {
            @Override
            public void loadSuccess(ResumesBean.Items item) {
                show(item);
            }
        }));
        loadData();
    }

    private void show(ResumesBean.Items item) {
        // An empty photo url is replaced by null, so Glide falls to the default avatar instead of
        // requesting an empty address.
        Glide.with(this).load(TextUtils.isEmpty(item.getPhoto()) ? null : item.getPhoto())
                .error(R.drawable.avatar_default_person).into(binding.ivPhoto);
        binding.tvName.setText(item.getFullname());
        binding.tvInfo.setText(ResumesBinder.info(item));
        // Every detail line gets a value because text puts "未填写" in place of an empty one, so no
        // label stands alone. Only the update time goes through FormatDateUtils.
        binding.tvDetail.setText("求职意向：" + text(item.getIntention()) + "\n期望区域：" + text(item.getRegion_value())
                + "\n工作性质：" + text(item.getWork_type_value()) + "\n到岗时间：" + text(item.getInstant_value())
                + "\n出生年月：" + text(item.getBirthday()) + "\n更新时间：" + FormatDateUtils.getRelativeTime(item.getRefreshtime()));
        binding.tvIntro.setText(text(item.getIntro()));
    }

    /**
     * null and "" both count as empty.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "未填写" : value;
    }

    @Override
    protected void loadData() {
        showLoading();
        // The id is read from the intent on each call, so a reload asks for the same resume.
        mViewModel.getResumeDetail(getIntent().getStringExtra(ID));
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
    }
}
