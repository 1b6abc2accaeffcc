/*
 * Shows and edits the logged-in user's resume through MainViewModel. loadData fetches the resume,
 * and its observer fills the score, basic info, job intent and the three editable texts. Each
 * save, from the save button or from a job-intent choice, goes through changeResume, whose
 * observer sets RESULT_OK and reloads. A saved basic-info change also sets RESULT_OK and reloads,
 * so the caller learns of any change even if the user then leaves with back.
 */
package com.zendetor.job.ui.my.person.myresume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.request.ResumeRequest;
import com.zendetor.job.databinding.ActivityMyResumeBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.my.person.myresume.basic.BasicPersonInfoActivity;
import com.zendetor.job.ui.person.select.MultiChooseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's resume: its completeness, the basic info (edited on its own screen), the job intent
 * (chosen with MultiChooseActivity) and the other fields that raise the score, edited here. A saved
 * change answers RESULT_OK.
 */
public class MyResumeActivity extends BaseActivity<MainViewModel, ActivityMyResumeBinding> {
    private static final int REQUEST_BASIC = 1;
    private static final int REQUEST_JOB_INTENT = 2;
    /**
     * The last resume loaded. It stays null until the first load succeeds, which is why the
     * job-intent tap checks it.
     */
    private ResumeBean mResume;

    public static void skipTo(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), MyResumeActivity.class), requestCode);
    }

    public static void skipTo(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MyResumeActivity.class), requestCode);
    }

    @Override
    protected ActivityMyResumeBinding getViewBinding() {
        return ActivityMyResumeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("我的简历");
        mViewModel.getResumeLiveData().observe(this, resource -> resource.handler(new InitDataCallback<ResumeBean>(this) {
            @Override
            public void loadSuccess(ResumeBean data) {
                mResume = data;
                // The score is multiplied by 100 and rounded; for example, 0.756 gives
                // Math.round(75.6) = 76 and shows as 76%.
                binding.tvScore.setText("简历完整度 " + Math.round(data.getScore() * 100) + "%");
                binding.tvBasicInfo.setText("基本信息：" + text(data.getFullname()) + "  " + text(data.getBirthday())
                        + (data.getPrivacy() == 100 ? "  （已关闭）" : ""));
                List<String> names = new ArrayList<>();
                // Category names are joined with 、; an empty list shows 未填写 instead.
                for (ResumeBean.InfoCateforyArrObj category : data.getInfoCateforyArrObj()) {
                    names.add(category.getName());
                }
                binding.tvIntent.setText("求职意向：" + (names.isEmpty() ? "未填写" : String.join("、", names)));
                binding.etEducation.setText(data.getEducation());
                binding.etExperience.setText(data.getExperience());
                binding.etIntro.setText(data.getIntro());
            }
        }));
        mViewModel.getChangeResumeLiveData().observe(this, resource -> resource.handler(new OnCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort("保存成功");
                // RESULT_OK is set before the reload, so it stays set however the screen is closed
                // later.
                setResult(RESULT_OK);
                // Loads again, so the fields show what the backend kept after the save.
                loadData();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // A failure starts no reload that would end the loading shown before changeResume,
                // so the loading is cancelled here.
                cancelLoading();
            }
        }));
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        mViewModel.getResume();
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.tvBasicInfo.setOnClickListener(v -> BasicPersonInfoActivity.skipTo(this, 1, REQUEST_BASIC));
        binding.tvIntent.setOnClickListener(v -> {
            if (mResume != null) {
                // Opens the chooser with type 1 and the resume's current info_subarea and
                // info_category.
                MultiChooseActivity.skipTo(this, 1, mResume.getInfo_subarea(), mResume.getInfo_category(), REQUEST_JOB_INTENT);
            }
        });
        binding.tvSave.setOnClickListener(v -> {
            // Sends only the three text fields; basic info and job intent are saved by their own
            // paths.
            ResumeRequest request = new ResumeRequest();
            request.setEducation(getStringByUI(binding.etEducation));
            request.setExperience(getStringByUI(binding.etExperience));
            request.setIntro(getStringByUI(binding.etIntro));
            showLoading();
            mViewModel.changeResume(request);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BASIC && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadData();
        } else if (requestCode == REQUEST_JOB_INTENT && resultCode == RESULT_OK) {
            // The chooser's selected left and right ids become info_subarea and info_category, and
            // they are saved at once, without waiting for the save button.
            ResumeRequest request = new ResumeRequest();
            request.setInfo_subarea(data.getStringExtra("selectLeftIds"));
            request.setInfo_category(data.getStringExtra("selectRightIds"));
            showLoading();
            mViewModel.changeResume(request);
        }
    }

    /**
     * Treats null and empty alike, so the basic info line shows 未填写 and never prints null.
     */
    private static String text(String value) {
        return value == null || value.isEmpty() ? "未填写" : value;
    }
}
