package com.zendetor.job.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendetor.job.base.Resource;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.utils.http.HttpUtils;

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



    // ---- job page (issue 7) ----



    // ---- company page (issue 8) ----



    // ---- company resumes (issue 9) ----



    // ---- posting a job (issue 10) ----



    // ---- VIP and e-coins (issue 11) ----



}
