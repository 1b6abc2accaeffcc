package com.zendetor.job.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zendetor.job.base.Resource;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.MultiChooseLeftBean;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.bean.request.ResumeRequest;
import com.zendetor.job.utils.http.HttpUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    private final MutableLiveData<Resource<UserInfoBean>> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ResumeBean>> resumeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> changeResumeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Integer>>> customSubareaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> saveCustomSubareaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Integer>>> subscribeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> saveSubscribeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<MultiChooseLeftBean>>> multiChooseLiveData = new MutableLiveData<>();
    private static final Type ID_LIST = new TypeToken<List<Integer>>() {
    }.getType();

    /** Answers of both sign-ins: phone and password, and a WeChat auth code. */
    public MutableLiveData<Resource<UserInfoBean>> getLoginLiveData() {
        return loginLiveData;
    }

    public void login(String mobile, String password) {
        HttpUtils.post("api/login/password", HttpUtils.params("mobile", mobile, "password", password), UserInfoBean.class, loginLiveData);
    }

    public void wechatLogin(String code) {
        HttpUtils.post("api/login/wechat", HttpUtils.params("code", code), UserInfoBean.class, loginLiveData);
    }

    public MutableLiveData<Resource<ResumeBean>> getResumeLiveData() {
        return resumeLiveData;
    }

    public void getResume() {
        HttpUtils.get("api/resume", null, ResumeBean.class, resumeLiveData);
    }

    public MutableLiveData<Resource<String>> getChangeResumeLiveData() {
        return changeResumeLiveData;
    }

    /** Sends the fields the request sets. */
    public void changeResume(ResumeRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(request).getAsJsonObject().entrySet()) {
            params.put(field.getKey(), field.getValue().getAsString());
        }
        HttpUtils.post("api/resume/change", params, String.class, changeResumeLiveData);
    }

    /** The ids of the categories the user follows. */
    public MutableLiveData<Resource<List<Integer>>> getCustomSubareaLiveData() {
        return customSubareaLiveData;
    }

    public void getCustomSubarea() {
        HttpUtils.get("api/member/customSubarea", null, ID_LIST, customSubareaLiveData);
    }

    public MutableLiveData<Resource<String>> getSaveCustomSubareaLiveData() {
        return saveCustomSubareaLiveData;
    }

    public void saveCustomSubarea(String ids) {
        HttpUtils.post("api/member/customSubarea/save", HttpUtils.params("ids", ids), String.class, saveCustomSubareaLiveData);
    }

    /** The ids of the categories the user subscribes to. */
    public MutableLiveData<Resource<List<Integer>>> getSubscribeLiveData() {
        return subscribeLiveData;
    }

    public void getSubscribe() {
        HttpUtils.get("api/member/subscribe", null, ID_LIST, subscribeLiveData);
    }

    public MutableLiveData<Resource<String>> getSaveSubscribeLiveData() {
        return saveSubscribeLiveData;
    }

    public void saveSubscribe(String ids) {
        HttpUtils.post("api/member/subscribe/save", HttpUtils.params("ids", ids), String.class, saveSubscribeLiveData);
    }

    /** The two-level list of a chooser type (1, 5 job categories; 6, 8 regions by site). */
    public MutableLiveData<Resource<List<MultiChooseLeftBean>>> getMultiChooseLiveData() {
        return multiChooseLiveData;
    }

    public void getMultiChooseList(int type) {
        HttpUtils.get("api/account/chooseList", HttpUtils.params("type", type),
                new TypeToken<List<MultiChooseLeftBean>>() {
                }.getType(), multiChooseLiveData);
    }

    // ---- job page (issue 7) ----



    // ---- company page (issue 8) ----



    // ---- company resumes (issue 9) ----



    // ---- posting a job (issue 10) ----



    // ---- VIP and e-coins (issue 11) ----



}
