package com.zendetor.job.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendetor.job.base.Resource;
import com.google.gson.reflect.TypeToken;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.request.ResumeRequest;
import com.zendetor.job.utils.http.HttpUtils;

import java.util.List;

/**
 * One request method and one LiveData per backend call the screens make.
 */
public class MainViewModel extends ViewModel {

    // ---- app start ----

    private final MutableLiveData<Resource<ConfigBean>> configLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<ConfigBean>> getConfigLiveData() {
        return configLiveData;
    }

    public void getConfig() {
        HttpUtils.get("api/config", null, ConfigBean.class, configLiveData);
    }

    /** Records today's login; nothing reads the answer. */
    public void loginLog() {
        HttpUtils.post("api/member/loginLog", null, Object.class, null);
    }

    // ---- home (issues 3, 4) ----



    // ---- search and job list (issue 5) ----



    // ---- account (issue 6) ----

    // shell (home branch): the account issue writes these calls
    private final MutableLiveData<Resource<ResumeBean>> resumeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> changeResumeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Integer>>> customSubareaLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<ResumeBean>> getResumeLiveData() {
        return resumeLiveData;
    }

    public void getResume() {
        HttpUtils.get("api/resume/detail", null, ResumeBean.class, resumeLiveData);
    }

    public MutableLiveData<Resource<String>> getChangeResumeLiveData() {
        return changeResumeLiveData;
    }

    public void changeResume(ResumeRequest request) {
        HttpUtils.post("api/resume/change", null, String.class, changeResumeLiveData);
    }

    public MutableLiveData<Resource<List<Integer>>> getCustomSubareaLiveData() {
        return customSubareaLiveData;
    }

    public void getCustomSubarea() {
        HttpUtils.get("api/member/customSubarea", null, new TypeToken<List<Integer>>() {
        }.getType(), customSubareaLiveData);
    }


    // ---- job page (issue 7) ----



    // ---- company page (issue 8) ----



    // ---- company resumes (issue 9) ----



    // ---- posting a job (issue 10) ----



    // ---- VIP and e-coins (issue 11) ----



}
