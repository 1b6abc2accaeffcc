package com.zendetor.job.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendetor.job.base.Resource;
import com.google.gson.reflect.TypeToken;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.bean.BannerBean;
import com.zendetor.job.bean.CompaniesVipBean;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.HomeSubareaBean;
import com.zendetor.job.bean.IconBean;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.bean.SpecialBean;
import com.zendetor.job.bean.StatisticsBean;
import com.zendetor.job.bean.SwitchBean;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.request.ResumeRequest;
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

    private final MutableLiveData<Resource<DictBean>> dictBeanLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> homePageConfigDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<SwitchBean>> switchLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<BannerBean>> bannerLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<StatisticsBean>> statisticsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<AnnouncementBean>> announcementLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<AnnouncementBean.Items>> announcementDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<SpecialBean>> specialLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CompaniesVipBean>> companiesVipLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<HomeSubareaBean>>> homeSubareaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<IconBean>>> iconLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobBean>> latestJobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ImmediateJobBean>> immediateJobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobBean>> jobLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<JobBean>> interestJobLiveData = new MutableLiveData<>();

    /** The chosen site's id, sent with the site's lists (null when none is chosen). */
    private static Integer site() {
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
        HttpUtils.get("api/home/banner", HttpUtils.params("positions", positions, "site_id", site()), BannerBean.class, eachOf(bannerLiveData));
    }

    /**
     * A LiveData that hands every posted result on to the target, one by one on the main thread:
     * requests that share the target (several banner positions at once) each reach its observer,
     * where posting to it directly would keep only the last.
     */
    private static <T> MutableLiveData<Resource<T>> eachOf(MutableLiveData<Resource<T>> target) {
        return new MutableLiveData<Resource<T>>() {
            @Override
            public void postValue(Resource<T> value) {
                new Handler(Looper.getMainLooper()).post(() -> target.setValue(value));
            }
        };
    }

    public MutableLiveData<Resource<StatisticsBean>> getStatisticsLiveData() {
        return statisticsLiveData;
    }

    public void getStatistics() {
        HttpUtils.get("api/home/statistics", HttpUtils.params("site_id", site()), StatisticsBean.class, statisticsLiveData);
    }

    public MutableLiveData<Resource<AnnouncementBean>> getAnnouncementLiveData() {
        return announcementLiveData;
    }

    public void getAnnouncement(int page, int pagesize) {
        HttpUtils.get("api/home/announcement", HttpUtils.params("page", page, "pagesize", pagesize), AnnouncementBean.class, announcementLiveData);
    }

    public MutableLiveData<Resource<AnnouncementBean.Items>> getAnnouncementDetailLiveData() {
        return announcementDetailLiveData;
    }

    public void getAnnouncementDetail(int id) {
        HttpUtils.get("api/home/announcement/detail", HttpUtils.params("id", id), AnnouncementBean.Items.class, announcementDetailLiveData);
    }

    public MutableLiveData<Resource<SpecialBean>> getSpecialLiveData() {
        return specialLiveData;
    }

    public void getSpecial(int page, int pagesize, int type) {
        HttpUtils.get("api/home/special", HttpUtils.params("page", page, "pagesize", pagesize, "type", type), SpecialBean.class, specialLiveData);
    }

    public MutableLiveData<Resource<CompaniesVipBean>> getCompaniesVipLiveData() {
        return companiesVipLiveData;
    }

    public void getCompaniesVipList(int page, int pagesize) {
        HttpUtils.get("api/home/companiesVip", HttpUtils.params("page", page, "pagesize", pagesize, "site_id", site()), CompaniesVipBean.class, companiesVipLiveData);
    }

    public MutableLiveData<Resource<List<HomeSubareaBean>>> getHomeSubareaLiveData() {
        return homeSubareaLiveData;
    }

    /** The followed categories: the user's, or for a guest the given subarea ids. */
    public void getHomeSubarea(String uid, String subareaIds) {
        HttpUtils.get("api/home/subarea", HttpUtils.params("uid", uid, "subarea_ids", subareaIds), new TypeToken<List<HomeSubareaBean>>() {
        }.getType(), homeSubareaLiveData);
    }

    public MutableLiveData<Resource<List<IconBean>>> getIconLiveData() {
        return iconLiveData;
    }

    public void getIcon() {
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
        HttpUtils.get("api/job/urgent", HttpUtils.params("page", page, "pagesize", pagesize, "site_id", site()), ImmediateJobBean.class, immediateJobLiveData);
    }

    /** Nearby jobs: the result of getNearByJob. */
    public MutableLiveData<Resource<JobBean>> getJobLiveData() {
        return jobLiveData;
    }

    /** Jobs nearest the position first, each with its distance. */
    public void getNearByJob(int page, int pagesize, String lat, String lng, String keyword) {
        HttpUtils.get("api/job/nearby", HttpUtils.params("page", page, "pagesize", pagesize, "lat", lat, "lng", lng,
                "keyword", keyword, "site_id", site()), JobBean.class, jobLiveData);
    }

    public MutableLiveData<Resource<JobBean>> getInterestJobLiveData() {
        return interestJobLiveData;
    }

    /** Jobs of the followed categories: the given subarea ids, or those the user follows. */
    public void getInterestJob(int page, int pagesize, String subareaIds, String uid) {
        HttpUtils.get("api/job/interest", HttpUtils.params("page", page, "pagesize", pagesize, "subarea_ids", subareaIds,
                "uid", uid, "site_id", site()), JobBean.class, interestJobLiveData);
    }

    // ---- search and job list (issue 5) ----



    // ---- account (issue 6) ----



    // ---- job page (issue 7) ----



    // ---- company page (issue 8) ----



    // ---- company resumes (issue 9) ----



    // ---- posting a job (issue 10) ----



    // ---- VIP and e-coins (issue 11) ----



}
