/*
 * Gives the app's screens one place to call the backend. Each request method hands HttpUtils.get
 * or HttpUtils.post four things: a relative API path, its parameters, the class or Gson Type to
 * parse the answer into, and the MutableLiveData that receives the result as a Resource. Screens
 * call a request method and observe the matching getter's LiveData; every request method is void,
 * so results arrive only through those LiveData. The LiveData are fields of this ViewModel, so
 * they outlive configuration changes and hand their last Resource to a newly attached observer.
 * Site-scoped lists add the chosen site through site(), banners go through eachOf so answers that
 * arrive together are not merged, and map-based forms are flattened to parameters by form or
 * toParams.
 */
package com.zendetor.job.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zendetor.job.base.Resource;
import com.zendetor.job.bean.BuyCoinBean;
import com.zendetor.job.bean.CompanyRightsBean;
import com.zendetor.job.bean.CheckSubscribeCompanyBean;
import com.zendetor.job.bean.CompanyDetailBean;
import com.zendetor.job.bean.CompanyInfoAlipayBean;
import com.zendetor.job.bean.IMUserIdBean;
import com.zendetor.job.bean.request.SubscribeCompanyRequest;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.MultiChooseLeftBean;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.bean.BannerBean;
import com.zendetor.job.bean.CompaniesVipBean;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.HomeSubareaBean;
import com.zendetor.job.bean.IconBean;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.bean.ApplyJobBean;
import com.zendetor.job.bean.JobDetailBean;
import com.zendetor.job.bean.SpecialBean;
import com.zendetor.job.bean.StatisticsBean;
import com.zendetor.job.bean.SwitchBean;
import com.zendetor.job.bean.TradeAreaBean;
import com.zendetor.job.bean.CompanyBean;
import com.zendetor.job.bean.CompanyAddressBean;
import com.zendetor.job.bean.CompanyInfoBean;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.bean.request.ResumeRequest;
import com.zendetor.job.utils.http.HttpUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import com.zendetor.job.bean.ExchangeSmsBean;
import com.zendetor.job.bean.MoneyLogBean;
import com.zendetor.job.bean.OrderBean;
import com.zendetor.job.bean.VipBuyMaelBean;
import com.zendetor.job.bean.VipMealBean;
import com.zendetor.job.bean.VipMealOrderRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import com.zendetor.job.bean.CompanySubsiteBean;
import com.zendetor.job.bean.ReleasePositionDetailBean;
import com.zendetor.job.bean.ReleasePositionEditBean;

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
        // Passes null as the parameters; the answer replaces configLiveData's value, so a later
        // observer still sees the last config fetched.
        HttpUtils.get("api/config", null, ConfigBean.class, configLiveData);
    }

    /** Records today's login; nothing reads the answer. */
    public void loginLog() {
        HttpUtils.post("api/member/loginLog", null, Object.class, null);
    }

    // ---- home ----

    private final MutableLiveData<Resource<DictBean>> dictBeanLiveData = new MutableLiveData<>();
    /**
     * The layout is kept as raw text, typed String, so nothing here parses it; the observing
     * screen gets the body as received.
     */
    private final MutableLiveData<Resource<String>> homePageConfigDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<SwitchBean>> switchLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<BannerBean>> bannerLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<StatisticsBean>> statisticsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<AnnouncementBean>> announcementLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<AnnouncementBean.Items>> announcementDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<SpecialBean>> specialLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompaniesVipBean>> companiesVipLiveData = new MutableLiveData<>();
    /**
     * List-typed targets like this one need a TypeToken-built Type at the request site, because a
     * plain class literal cannot carry the element type.
     */
    private final MutableLiveData<Resource<List<HomeSubareaBean>>> homeSubareaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<IconBean>>> iconLiveData = new MutableLiveData<>();
    /**
     * latest, nearby, interest and the search list all parse into JobBean but each has its own
     * LiveData, so one list's page never reaches another list's observer.
     */
    private final MutableLiveData<Resource<JobBean>> latestJobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ImmediateJobBean>> immediateJobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobBean>> jobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobBean>> interestJobLiveData = new MutableLiveData<>();

    /** The chosen site's id, sent with the site's lists (null when none is chosen). */
    private static Integer site() {
        // Any id that is not positive counts as no site. For example, a stored 12 is sent as
        // site_id 12, while 0 yields null for every caller that uses site().
        int siteId = SystemConst.getSiteId();
        return siteId > 0 ? siteId : null;
    }

    public MutableLiveData<Resource<DictBean>> getDictBeanLiveData() {
        return dictBeanLiveData;
    }

    public void getDict() {
        HttpUtils.get("api/home/dict", null, DictBean.class, dictBeanLiveData);
    }

    /** The home page layout, as JSON text. */
    public MutableLiveData<Resource<String>> getHomePageConfigDataLiveData() {
        return homePageConfigDataLiveData;
    }

    public void getHomePageData() {
        // Same endpoint as getJobDetailPageData; this call sends site_id and posts to its own
        // LiveData, so the home and job layouts never overwrite each other.
        HttpUtils.get("api/home/pageConfig", HttpUtils.params("site_id", site()), String.class, homePageConfigDataLiveData);
    }

    public MutableLiveData<Resource<SwitchBean>> getSwitchLiveData() {
        return switchLiveData;
    }

    public void getSwitch() {
        HttpUtils.get("api/home/switch", null, SwitchBean.class, switchLiveData);
    }

    public MutableLiveData<Resource<BannerBean>> getBannerLiveData() {
        return bannerLiveData;
    }

    /** The ads of the positions, comma-separated ("23", "36,37"). */
    public void getBanner(String positions) {
        // Each call wraps bannerLiveData in a fresh eachOf wrapper. If "23" and "36,37" are
        // requested back to back, both BannerBean results reach the observer, one after the other.
        HttpUtils.get("api/home/banner", HttpUtils.params("positions", positions, "site_id", site()), BannerBean.class, eachOf(bannerLiveData));
    }

    /**
     * A LiveData that hands every posted result on to the target, one by one on the main thread:
     * requests that share the target (several banner positions at once) each reach its observer,
     * where posting to it directly would keep only the last.
     */
    private static <T> MutableLiveData<Resource<T>> eachOf(MutableLiveData<Resource<T>> target) {
        // Only postValue is overridden. A setValue on the wrapper would update the wrapper alone
        // and never reach the target, and the wrapper itself has no observers.
        return new MutableLiveData<Resource<T>>() {
            @Override
            public void postValue(Resource<T> value) {
                // LiveData.setValue must run on the main thread, hence the main-looper Handler.
                // Each value gets its own queued runnable, dispatched in posting order, whereas
                // repeated postValue calls on one LiveData before the main thread runs deliver
                // only the latest.
                new Handler(Looper.getMainLooper()).post(() -> target.setValue(value));
            }
        };
    }

    public MutableLiveData<Resource<StatisticsBean>> getStatisticsLiveData() {
        return statisticsLiveData;
    }

    public void getStatistics() {
        // Scoped to the chosen site through site(); null when no site is chosen.
        HttpUtils.get("api/home/statistics", HttpUtils.params("site_id", site()), StatisticsBean.class, statisticsLiveData);
    }

    public MutableLiveData<Resource<AnnouncementBean>> getAnnouncementLiveData() {
        return announcementLiveData;
    }

    public void getAnnouncement(int page, int pagesize) {
        // Unlike most lists here, the announcements send no site_id; page and pagesize go as
        // given.
        HttpUtils.get("api/home/announcement", HttpUtils.params("page", page, "pagesize", pagesize), AnnouncementBean.class, announcementLiveData);
    }

    public MutableLiveData<Resource<AnnouncementBean.Items>> getAnnouncementDetailLiveData() {
        return announcementDetailLiveData;
    }

    public void getAnnouncementDetail(int id) {
        // The detail parses into the list's item class, so the detail page and the list rows share
        // one shape.
        HttpUtils.get("api/home/announcement/detail", HttpUtils.params("id", id), AnnouncementBean.Items.class, announcementDetailLiveData);
    }

    public MutableLiveData<Resource<SpecialBean>> getSpecialLiveData() {
        return specialLiveData;
    }

    public void getSpecial(int page, int pagesize, int type) {
        // type is passed through as a number alongside paging; the meaning of its values is left
        // to the server.
        HttpUtils.get("api/home/special", HttpUtils.params("page", page, "pagesize", pagesize, "type", type), SpecialBean.class, specialLiveData);
    }

    public MutableLiveData<Resource<CompaniesVipBean>> getCompaniesVipLiveData() {
        return companiesVipLiveData;
    }

    public void getCompaniesVipList(int page, int pagesize) {
        // CompaniesVipBean also backs getCompanyList, but the two calls post to separate LiveData
        // and do not clash.
        HttpUtils.get("api/home/companiesVip", HttpUtils.params("page", page, "pagesize", pagesize, "site_id", site()), CompaniesVipBean.class, companiesVipLiveData);
    }

    public MutableLiveData<Resource<List<HomeSubareaBean>>> getHomeSubareaLiveData() {
        return homeSubareaLiveData;
    }

    /** The followed categories: the user's, or for a guest the given subarea ids. */
    public void getHomeSubarea(String uid, String subareaIds) {
        // The anonymous TypeToken subclass keeps List<HomeSubareaBean> at runtime despite erasure.
        // Both uid and subarea_ids are always put into the call, and either may be null.
        HttpUtils.get("api/home/subarea", HttpUtils.params("uid", uid, "subarea_ids", subareaIds), new TypeToken<List<HomeSubareaBean>>() {
        }.getType(), homeSubareaLiveData);
    }

    public MutableLiveData<Resource<List<IconBean>>> getIconLiveData() {
        return iconLiveData;
    }

    public void getIcon() {
        // No parameters; the icon list is not scoped to a site.
        HttpUtils.get("api/home/icon", null, new TypeToken<List<IconBean>>() {
        }.getType(), iconLiveData);
    }

    public MutableLiveData<Resource<JobBean>> getLatestJobLiveData() {
        return latestJobLiveData;
    }

    public void getLatestJob(int page, int pagesize) {
        HttpUtils.get("api/job/latest", HttpUtils.params("page", page, "pagesize", pagesize, "site_id", site()), JobBean.class, latestJobLiveData);
    }

    public MutableLiveData<Resource<ImmediateJobBean>> getImmediateJobLiveData() {
        return immediateJobLiveData;
    }

    public void getImmediateJob(int page, int pagesize) {
        // The urgent list parses into ImmediateJobBean rather than JobBean, so its observer
        // expects a different shape from the other job lists.
        HttpUtils.get("api/job/urgent", HttpUtils.params("page", page, "pagesize", pagesize, "site_id", site()), ImmediateJobBean.class, immediateJobLiveData);
    }

    /** Nearby jobs: the result of getNearByJob. */
    public MutableLiveData<Resource<JobBean>> getJobLiveData() {
        return jobLiveData;
    }

    /** Jobs nearest the position first, each with its distance. */
    public void getNearByJob(int page, int pagesize, String lat, String lng, String keyword) {
        // lat and lng are strings forwarded as the caller formatted them; nothing here checks or
        // converts the coordinates.
        HttpUtils.get("api/job/nearby", HttpUtils.params("page", page, "pagesize", pagesize, "lat", lat, "lng", lng,
                "keyword", keyword, "site_id", site()), JobBean.class, jobLiveData);
    }

    public MutableLiveData<Resource<JobBean>> getInterestJobLiveData() {
        return interestJobLiveData;
    }

    /** Jobs of the followed categories: the given subarea ids, or those the user follows. */
    public void getInterestJob(int page, int pagesize, String subareaIds, String uid) {
        // Like getHomeSubarea, it sends both subareaIds and uid, plus the chosen site.
        HttpUtils.get("api/job/interest", HttpUtils.params("page", page, "pagesize", pagesize, "subarea_ids", subareaIds,
                "uid", uid, "site_id", site()), JobBean.class, interestJobLiveData);
    }

    // ---- search and job list ----

    private final MutableLiveData<Resource<JobBean>> jobListLiveData = new MutableLiveData<>();
    /**
     * Filled by getTradeArea; a List type, so it needs a TypeToken.
     */
    private final MutableLiveData<Resource<List<TradeAreaBean>>> tradeAreaLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<JobBean>> getJobListLiveData() {
        return jobListLiveData;
    }

    /**
     * A page of the site's jobs for the list's filters (null or empty ones left out): regions as
     * "101,103,", a trade area id, a position (nearest first), a work type, fresh graduates (1).
     */
    public void getJobList(int page, int pagesize, String keyword, String regionIds, String tradeAreaId,
                           String lat, String lng, String workType, int freshGraduate) {
        // page, pagesize and freshGraduate are primitive ints, so they always carry a number (0
        // included); only the String filters and site() can be null.
        HttpUtils.get("api/job/search", HttpUtils.params("page", page, "pagesize", pagesize, "keyword", keyword,
                "region_ids", regionIds, "trading_area_id", tradeAreaId, "lat", lat, "lng", lng, "work_type", workType,
                "fresh_graduate", freshGraduate, "site_id", site()), JobBean.class, jobListLiveData);
    }

    public MutableLiveData<Resource<List<TradeAreaBean>>> getTradeAreaLiveData() {
        return tradeAreaLiveData;
    }

    /** The trade areas of a site ("" the chosen one). */
    public void getTradeArea(String siteId) {
        // null and "" both fall back to site(). With siteId "5" the call sends "5"; with null and
        // chosen site 3 it sends 3; with "" and no chosen site it sends null.
        HttpUtils.get("api/job/tradeArea", HttpUtils.params("site_id", siteId == null || siteId.isEmpty() ? site() : siteId),
                new TypeToken<List<TradeAreaBean>>() {
                }.getType(), tradeAreaLiveData);
    }



    // ---- account ----

    private final MutableLiveData<Resource<UserInfoBean>> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ResumeBean>> resumeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> changeResumeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Integer>>> customSubareaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> saveCustomSubareaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<Integer>>> subscribeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> saveSubscribeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<MultiChooseLeftBean>>> multiChooseLiveData = new MutableLiveData<>();
    /**
     * One shared Type for List<Integer>, used by both getCustomSubarea and getSubscribe, so the
     * TypeToken is built once rather than per call.
     */
    private static final Type ID_LIST = new TypeToken<List<Integer>>() {
    }.getType();

    /** Answers of both sign-ins: phone and password, and a WeChat auth code. */
    public MutableLiveData<Resource<UserInfoBean>> getLoginLiveData() {
        return loginLiveData;
    }

    public void login(String mobile, String password) {
        // Password and WeChat sign-ins post to the same LiveData; if both are in flight, the
        // observer keeps whichever answer is set last.
        HttpUtils.post("api/login/password", HttpUtils.params("mobile", mobile, "password", password), UserInfoBean.class, loginLiveData);
    }

    public void wechatLogin(String code) {
        HttpUtils.post("api/login/wechat", HttpUtils.params("code", code), UserInfoBean.class, loginLiveData);
    }

    public MutableLiveData<Resource<ResumeBean>> getResumeLiveData() {
        return resumeLiveData;
    }

    public void getResume() {
        // No parameters; the resume shown is the current account's.
        HttpUtils.get("api/resume", null, ResumeBean.class, resumeLiveData);
    }

    public MutableLiveData<Resource<String>> getChangeResumeLiveData() {
        return changeResumeLiveData;
    }

    /** Sends the fields the request sets. */
    public void changeResume(ResumeRequest request) {
        // LinkedHashMap keeps the fields in the order Gson's tree lists them.
        Map<String, String> params = new LinkedHashMap<>();
        // A default Gson leaves null fields out of toJsonTree, which is why unset request fields
        // never become parameters.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(request).getAsJsonObject().entrySet()) {
            // Each field must be a primitive or string: getAsString throws on a nested object, and
            // on an array unless it has exactly one element.
            params.put(field.getKey(), field.getValue().getAsString());
        }
        // The answer is parsed as a String and lands in changeResumeLiveData; resumeLiveData keeps
        // its old value until getResume runs again.
        HttpUtils.post("api/resume/change", params, String.class, changeResumeLiveData);
    }

    /** The ids of the categories the user follows. */
    public MutableLiveData<Resource<List<Integer>>> getCustomSubareaLiveData() {
        return customSubareaLiveData;
    }

    public void getCustomSubarea() {
        // Reading and saving use separate LiveData; saving does not refresh this list.
        HttpUtils.get("api/member/customSubarea", null, ID_LIST, customSubareaLiveData);
    }

    public MutableLiveData<Resource<String>> getSaveCustomSubareaLiveData() {
        return saveCustomSubareaLiveData;
    }

    public void saveCustomSubarea(String ids) {
        // The save answer goes only to saveCustomSubareaLiveData, so customSubareaLiveData stays
        // stale until getCustomSubarea is called again.
        HttpUtils.post("api/member/customSubarea/save", HttpUtils.params("ids", ids), String.class, saveCustomSubareaLiveData);
    }

    /** The ids of the categories the user subscribes to. */
    public MutableLiveData<Resource<List<Integer>>> getSubscribeLiveData() {
        return subscribeLiveData;
    }

    public void getSubscribe() {
        // Shares ID_LIST with getCustomSubarea but posts to its own LiveData.
        HttpUtils.get("api/member/subscribe", null, ID_LIST, subscribeLiveData);
    }

    public MutableLiveData<Resource<String>> getSaveSubscribeLiveData() {
        return saveSubscribeLiveData;
    }

    public void saveSubscribe(String ids) {
        // As with the followed categories, saving does not refresh subscribeLiveData.
        HttpUtils.post("api/member/subscribe/save", HttpUtils.params("ids", ids), String.class, saveSubscribeLiveData);
    }

    /** The two-level list of a chooser type (1, 5 job categories; 6, 8 regions by site). */
    public MutableLiveData<Resource<List<MultiChooseLeftBean>>> getMultiChooseLiveData() {
        return multiChooseLiveData;
    }

    public void getMultiChooseList(int type) {
        // type is forwarded unchanged. Every chooser type shares one LiveData, so two choosers
        // loading at once overwrite each other.
        HttpUtils.get("api/account/chooseList", HttpUtils.params("type", type),
                new TypeToken<List<MultiChooseLeftBean>>() {
                }.getType(), multiChooseLiveData);
    }

    // ---- job page ----

    private final MutableLiveData<Resource<String>> jobDetailPageConfigDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobDetailBean>> jobDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ApplyJobBean>> applyJobLiveData = new MutableLiveData<>();

    /** The job page's layout (style, action bar), as JSON text. */
    public MutableLiveData<Resource<String>> getJobDetailPageConfigDataLiveData() {
        return jobDetailPageConfigDataLiveData;
    }

    public void getJobDetailPageData() {
        // Same endpoint as getHomePageData, but it sends page=job and no site_id.
        HttpUtils.get("api/home/pageConfig", HttpUtils.params("page", "job"), String.class, jobDetailPageConfigDataLiveData);
    }

    public MutableLiveData<Resource<JobDetailBean>> getJobDetailLiveData() {
        return jobDetailLiveData;
    }

    /** A job's page; type "1" is the job seeker's view, the only one the app asks for. */
    public void getJobDetail(String type, int id) {
        // type is a String even though the value in use is "1"; id is the numeric job id.
        HttpUtils.get("api/job/detail", HttpUtils.params("type", type, "id", id), JobDetailBean.class, jobDetailLiveData);
    }

    public MutableLiveData<Resource<ApplyJobBean>> getApplyJobLiveData() {
        return applyJobLiveData;
    }

    /** Applies to the job with the user's resume. */
    public void applyJob(int id) {
        // Only the job id is sent. The ApplyJobBean answer comes through applyJobLiveData and does
        // not update the job's detail.
        HttpUtils.post("api/job/apply", HttpUtils.params("id", id), ApplyJobBean.class, applyJobLiveData);
    }


    // ---- company page ----

    private final MutableLiveData<Resource<String>> companyDetailPageConfigDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompanyDetailBean>> companyDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompanyInfoAlipayBean>> alipayCompanyInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobBean>> companyJobListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CheckSubscribeCompanyBean>> checkSubscribeCompanyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> subscribeCompanyResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<IMUserIdBean>> imUserIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompaniesVipBean>> companyListLiveData = new MutableLiveData<>();

    /** The company page's layout, as JSON text. */
    public MutableLiveData<Resource<String>> getCompanyDetailPageConfigDataLiveData() {
        return companyDetailPageConfigDataLiveData;
    }

    public void getCompanyDetailPageData() {
        // A separate endpoint from the home and job layouts, with no parameters.
        HttpUtils.get("api/company/pageConfig", null, String.class, companyDetailPageConfigDataLiveData);
    }

    public MutableLiveData<Resource<CompanyDetailBean>> getCompanyDetailLiveData() {
        return companyDetailLiveData;
    }

    /** Its Alipay verification comes with it (none when the company has none). */
    public MutableLiveData<Resource<CompanyInfoAlipayBean>> getAlipayCompanyInfoLiveData() {
        return alipayCompanyInfoLiveData;
    }

    public void getCompanyDetail(String id) {
        // Two independent requests with the same id; nothing here orders them, so the detail and
        // the Alipay info may arrive in either order.
        HttpUtils.get("api/company/detail", HttpUtils.params("id", id), CompanyDetailBean.class, companyDetailLiveData);
        // Its own LiveData, so a failure here shows up apart from the company detail's result.
        HttpUtils.get("api/company/alipayInfo", HttpUtils.params("id", id), CompanyInfoAlipayBean.class, alipayCompanyInfoLiveData);
    }

    public MutableLiveData<Resource<JobBean>> getCompanyJobListLiveData() {
        return companyJobListLiveData;
    }

    public void getCompanyJobList(String companyId) {
        // No paging and no site: the whole job list of one company is asked for at once.
        HttpUtils.get("api/company/jobs", HttpUtils.params("company_id", companyId), JobBean.class, companyJobListLiveData);
    }

    public MutableLiveData<Resource<CheckSubscribeCompanyBean>> getCheckSubscribeCompanyLiveData() {
        return checkSubscribeCompanyLiveData;
    }

    public void checkSubscribeCompany(String companyId) {
        // The check answer and the subscribe action use separate LiveData; subscribing does not
        // refresh this one.
        HttpUtils.get("api/company/subscribe/check", HttpUtils.params("company_id", companyId), CheckSubscribeCompanyBean.class, checkSubscribeCompanyLiveData);
    }

    public MutableLiveData<Resource<Boolean>> getSubscribeCompanyResultLiveData() {
        return subscribeCompanyResultLiveData;
    }

    public void subscribeCompany(SubscribeCompanyRequest request) {
        // Reads the company id and the isSubscribe flag from the request; the flag travels as
        // "isSubscribe", and the answer parses as Boolean.
        HttpUtils.post("api/company/subscribe", HttpUtils.params("company_id", request.getCompany_id(), "isSubscribe", request.isSubscribe()),
                Boolean.class, subscribeCompanyResultLiveData);
    }

    public MutableLiveData<Resource<IMUserIdBean>> getImUserIdLiveData() {
        return imUserIdLiveData;
    }

    /** The chat id of an account (the user id); jobId names the job the chat is about ("" none). */
    public void getIMUserId(String userId, String jobId) {
        // Both ids are forwarded as strings; jobId may be empty.
        HttpUtils.get("api/im/userId", HttpUtils.params("user_id", userId, "job_id", jobId), IMUserIdBean.class, imUserIdLiveData);
    }

    public MutableLiveData<Resource<CompaniesVipBean>> getCompanyListLiveData() {
        return companyListLiveData;
    }

    /** The site's companies, VIP companies first. */
    public void getCompanyList(int page, int pagesize) {
        // Paged and scoped to the chosen site; it shares CompaniesVipBean with
        // getCompaniesVipList.
        HttpUtils.get("api/company/list", HttpUtils.params("page", page, "pagesize", pagesize, "site_id", site()), CompaniesVipBean.class, companyListLiveData);
    }



    // ---- company resumes ----

    private final MutableLiveData<Resource<ResumesBean>> resumesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ResumesBean.Items>> resumeDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompanyBean>> myCompanyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompanyInfoBean>> companyInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<ResumesBean>> getResumesLiveData() {
        return resumesLiveData;
    }

    /**
     * A page of the resumes matching the filters: a site (the chosen one when none is given), regions,
     * job-intention subareas and categories (ids, comma-separated; "-N" is all of subarea N), an
     * experience and the "more" codes ("", "0" or "-1": any) and a keyword.
     */
    public void getResumes(int page, int pagesize, String siteId, String regions, String subarea, String category, String exp,
                           String age, String edu, String photo, String sex, String instant, String workType, String keyword) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to site(); every other
        // filter is forwarded as given, including "" and "0".
        HttpUtils.get("api/company/resumes", HttpUtils.params("page", page, "pagesize", pagesize,
                "site_id", TextUtils.isEmpty(siteId) ? site() : siteId, "regions", regions, "subarea", subarea, "category", category,
                "exp", exp, "age", age, "edu", edu, "photo", photo, "sex", sex, "instant", instant, "work_type", workType,
                "keyword", keyword), ResumesBean.class, resumesLiveData);
    }

    public MutableLiveData<Resource<ResumesBean.Items>> getResumeDetailLiveData() {
        return resumeDetailLiveData;
    }

    public void getResumeDetail(String id) {
        // Parses into the resume list's item class, so the detail and the list rows share one
        // shape.
        HttpUtils.get("api/company/resume/detail", HttpUtils.params("id", id), ResumesBean.Items.class, resumeDetailLiveData);
    }

    /** The logged-in company's record. */
    public MutableLiveData<Resource<CompanyBean>> getMyCompanyLiveData() {
        return myCompanyLiveData;
    }

    public void getMyCompany() {
        // No parameters; the company is the logged-in account's.
        HttpUtils.get("api/company/my", null, CompanyBean.class, myCompanyLiveData);
    }

    public MutableLiveData<Resource<CompanyInfoBean>> getCompanyInfoLiveData() {
        return companyInfoLiveData;
    }

    public void getCompanyInfo() {
        // A different endpoint and bean from getMyCompany, with no parameters.
        HttpUtils.get("api/company/info", null, CompanyInfoBean.class, companyInfoLiveData);
    }



    // ---- posting a job ----

    private final MutableLiveData<Resource<List<String>>> preTitlesLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ReleasePositionDetailBean>> releasePositionDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompanySubsiteBean>> companySubsiteLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobDetailBean>> releaseJobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ReleasePositionEditBean>> releasePositionEditLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Object>> topJobLiveData = new MutableLiveData<>();

    /** The companies a service account recruits for (a job title's prefix). */
    public MutableLiveData<Resource<List<String>>> getPreTitlesLiveData() {
        return preTitlesLiveData;
    }

    public void getPreTitles() {
        // The answer is a plain list of strings, hence the TypeToken.
        HttpUtils.get("api/company/preTitles", null, new TypeToken<List<String>>() {
        }.getType(), preTitlesLiveData);
    }

    /** One of the company's own jobs, as the posting form edits it. */
    public MutableLiveData<Resource<ReleasePositionDetailBean>> getReleasePositionDetailLiveData() {
        return releasePositionDetailLiveData;
    }

    public void getReleasePositionDetail(String id) {
        // id is the company's own job id; the answer feeds the edit form, not the public job page.
        HttpUtils.get("api/company/job/detail", HttpUtils.params("id", id), ReleasePositionDetailBean.class, releasePositionDetailLiveData);
    }

    public MutableLiveData<Resource<CompanySubsiteBean>> getCompanySubsiteLiveData() {
        return companySubsiteLiveData;
    }

    public void getCompanySubsite() {
        // No parameters; the subsites are the logged-in company's.
        HttpUtils.get("api/company/subsite", null, CompanySubsiteBean.class, companySubsiteLiveData);
    }

    public MutableLiveData<Resource<JobDetailBean>> releaseJobLiveData() {
        return releaseJobLiveData;
    }

    /** Posts a new job; null values are left out. */
    public void releaseJob(HashMap<String, Object> map) {
        // The answer parses into JobDetailBean, the same bean as the public job page.
        HttpUtils.post("api/company/job/add", form(map), JobDetailBean.class, releaseJobLiveData);
    }

    public MutableLiveData<Resource<ReleasePositionEditBean>> getReleasePositionEditLiveData() {
        return releasePositionEditLiveData;
    }

    public void editReleasePosition(String id, HashMap<String, Object> map) {
        // form drops null values and turns the others into strings, e.g. 3 becomes "3" and true
        // becomes "true".
        Map<String, String> form = form(map);
        // Added after flattening, so this id replaces any "id" already in the map.
        form.put("id", id);
        HttpUtils.post("api/company/job/edit", form, ReleasePositionEditBean.class, releasePositionEditLiveData);
    }

    /** Asks for a paid permission ("topInfoInAll": topping jobs); "800400" while the company awaits review. */
    public void companyAuthenticationCenter(String type) {
        // The target field is declared further down, but instance field initializers run when the
        // ViewModel is built, before any method can be called.
        HttpUtils.post("api/company/authentication", HttpUtils.params("type", type), Object.class, companyAuthenticationCenterLiveData);
    }

    public MutableLiveData<Resource<Object>> getTopJobLiveData() {
        return topJobLiveData;
    }

    /**
     * The result is a HashMap, so parameter order does not follow the caller's map.
     */
    private static Map<String, String> form(Map<String, Object> map) {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                // String.valueOf turns each value into text: a Double 3.0 becomes "3.0" and a list
                // becomes its toString form.
                form.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form;
    }



    // ---- posting a job: the pickers ----

    private final MutableLiveData<Resource<List<CompanyAddressBean>>> companyAddressLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<CompanyAddressBean>>> getCompanyAddressLiveData() {
        return companyAddressLiveData;
    }

    /** The logged-in company's addresses (the places a job can show on the map). */
    public void getCompanyAddress() {
        // No parameters; the list is the logged-in company's addresses.
        HttpUtils.get("api/company/address", null, new TypeToken<List<CompanyAddressBean>>() {
        }.getType(), companyAddressLiveData);
    }

    // ---- VIP and e-coins ----

    private final MutableLiveData<Resource<CompanyRightsBean>> companyRightsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<VipMealBean>>> vipMealListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> authenticationPayLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<VipBuyMaelBean>> buyVipMealLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<OrderBean>> mealOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<OrderBean>> wxPaySignLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<BuyCoinBean>> buyCoinLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<OrderBean>> buyCoinOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ExchangeSmsBean>> companyExchangeSmsLiveData = new MutableLiveData<>();
    /** The company's verification check before a paid action (requested by the posting screen). */
    private final MutableLiveData<Resource<Object>> companyAuthenticationCenterLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<MoneyLogBean>>> companyMoneyLogLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<CompanyRightsBean>> getCompanyRightsLiveData() {
        return companyRightsLiveData;
    }

    /** The VIP offer and the company's balances. */
    public void getCompanyRights() {
        // No parameters; the rights and balances are the logged-in company's.
        HttpUtils.get("api/company/rights", null, CompanyRightsBean.class, companyRightsLiveData);
    }

    public MutableLiveData<Resource<List<VipMealBean>>> getVipMealListLiveData() {
        return vipMealListLiveData;
    }

    public void getVipMealList() {
        // The package list is not scoped to a site or a company id here.
        HttpUtils.get("api/company/vip/meals", null, new TypeToken<List<VipMealBean>>() {
        }.getType(), vipMealListLiveData);
    }

    public MutableLiveData<Resource<Boolean>> authenticationPayLiveData() {
        return authenticationPayLiveData;
    }

    /** Whether the company may pay for this kind of purchase ("meal", "virtual_money"). */
    public void authenticationPay(String type) {
        // A GET whose answer parses as Boolean; the purchase calls below do not consult it
        // themselves.
        HttpUtils.get("api/company/pay/authentication", HttpUtils.params("type", type), Boolean.class, authenticationPayLiveData);
    }

    public MutableLiveData<Resource<VipBuyMaelBean>> buyVipMealLiveData() {
        return buyVipMealLiveData;
    }

    /** Creates the (unpaid) purchase of a VIP package. */
    public void buyVipMeal(int id) {
        // Only the package id is sent; the VipBuyMaelBean answer is what mealOrder then refers to
        // by id.
        HttpUtils.post("api/company/vip/buy", HttpUtils.params("id", id), VipBuyMaelBean.class, buyVipMealLiveData);
    }

    public MutableLiveData<Resource<OrderBean>> mealOrderLiveData() {
        return mealOrderLiveData;
    }

    /** The pay platform's order for a VIP purchase. */
    public void mealOrder(VipMealOrderRequest request) {
        // Takes three fields from the request, sent as "id", "payType" and "tradeType".
        HttpUtils.post("api/company/vip/order", HttpUtils.params("id", request.getId(), "payType", request.getPayType(),
                "tradeType", request.getTradeType()), OrderBean.class, mealOrderLiveData);
    }

    /**
     * Overloaded by arity: this no-argument form returns the LiveData, and wxPaySign(Map) sends
     * the request.
     */
    public MutableLiveData<Resource<OrderBean>> wxPaySign() {
        return wxPaySignLiveData;
    }

    /** The server's signature over the WeChat APP-pay fields. */
    public void wxPaySign(Map<String, Object> params) {
        // The caller's map goes through toParams, which keeps each key and value exactly as given.
        HttpUtils.post("api/pay/wxSign", toParams(params), OrderBean.class, wxPaySignLiveData);
    }

    public MutableLiveData<Resource<BuyCoinBean>> buyCoinLiveData() {
        return buyCoinLiveData;
    }

    /** Creates the (unpaid) purchase of e-coins: payType, selectType (preset/custom), virtualMoneys. */
    public void buyECoin(Map<String, Object> params) {
        // The keys are the caller's; toParams forwards them without renaming or filtering.
        HttpUtils.post("api/company/ecoin/buy", toParams(params), BuyCoinBean.class, buyCoinLiveData);
    }

    public MutableLiveData<Resource<OrderBean>> buyCoinOrderLiveData() {
        return buyCoinOrderLiveData;
    }

    /** The pay platform's order for an e-coin purchase: id, payType, tradeType. */
    public void buyECoinOrder(Map<String, Object> params) {
        // Like buyECoin, but it posts to its own LiveData, so the purchase and its pay order never
        // overwrite each other.
        HttpUtils.post("api/company/ecoin/order", toParams(params), OrderBean.class, buyCoinOrderLiveData);
    }

    public MutableLiveData<Resource<ExchangeSmsBean>> getCompanyExchangeSmsLiveData() {
        return companyExchangeSmsLiveData;
    }

    /** Spends e-coins on this many SMS. */
    public void exchangeSms(int smsNum) {
        // smsNum is sent as "sms_num".
        HttpUtils.post("api/company/sms/exchange", HttpUtils.params("sms_num", smsNum), ExchangeSmsBean.class, companyExchangeSmsLiveData);
    }

    public MutableLiveData<Resource<Object>> getCompanyAuthenticationCenterLiveData() {
        return companyAuthenticationCenterLiveData;
    }

    public MutableLiveData<Resource<List<MoneyLogBean>>> getCompanyMoneyLogLiveData() {
        return companyMoneyLogLiveData;
    }

    /** The finance records of one kind (1001 VIP purchases ... 1006 post/refresh usage). */
    public void getCompanyMoneyLog(int type) {
        // type is forwarded as a number; every kind shares one LiveData, so switching kinds
        // replaces the shown list.
        HttpUtils.get("api/company/money/log", HttpUtils.params("type", type), new TypeToken<List<MoneyLogBean>>() {
        }.getType(), companyMoneyLogLiveData);
    }

    private static Map<String, String> toParams(Map<String, Object> map) {
        // Flattens the entries into an alternating key, value array, the same shape the other
        // calls pass to HttpUtils.params by hand.
        List<Object> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            pairs.add(e.getKey());
            // Unlike form, null values stay in the array here; the pairs keep the map's iteration
            // order.
            pairs.add(e.getValue());
        }
        return HttpUtils.params(pairs.toArray());
    }



}
