/*
 * Edits the full name, the birthday and the open switch of the resume. initData observes the
 * resume to fill the fields, and observes the change result to close the screen. loadData fetches
 * the resume, and the save button sends a ResumeRequest holding those three fields.
 */
package com.zendetor.job.ui.my.person.myresume.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.request.ResumeRequest;
import com.zendetor.job.databinding.ActivityBasicPersonInfoBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * The resume's basic info and whether it is open (privacy 100: closed), saved to the backend;
 * saving answers RESULT_OK. The type says where it is opened from (1 my resume, 2 the home page's
 * closed-resume tip); both edit the same fields.
 */
public class BasicPersonInfoActivity extends BaseActivity<MainViewModel, ActivityBasicPersonInfoBinding> {
    public static final String EXTRA_TYPE = "type";

    public static void skipTo(Fragment fragment, int type, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), BasicPersonInfoActivity.class).putExtra(EXTRA_TYPE, type), requestCode);
    }

    public static void skipTo(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BasicPersonInfoActivity.class).putExtra(EXTRA_TYPE, type), requestCode);
    }

    @Override
    protected ActivityBasicPersonInfoBinding getViewBinding() {
        return ActivityBasicPersonInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("基本信息");
        mViewModel.getResumeLiveData().observe(this, resource -> resource.handler(new InitDataCallback<ResumeBean>(this) {
            @Override
            public void loadSuccess(ResumeBean data) {
                binding.etFullname.setText(data.getFullname());
                binding.etBirthday.setText(data.getBirthday());
                // The box is checked for every privacy value except 100.
                binding.cbOpen.setChecked(data.getPrivacy() != 100);
            }
        }));
        mViewModel.getChangeResumeLiveData().observe(this, resource -> resource.handler(new OnCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort("保存成功");
                setResult(RESULT_OK);
                // The result is set before finish, so MyResumeActivity receives RESULT_OK and
                // reloads.
                finish();
            }

            @Override
            public void onCompleted() {
                // The loading shown before changeResume is cancelled here, not in onSuccess.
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
        binding.tvSave.setOnClickListener(v -> {
            ResumeRequest request = new ResumeRequest();
            request.setFullname(getStringByUI(binding.etFullname));
            request.setBirthday(getStringByUI(binding.etBirthday));
            // Checked sends 1 and unchecked sends 100, the value MyResumeActivity shows as closed.
            request.setPrivacy(binding.cbOpen.isChecked() ? 1 : 100);
            showLoading();
            mViewModel.changeResume(request);
        });
    }
}
