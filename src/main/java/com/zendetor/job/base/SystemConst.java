package com.zendetor.job.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.zendetor.job.bean.CompanyBean;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.SwitchBean;
import com.zendetor.job.bean.UserInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's state that outlives a screen, kept in SharedPreferences. Objects read back are kept in
 * memory for the running application, so changes made to them are seen by every later reader.
 */
public class SystemConst {
    private static final String PREFS = "system_const";
    private static final Gson GSON = new Gson();

    private static Application sApp;
    private static ConfigBean sConfig;
    private static UserInfoBean sUser;

    private static SharedPreferences prefs() {
        Application app = Utils.getApp();
        if (app != sApp) {
            sApp = app;
            sConfig = null;
            sUser = null;
            sCompany = null;
        }
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static void write(String key, Object value) {
        prefs().edit().putString(key, value == null ? null : GSON.toJson(value)).apply();
    }

    // ---- consent, guide, daily flags ----

    public static boolean hasAgreePrivacyAgreement() {
        return prefs().getBoolean("agree_privacy", false);
    }

    public static void setAgreePrivacyAgreement(boolean agree) {
        prefs().edit().putBoolean("agree_privacy", agree).apply();
    }

    /** The guide shows until it has been seen once. */
    public static boolean showGuide() {
        return !prefs().getBoolean("guide_shown", false);
    }

    public static void setGuideShown() {
        prefs().edit().putBoolean("guide_shown", true).apply();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    /** Whether the flag has not been set yet today. */
    public static boolean isFirstDaily(String key) {
        return !today().equals(prefs().getString("daily_" + key, null));
    }

    public static void setFirstDaily(String key) {
        prefs().edit().putString("daily_" + key, today()).apply();
    }

    // ---- config ----

    public static ConfigBean getConfig() {
        prefs();
        if (sConfig == null) {
            sConfig = read("config", ConfigBean.class);
        }
        return sConfig;
    }

    public static void setConfig(ConfigBean config) {
        prefs();
        sConfig = config;
        write("config", config);
    }

    // ---- account ----

    public static UserInfoBean getUserInfoBean() {
        prefs();
        if (sUser == null) {
            sUser = read("user", UserInfoBean.class);
        }
        return sUser;
    }

    /** Stores the logged-in user; null logs out. */
    public static void setUserInfoBean(UserInfoBean user) {
        prefs();
        sUser = user;
        write("user", user);
    }

    public static String getToken() {
        UserInfoBean user = getUserInfoBean();
        return user == null ? null : user.getToken();
    }

    // ---- helpers for the callbacks ----

    /** A failure code as a number, or null when it is not one. */
    static Integer parseCode(String code) {
        try {
            return code == null ? null : Integer.valueOf(code);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String errorMessage(Throwable throwable) {
        return "网络异常，请稍后重试";
    }

    // ---- account ----

    /** The logged-in user's id, "" for a guest. */
    public static String getUserId() {
        UserInfoBean user = getUserInfoBean();
        return user == null ? "" : String.valueOf(user.getId());
    }

    // ---- home: dictionary, sites, switches, followed categories ----

    private static Application sHomeApp;
    private static DictBean sDict;
    private static SwitchBean sSwitch;

    /** Drops the objects read for another running application. */
    private static void homeCache() {
        if (sHomeApp != Utils.getApp()) {
            sHomeApp = Utils.getApp();
            sDict = null;
            sSwitch = null;
        }
    }

    public static DictBean getDict() {
        homeCache();
        if (sDict == null) {
            sDict = read("dict", DictBean.class);
        }
        return sDict;
    }

    public static void setDict(DictBean dict) {
        homeCache();
        sDict = dict;
        write("dict", dict);
    }

    /** The current site's regions (all of them without sites; empty before the dictionary has loaded). */
    public static List<DictBean.REGIONLISTV2> getRegion() {
        List<DictBean.REGIONLISTV2> regions = new ArrayList<>();
        for (DictBean.REGIONLISTV2 item : allRegions()) {
            if (getSiteId() == 0 || item.getSite_id() == getSiteId()) {
                regions.add(item);
            }
        }
        return regions;
    }

    private static List<DictBean.REGIONLISTV2> allRegions() {
        DictBean dict = getDict();
        return dict == null || dict.getREGIONLISTV2() == null ? new ArrayList<>() : dict.getREGIONLISTV2();
    }

    /** The region's name, or "" when the dictionary has none for it. */
    public static String getResumeRegionName(int region) {
        for (DictBean.REGIONLISTV2 item : allRegions()) {
            if (item.getValue() == region) {
                return item.getLabel();
            }
        }
        return "";
    }

    /** The text of a company's label codes (comma-separated), or "" for codes the dictionary lacks. */
    public static String getLabel(String codes) {
        DictBean dict = getDict();
        StringBuilder text = new StringBuilder();
        if (dict != null && dict.getCOMPANY_LABEL() != null && codes != null) {
            for (String code : codes.split(",")) {
                for (CodeValueBean label : dict.getCOMPANY_LABEL()) {
                    if (label.getCode().equals(code.trim())) {
                        text.append(text.length() == 0 ? "" : " ").append(label.getValue());
                    }
                }
            }
        }
        return text.toString();
    }

    /** The chosen site (city); 0 when none is chosen or the backend has no sites. */
    public static int getSiteId() {
        return prefs().getInt("site_id", 0);
    }

    public static void setSiteId(int siteId) {
        prefs().edit().putInt("site_id", siteId).apply();
    }

    /** The host of shared links. */
    public static String getSiteUrl() {
        return prefs().getString("site_url", "");
    }

    public static void setSiteUrl(String url) {
        prefs().edit().putString("site_url", url).apply();
    }

    public static SwitchBean getSwitch() {
        homeCache();
        if (sSwitch == null) {
            sSwitch = read("switch", SwitchBean.class);
        }
        return sSwitch;
    }

    public static void setSwitch(SwitchBean data) {
        homeCache();
        sSwitch = data;
        write("switch", data);
    }

    public static void setAccountSwitch(boolean accountSwitch) {
        prefs().edit().putBoolean("account_switch", accountSwitch).apply();
    }

    /** A guest's followed categories (subarea ids, comma-separated), kept on the device. */
    public static String getLocalSubareaIdsStr() {
        return prefs().getString("local_subarea_ids", "");
    }

    public static void setLocalSubareaIdsStr(String ids) {
        prefs().edit().putString("local_subarea_ids", ids).apply();
    }

    /** Whether the "complete your resume" tip may still show; it shows once. */
    public static boolean showHomeTipsComplete() {
        return !prefs().getBoolean("home_tips_complete", false);
    }

    public static void setHomeTipsComplete() {
        prefs().edit().putBoolean("home_tips_complete", true).apply();
    }

    // ---- VIP and e-coins ----

    private static CompanyBean sCompany;

    public static CompanyBean getCompanyBean() {
        prefs();
        if (sCompany == null) {
            sCompany = read("company", CompanyBean.class);
        }
        return sCompany;
    }

    public static void setCompanyBean(CompanyBean company) {
        prefs();
        sCompany = company;
        write("company", company);
    }

    /** The customer service phone from the config ("" without one). */
    public static String getKefuPhone() {
        ConfigBean config = getConfig();
        return config == null || config.getKefu_phone() == null ? "" : config.getKefu_phone();
    }

    /** The name the config gives the e-coins (default "E币"). */
    public static String getEbTextName() {
        ConfigBean config = getConfig();
        return config == null || config.getEb_text_name() == null ? "E币" : config.getEb_text_name();
    }

    // ---- search and job list: the answer to the location permission request ----

    public static boolean containsLocalPermissionGranted() {
        return prefs().contains("local_permission_granted");
    }

    public static boolean getLocalPermissionGranted() {
        return prefs().getBoolean("local_permission_granted", false);
    }

    /** Keeps the user's answer; null forgets it, so the next screen asks again. */
    public static void setLocalPermissionGranted(Boolean granted) {
        SharedPreferences.Editor editor = prefs().edit();
        (granted == null ? editor.remove("local_permission_granted") : editor.putBoolean("local_permission_granted", granted)).apply();
    }

    // ---- company page ----

    /** The app-store review mode, from the config. */
    public static boolean isCheckFlag() {
        ConfigBean config = getConfig();
        return config != null && config.isCheck_flag();
    }

    // ---- company resumes ----

    /** Which side the app was last switched to. */
    public enum SWITCH_TYPE { PERSON, COMPANY }

    public static final SWITCH_TYPE SWITCH_PERSON_TYPE = SWITCH_TYPE.PERSON;
    public static final SWITCH_TYPE SWITCH_COMPANY_TYPE = SWITCH_TYPE.COMPANY;
    public static final String SWITCH_TYPE_KEY = "switch_type";

    /** Stores a value under a key of the settings that change while the app runs. */
    public static void setDynamicConfig(String key, Object value) {
        write("dynamic_" + key, value);
    }

    public static boolean isCompanyAccount() {
        UserInfoBean user = getUserInfoBean();
        return user != null && user.isCompanyAccount();
    }

    /** Whether the backend has sites (cities): the dictionary's site list is not empty. */
    public static boolean isHasSite() {
        DictBean dict = getDict();
        return dict != null && dict.getSITE_LIST() != null && !dict.getSITE_LIST().isEmpty();
    }

    // ---- posting a job ----

    /** A mobile number, or a landline with its area code ("021-61000001"). */
    public static final String PHONE_REGEX = "^1[3-9]\\d{9}$";
    public static final String PHONE_REGEX2 = "^0\\d{2,3}-?\\d{7,8}$";
    public static final String EMAIL_REGEX = "^[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,}$";
    /** A WeChat id (a letter, then 6-20 letters, digits, "_" or "-") or a QQ number. */
    public static final String WECHAT_QQ_REGEX = "^([a-zA-Z][-_a-zA-Z0-9]{5,19}|[1-9]\\d{4,10})$";

    /** The dictionary's work types, "不限" first, as a new list the caller may change. */
    public static List<CodeValueBean> getWorkTypeList() {
        return new ArrayList<>(getDict().getWORK_TYPE());
    }

    /** The welfare texts by code as code/value pairs. */
    public static List<CodeValueBean> getWelfare(Map<String, String> welfareValue) {
        List<CodeValueBean> list = new ArrayList<>();
        if (welfareValue != null) {
            for (Map.Entry<String, String> entry : welfareValue.entrySet()) {
                list.add(new CodeValueBean(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }
}
