/*
 * Builds the home screen as one RecyclerView that is filled section by section from a queue of
 * section configs, mLoadContentList. Loading runs as a chain: config, then dictionary, then the
 * server page config, then switches. Either the open page's sections or a default list built from
 * the switches fill the queue, behind an empty placeholder. setCustomPage drops the head and
 * renders the next section, either at once or through a view-model request whose LiveData callback
 * adds a row and calls setCustomPage again. Job sections queue their tabs and load urgent, latest,
 * nearby and interested jobs, one page per tab in card mode or paged at the bottom in feed mode.
 */
package com.zendetor.job.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.labels.LabelsView;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.Resource;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.bean.BannerBean;
import com.zendetor.job.bean.ChangeSiteNameEvent;
import com.zendetor.job.bean.CompaniesVipBean;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.HomeSubareaAddBean;
import com.zendetor.job.bean.HomeSubareaBean;
import com.zendetor.job.bean.IconBean;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.bean.InnerJumpBean;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.bean.JobBottomBean;
import com.zendetor.job.bean.LatLngBean;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.SiteChangeEvent;
import com.zendetor.job.bean.SpecialBean;
import com.zendetor.job.bean.StatisticsBean;
import com.zendetor.job.bean.SwitchBean;
import com.zendetor.job.bean.TabSelectBusBean;
import com.zendetor.job.bean.UserInfoBean;
import com.zendetor.job.bean.request.ResumeRequest;
import com.zendetor.job.databinding.AdDialogBinding;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.databinding.HomeFooterBinding;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.chat.subscribe.SubscribeActivity;
import com.zendetor.job.ui.home.adapter.HomeAdBinder;
import com.zendetor.job.ui.home.adapter.HomeBannerBinder;
import com.zendetor.job.ui.home.adapter.HomeCompanyBinder;
import com.zendetor.job.ui.home.adapter.HomeImageBinder;
import com.zendetor.job.ui.home.adapter.HomeMenuBinder;
import com.zendetor.job.ui.home.adapter.HomeNoticeBinder;
import com.zendetor.job.ui.home.adapter.HomeSearchBinder;
import com.zendetor.job.ui.home.adapter.HomeSpecialBinder;
import com.zendetor.job.ui.home.adapter.HomeStatsBinder;
import com.zendetor.job.ui.home.adapter.HomeSubareaBinder;
import com.zendetor.job.ui.home.adapter.ImmediateJobListActivity;
import com.zendetor.job.ui.home.adapter.JobBottomBinder;
import com.zendetor.job.ui.home.adapter.JobImmediateBinder;
import com.zendetor.job.ui.home.adapter.JobTabBinder;
import com.zendetor.job.ui.home.search.SearchActivity;
import com.zendetor.job.ui.home.subareachoose.HomeSubareaChooseActivity;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.my.person.myresume.MyResumeActivity;
import com.zendetor.job.ui.my.person.myresume.basic.BasicPersonInfoActivity;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;
import com.zendetor.job.ui.person.job.list.JobBinder;
import com.zendetor.job.ui.person.job.list.JobBinder2;
import com.zendetor.job.ui.person.job.list.JobBinder2Top;
import com.zendetor.job.ui.person.job.list.JobBinder3;
import com.zendetor.job.ui.person.job.list.JobBinder3Top;
import com.zendetor.job.ui.person.select.MultiChooseActivity;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.AppUpdateUtils;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.DialogUtils;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.MyUtils;
import com.zendetor.job.utils.PopuViewTips;
import com.zendetor.job.utils.click.AdapterItemClickBean;
import com.zendetor.job.utils.click.ClickUtils;
import com.zendetor.job.utils.http.HttpUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

/**
 * The fragment is its own pull-to-refresh listener. onRefresh resets the paging indexes, rebuilds
 * the adapter through setListLayout and starts the load chain again with loadData. All LiveData
 * and bus observers are registered once in initData and setListener, so they keep working across
 * refreshes even though the adapter is replaced.
 */
public class HomeFragment extends BaseFragment<MainViewModel, FragmentHomeBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HomeFragment";

    /**
     * Request codes for the screens this fragment opens for a result. onActivityResult branches on
     * them: REQUEST_SUBAREA, REQUEST_ACCOUNT and REQUEST_LOGIN_JOB_INTENT with RESULT_OK reload
     * the page. REQUEST_LOGIN_POSITION with RESULT_OK opens the subarea chooser.
     * REQUEST_JOB_INTENT saves the chosen categories to the resume.
     */
    public static final int REQUEST_SUBAREA = 1;
    public static final int REQUEST_LOGIN_POSITION = 2;
    public static final int REQUEST_ACCOUNT = 3;
    public static final int REQUEST_JOB = 4;
    public static final int REQUEST_LOC_SETTING = 5;
    public static final int REQUEST_LOGIN_SUBSCRIBE = 6;
    public static final int REQUEST_JOB_INTENT = 7;
    public static final int REQUEST_LOGIN_JOB_INTENT = 8;
    /**
     * Index of the selected job tab, kept in a static field. The tab-select bus event and label
     * clicks write it, and the second scroll listener reapplies it to the label bar on every
     * scroll so the highlighted label does not drift.
     */
    public static int mTabSelectPos;

    /**
     * True only when the server page config is open and has at least one section. The page-config
     * callback sets it before calling getSwitch, and the switch callback reads it to decide
     * whether to build the default section list.
     */
    boolean mIsOpenCustomHome;

    /**
     * 首页数据
     */
    PageConfigData mHomePageData;

    /**
     * 系统配置数据
     */
    ConfigBean mConfigBean;
    /**
     * 字典数据
     */
    private DictBean mDictBean;
    /**
     * Last location received on the LatLngBean bus. It stays null until the first post, which is
     * why the site-name handler returns early on null. The nearby bottom row's click reads its
     * coordinates.
     */
    private LatLngBean mLatLngBean;

    /**
     * Resume from the most recent getResume answer. It supplies the interest categories shown as
     * tabs on an open custom page, and the subarea and category ids handed to the multi-choose
     * screen by setTargetJob.
     */
    private ResumeBean mResumeBean;

    /**
     * 是否需要刷新 --地址改变了
     */
    private boolean refresh;

    BinderAdapter mJobAdapter;

    /**
     * Page size for the latest feed. It starts at 10 and is replaced by the count from the page
     * config's latest tab; each request falls back to 10 when the value is 0 or below.
     */
    int latestCount = 10;
    /**
     * Next latest page to request, starting at 1. Each latest answer increments it, while
     * onRefresh, label clicks and the tab-select event reset it to 1.
     */
    private int latestJobIndex = 1;
    /**
     * Set once a feed-mode latest answer brings fewer items than latestCount, or none at all. The
     * bottom pager then stops asking for latest pages, and a label click clears it again.
     */
    private boolean isLatestJobLoadFinish = false;
    //最新职位当前位置是否加载完成
    private boolean isLatestJobCurrentIndexLoadFinish = true;
    /**
     * Latest rows added in feed mode. A label click uses the last element to find where the latest
     * rows end and removes them, then clears the list.
     */
    List<JobBean.Items> latestJobItems = new ArrayList<>();

    /**
     * Urgent-feed counterparts of the latest fields: page size, next page, end flag, in-flight
     * guard and the rows added in feed mode. They follow the same rules as their latest
     * equivalents.
     */
    int urgentCount = 10;
    int urgentJobIndex = 1;
    boolean isUrgentLoadFinish = false;
    boolean isUrgentJobCurrentIndexLoadFinish = true;
    List<ImmediateJobBean.Items> urgentJobItems = new ArrayList<>();

    /**
     * Nearby-feed counterparts of the latest fields. Nearby pages are not requested directly:
     * loadNearByJob asks for a location, and the LatLng observer sends the page request when a fix
     * arrives.
     */
    int nearbyCount = 10;
    int nearByJobIndex = 1;
    boolean isNearbyLoadFinish = false;
    boolean isNearbyJobCurrentIndexLoadFinish = true;
    List<JobBean.Items> nearByJobItems = new ArrayList<>();

    /**
     * Set as soon as the interested answer arrives, because the interested section loads a single
     * page. Once it is set, the bottom pager sends no further requests for that section.
     */
    boolean isInterestLoadFinish = false;


    /**
     * Page size from the page config's interested tab. loadInterestJob uses it only for offline
     * users, falling back to 10; the logged-in path always asks for 10.
     */
    int interestedCount = 10;

    /**
     * Raised when the job-intent chooser returns OK. The next resume answer then pushes the new
     * categories into the JobTab rows and clears the flag. While it is set, onResume skips its own
     * getResume so the two requests do not overlap.
     */
    private boolean isUpdateTabJob = false;

    /**
     * Cleared by onRefresh and set again by setCustomPage once the section queue has been fully
     * handled.
     */
    private boolean isSwipeRefresh = true;
    /**
     * 各职位模块在列表中的位置
     */
    int mImmediatePos = -1;
    /**
     * Adapter indexes where each feed's rows begin, together with mImmediatePos and the two fields
     * below. Each one is recorded as the adapter size when that feed's answer arrives, before its
     * rows are added; scrollToTabList jumps to it. Each holds -1 until its feed has loaded.
     */
    private int mLatestPos = -1;
    int mNearByPos = -1;
    private int mInterestPos = -1;

    /**
     * Raised on the first scroll-state change. Until then, a tab-select bus event also scrolls the
     * list to the selected feed.
     */
    private boolean isScrolled = false;

    /**
     * Default position handed to the site picker opened from the search row.
     */
    private int mCityIndex = 0;
    //tab 导航按钮可否tab点击滑动
    private boolean canTabOuterScrollToTop;

    //自定义页面滑动次数
    int scrollCallbackCount = 0;

    //自定义页面滑动距离
    int distanceY = 0;

    // The list's paging listener, added by each setListLayout().
    private RecyclerView.OnScrollListener mPagingScrollListener;

    /**
     * Queue of job tabs that still have to load for the current job section. setJobList fills it
     * in display order, and loadJobData always works on its head. Card mode removes the head as
     * soon as a request is sent; feed mode removes it only when that feed ends. A label click
     * moves the chosen tab to the front.
     */
    List<HomeData.JobTab.TabBean> mLoadJobTabDataList = new ArrayList<>();

    /**
     * Raised whenever a tab click starts a feed load through clickTabLoadJobList.
     */
    private boolean clickPositionTab = false;

    @Override
    protected FragmentHomeBinding getViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Wires the list and registers every observer exactly once. No request is sent here: loading
     * starts with loadData, and each callback registered below either adds a row, advances the
     * section queue or moves to the next link of the chain.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base class's refresh-layout field is pointed at this layout's view, so setListener
        // can attach this fragment as its refresh listener.
        mSwipeRefreshLayout = binding.srl;
        // The adapter must exist before any callback below runs, because those callbacks add rows
        // to mJobAdapter.
        setListLayout();
        binding.tabRl.tab.setSelectedTabIndicatorColor(MyThemeUtils.mMainColorInt);

        // Handles location answers. A usable fix of type 0 either completes a pending full refresh
        // or loads the next nearby page. The refresh flag is raised after the location settings
        // screen, a granted permission or a user-triggered load. Any other fix posts an empty job
        // result.
        LiveEventBus.get(LatLngBean.class).observe(this, latLngBean -> {
            mLatLngBean = latLngBean;
            LogUtils.v("mLatLngBean.isNormal() : "+mLatLngBean.getLat()+"     "+mLatLngBean.getLng());
            LogUtils.v("mLatLngBean.getType() : "+mLatLngBean.getType());
            if (mLatLngBean.isNormal()) {
                if (mLatLngBean.getType() == 0) {
                    if (refresh) {
                        onRefresh();
                        refresh = false;
                    } else {
                        //附近职位的开关
                        if (mConfigBean.isMap_switch()) {
                            mViewModel.getNearByJob(nearByJobIndex, nearbyCount > 0 ? nearbyCount : 10, mLatLngBean.getLat(), mLatLngBean.getLng(), null);
                        }
                    }
                }
            } else {
                // Posting an empty JobBean makes the nearby callback treat the feed as empty. In
                // feed mode it ends the feed and lets the queue move on; in card mode it adds the
                // empty bottom row for the nearby feed.
                mViewModel.getJobLiveData().postValue(Resource.success(new JobBean()));
                LogUtils.e("请检查高德地图的Key是否正确");
            }
        });

        // A site switch, from the picker or from the location pop-up, reloads the whole page and
        // closes the pop-up if it is still showing.
        LiveEventBus.get(SiteChangeEvent.class).observe(this, siteChangeEvent -> {
            onRefresh();
            PopuViewTips.getInstance(getContext()).dismissDialog();
        });
        // Offers to switch site when the located city matches one of the site names. Names match
        // if either string contains the other. For example, a city "AB City" matches a site named
        // "AB".
        LiveEventBus.get(ChangeSiteNameEvent.class).observe(this, changeSiteNameEvent -> {
            if (mLatLngBean == null) {
                LogUtils.v("mLatLngBean.getCity() -------------229 "+mLatLngBean);
                return;
            }
            LogUtils.v("mLatLngBean.getCity() " + mLatLngBean.getCity());
            LogUtils.v("HomeSearchBinder.sCurrentCityName " + HomeSearchBinder.sCurrentCityName);
            LogUtils.v("!StringUtils.isEmpty(HomeSearchBinder.sCurrentCityName " + !StringUtils.isEmpty(HomeSearchBinder.sCurrentCityName));
            LogUtils.v("mLatLngBean.getCity() != HomeSearchBinder.sCurrentCityName " + (mLatLngBean.getCity() != HomeSearchBinder.sCurrentCityName));
            LogUtils.v("!mLatLngBean.getCity().contains(HomeSearchBinder.sCurrentCityName) " + (!mLatLngBean.getCity().contains(HomeSearchBinder.sCurrentCityName) && !HomeSearchBinder.sCurrentCityName.contains(mLatLngBean.getCity())));
            boolean cityExist = false;
            DictBean.SITELIST matchedSite = null;
            // The loop never breaks, so when several site names match, matchedSite ends up as the
            // last matching site in the dictionary list.
            for (DictBean.SITELIST siteList : mDictBean.getSITE_LIST()) {
                com.blankj.utilcode.util.LogUtils.v("sitelist.getName() : "+siteList.getName());
                if (mLatLngBean.getCity().contains(siteList.getName()) || siteList.getName().contains(mLatLngBean.getCity())) {
                    cityExist = true;
                    matchedSite = siteList;
                }
            }

            // A location outside every site's name produces no pop-up at all.
            if (!cityExist) {
                LogUtils.v("mLatLngBean.getCity() -------------229 "+mLatLngBean);
                LogUtils.v("定位的位置不在站点列表中");
                return;
            }

            if (!(mLatLngBean.getCity() != HomeSearchBinder.sCurrentCityName)) {
                showChangeSitePop(matchedSite);
            } else {
                // The pop-up is shown only when neither the located city nor the current site name
                // contains the other.
                if (!(mLatLngBean.getCity().contains(HomeSearchBinder.sCurrentCityName) || HomeSearchBinder.sCurrentCityName.contains(mLatLngBean.getCity()))) {

                    showChangeSitePop(matchedSite);

                }

            }

        });

        // The toast appears only when there is neither a stored site url nor a new host. An empty
        // host keeps the stored url.
        HttpUtils.getSiteHost((site, host) -> {
            if (TextUtils.isEmpty(SystemConst.getSiteUrl()) && TextUtils.isEmpty(host)) {
                ToastUtils.showShort("获取域名配置失败，分享链接可能失效");
                return;
            }
            if (!TextUtils.isEmpty(host)) {
                // A non-empty host replaces the stored site url. The footer's qualification link
                // is built from that url.
                SystemConst.setSiteUrl(host);
            }

            LogUtils.d("Host: " + host);
        });

        // Registers the config, dictionary and page-config chain and the per-section callbacks
        // before loadData sends the first request.
        initCallback();

        // The switch settings. When the custom home page is off, the default module list is built
        // from them.
        mViewModel.getSwitchLiveData().observe(this, switchBeanResource -> {
            // The switch answer is the last link of the load chain. With the custom page closed,
            // it builds the default section queue from the flags in this answer.
            switchBeanResource.handler(new HomeFragment.OnCallback<SwitchBean>() {

                @Override
                public void onSuccess(SwitchBean data) {
                    // Both values are stored globally before the custom-page check, so they are
                    // kept even when the default sections are not built.
                    SystemConst.setAccountSwitch(data.isXplatLoginAccountSwitch());
                    SystemConst.setSwitch(data);
                    // When the custom page is on, the page-config callback has already filled
                    // mLoadContentList, and adding defaults here would put both sets of sections in the list.
                    if (mIsOpenCustomHome) {
                        return;
                    }
                    // The default order is search, banner, entry, stats, notice, ad style 8,
                    // topic, cate, job and ad style 9. Search, banner and both ads are always
                    // queued. The other sections, and each job tab, appear only when their flag in
                    // the switch answer equals 1.
                    mLoadContentList.add(createDefaultConfig("search", -1));
                    mLoadContentList.add(createDefaultConfig("swipe", 0));
                    if (data.getShortcut_menu() == 1) {
                        // Style -1 makes setCustomPage fetch the icon list instead of reading
                        // entries from the config.
                        mLoadContentList.add(createDefaultConfig("entry", -1));
                    }
                    if (data.getHome_statistics_status() == 1) {
                        mLoadContentList.add(createDefaultConfig("stats", -1));
                    }
                    if (data.getNotice_status() == 1) {
                        mLoadContentList.add(createDefaultConfig("notice", -1));
                    }
                    // setCustomPage requests banner position 24 for this style while isJobType is
                    // true, and requests nothing for it otherwise.
                    mLoadContentList.add(createDefaultConfig("ad", 8));
                    if (data.getSpecial_topic() == 1) {
                        mLoadContentList.add(createDefaultConfig("topic", -1));
                    }
                    if (data.getInfo_category() == 1) {
                        mLoadContentList.add(createDefaultConfig("cate", -1));
                    }
                    if (data.getQiyejipin_status() == 1 ||
                            data.getZuixinzhaopin_status() == 1 ||
                            data.getNear_jobs_status() == 1 ||
                            data.getInterested_position_status() == 1) {
                        // One job section gathers every enabled feed as a tab, in the order
                        // urgent, latest, nearby, interested. setJobList turns each shown entry
                        // into a tab and loads the tabs in that order.
                        PageConfigData.ContentBean bean = createDefaultConfig("job", -1);
                        List<PageConfigData.ContentBean.ListDataBean> list = new ArrayList<>();
                        if (data.getQiyejipin_status() == 1) {
                            PageConfigData.ContentBean.ListDataBean listDataBean = new PageConfigData.ContentBean.ListDataBean();
                            listDataBean.setType("urgent");
                            listDataBean.setIs_show(true);
                            listDataBean.setTitle("急聘");
                            list.add(listDataBean);
                        }
                        if (data.getZuixinzhaopin_status() == 1) {
                            PageConfigData.ContentBean.ListDataBean listDataBean = new PageConfigData.ContentBean.ListDataBean();
                            listDataBean.setType("latest");
                            listDataBean.setIs_show(true);
                            listDataBean.setTitle("最新");
                            list.add(listDataBean);
                        }
                        // The nearby tab also needs the map switch, so mConfigBean must already be set
                        // (the config callback) when this runs.
                        if (data.getNear_jobs_status() == 1 && mConfigBean.isMap_switch()) {
                            PageConfigData.ContentBean.ListDataBean listDataBean = new PageConfigData.ContentBean.ListDataBean();
                            listDataBean.setType("nearby");
                            listDataBean.setIs_show(true);
                            listDataBean.setTitle("附近");
                            list.add(listDataBean);
                        }
                        if (data.getInterested_position_status() == 1) {
                            PageConfigData.ContentBean.ListDataBean listDataBean = new PageConfigData.ContentBean.ListDataBean();
                            listDataBean.setType("interested");
                            listDataBean.setIs_show(true);
                            listDataBean.setTitle("我关注");
                            list.add(listDataBean);
                        }
                        bean.setList(list);
                        mLoadContentList.add(bean);
                    }
                    // Style 9 makes setCustomPage request banner position 25.
                    mLoadContentList.add(createDefaultConfig("ad", 9));
                    // An empty ContentBean is inserted at index 0 after all other adds, as the page-config
                    // callback also does, so the list always starts with a placeholder.
                    mLoadContentList.add(0, new PageConfigData.ContentBean());
                    // setCustomPage removes the placeholder and starts the first real section.
                    // cancelLoading ends the loading state that loadData showed.
                    setCustomPage();
                    cancelLoading();
                }

            });
        });

        /**
         * 自定义图标入口
         */
        mViewModel.getIconLiveData().observe(this, listResource -> {
            // Answers the entry section of style -1. Each icon becomes a menu entry carrying its
            // title, image and link. An empty or null list adds no row, but setCustomPage still
            // advances the queue.
            listResource.handler(new OnCallback<List<IconBean>>() {
                @Override
                public void onSuccess(List<IconBean> iconBeanList) {

                    if (null != iconBeanList && iconBeanList.size() > 0) {

                        List<PageConfigData.ContentBean.ListDataBean> list = new ArrayList<>();

                        for (IconBean iconBean : iconBeanList) {
                            PageConfigData.ContentBean.ListDataBean listDataBean = new PageConfigData.ContentBean.ListDataBean();
                            listDataBean.setTitle(iconBean.getTitle());
                            listDataBean.setImage(iconBean.getIcon_image().getUrl());
                            PageConfigData.ContentBean.ListDataBean.LinkBean linkBean = new PageConfigData.ContentBean.ListDataBean.LinkBean();
                            linkBean.setInner_link(iconBean.isInnerLink());
                            linkBean.setUrl(iconBean.getUrl());
                            listDataBean.setLink(linkBean);
                            list.add(listDataBean);
                        }


                        HomeData.Menu baseData = new HomeData.Menu();
                        baseData.margin_bottom = 1;
                        baseData.style = SystemConst.getConfig().isMobile_home_entry_multiple_row() ? 1 : 0;
                        baseData.list = list;
                        // The menu is added without setBaseData, so its margin is fixed at 1 and
                        // its style comes from the config's multiple-row flag, not from the
                        // section's own style.
                        mJobAdapter.addData(baseData);
                    }
                    setCustomPage();

                }

            });
        });

        /**
         * 修改求职意向分类后重新获取简历
         */
        mViewModel.getChangeResumeLiveData().observe(this, resource -> {
            // Answers the save of new job-intent categories. The resume is fetched again, and its
            // callback finds isUpdateTabJob raised and rebuilds the interest tabs.
            resource.handler(new HomeFragment.OnCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    LogUtils.v("351--------data : " + data);
                    mViewModel.getResume();
                }

            });
        });

        mViewModel.getResumeLiveData().observe(this, resumeBeanResource -> {
            // Every resume answer is stored, may update the cached avatar, may show one bottom
            // tip, and after a job-intent change refreshes the job tab rows.
            resumeBeanResource.handler(new OnCallback<ResumeBean>() {

                @Override
                public void onSuccess(ResumeBean data) {

                    // Stored for setJobList and setTargetJob. setTargetJob reads its subarea and
                    // category ids without a null check, so it relies on a resume having arrived
                    // first.
                    mResumeBean = data;
                    LogUtils.v("----360---------data : " + data.getInfoCateforyArrObj().size());
                    // For person accounts, the cached user info takes the resume photo url, but
                    // only when the photo and its url are present.
                    if (isPersonAccount()) {
                        if (null != data.getUser_photo() && !TextUtils.isEmpty(data.getUser_photo().getUrl())) {
                            UserInfoBean bean = SystemConst.getUserInfoBean();
                            bean.setAvatar(data.getUser_photo().getUrl());
                            SystemConst.setUserInfoBean(bean);
                        }
                    }

                    //100：简历为关闭状态
                    if (data.getPrivacy() == 100) {
                        // Privacy value 100 takes priority over the completeness tip. The button
                        // opens basic info, passing 2, under REQUEST_ACCOUNT, and an OK result
                        // there reloads the page.
                        binding.bottomTips.csl.setVisibility(View.VISIBLE);
                        binding.bottomTips.tvTipsTitle.setText("您的简历当前为关闭状态");
                        binding.bottomTips.tvTipsContent.setText("关闭状态的简历无法投递且无法被查看");
                        binding.bottomTips.btTips.setText("去修改");

                        binding.bottomTips.ivTipsClose.setOnClickListener(v -> {
                            binding.bottomTips.csl.setVisibility(View.GONE);
                        });
                        binding.bottomTips.btTips.setOnClickListener(v -> {
                            BasicPersonInfoActivity.skipTo(HomeFragment.this, 2, REQUEST_ACCOUNT);
                            binding.bottomTips.csl.setVisibility(View.GONE);
                        });
                    } else if (data.getScore() < 0.8) {
                        //简历不完整时，显示提示
                        if (SystemConst.showHomeTipsComplete()) {
                            // A score below 0.8 shows the completeness tip, but only when
                            // SystemConst still allows it. setHomeTipsComplete is called after the
                            // tip is shown so SystemConst can stop offering it.
                            binding.bottomTips.csl.setVisibility(View.VISIBLE);
                            binding.bottomTips.tvTipsTitle.setText("完善简历，让好工作主动找你！");
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append("填写完整简历，可将求职时间缩短47%");
                            // Characters 13 to 16 of the appended sentence are recoloured; the end
                            // index 17 is exclusive. The indexes are tied to this exact text, so
                            // changing the sentence moves the highlight.
                            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setUnderlineText(false); // 去掉下划线(默认显示下划线)
                                    ds.setColor(getResources().getColor(R.color.color_fe6135));
                                }

                                @Override
                                public void onClick(@NonNull View widget) {

                                }
                            }, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // LinkMovementMethod lets the clickable span receive touches. The
                            // transparent highlight colour stops the pressed text from being
                            // tinted.
                            binding.bottomTips.tvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
                            //去掉点击高亮
                            binding.bottomTips.tvTipsContent.setHighlightColor(MyUtils.parseColor("#00FFFFFF"));
                            binding.bottomTips.tvTipsContent.setText(builder);
                            binding.bottomTips.btTips.setText("去完善");
                            binding.bottomTips.ivTipsClose.setOnClickListener(v -> {
                                binding.bottomTips.csl.setVisibility(View.GONE);
                            });
                            binding.bottomTips.btTips.setOnClickListener(v -> {
                                MyResumeActivity.skipTo(HomeFragment.this, REQUEST_ACCOUNT);
                                binding.bottomTips.csl.setVisibility(View.GONE);
                            });
                            SystemConst.setHomeTipsComplete();
                        }
                    }


                    // Runs only after a job-intent change. Every JobTab row receives the new
                    // categories and is redrawn, and the last one found rebuilds the top tab bar
                    // through setTabJobCatefory.
                    if (isUpdateTabJob) {
                        isUpdateTabJob = false;

                        HomeData.JobTab jobTab = null;
                        List<Object> recordList = mJobAdapter.getData();
                        for (int i = 0; i < recordList.size(); i++) {
                            if (recordList.get(i) instanceof HomeData.JobTab) {
                                LogUtils.d("421------------------------" + mJobAdapter.getData());
                                jobTab = (HomeData.JobTab) mJobAdapter.getData().get(i);
                                jobTab.infoCateforyArrObj = mResumeBean.getInfoCateforyArrObj();
                                mJobAdapter.notifyItemChanged(i);
                            }
                        }

                        if (jobTab != null) {
                            setTabJobCatefory(jobTab);
                        }


                    }
                }

            });
        });


    }


    /**
     * Shows the located city with a switch action. Switching stores the site id and posts
     * SiteChangeEvent, whose observer reloads the page and closes this pop-up. The height and
     * layout arguments are passed straight through to PopuViewTips.
     */
    private void showChangeSitePop(DictBean.SITELIST site) {
        PopuViewTips.getInstance(getContext()).showDialog("", "您当前定位是  " + mLatLngBean.getCity(), 160, R.layout.layout_change_site, new PopuViewTips.ChangeSiteListener() {
            @Override
            public void changeSite() {
                SystemConst.setSiteId(site.getId());

                PopuViewTips.getInstance(getContext()).dismissDialog();
                LiveEventBus.get(SiteChangeEvent.class).post(new SiteChangeEvent());
            }
        });
    }

    /**
     * Replaces the adapter with a fresh one that has the fixed section binders, and installs the
     * bottom-paging scroll listener. Job binders are registered later by setJobList. The two flags
     * are cleared here so job callbacks ignore answers until a job section has been reached again.
     */
    private void setListLayout() {
        mJobAdapter = null;
        isAddItemJobBean = false;
        isAddImmediateJobBeanItems = false;


        mJobAdapter = new BinderAdapter();

        // 注册每个 Binder
        mJobAdapter.addItemBinder(HomeData.Search.class, new HomeSearchBinder());
        mJobAdapter.addItemBinder(HomeData.Banner.class, new HomeBannerBinder());
        mJobAdapter.addItemBinder(HomeData.Menu.class, new HomeMenuBinder());
        mJobAdapter.addItemBinder(HomeData.Stats.class, new HomeStatsBinder());
        mJobAdapter.addItemBinder(HomeData.Notice.class, new HomeNoticeBinder());
        mJobAdapter.addItemBinder(HomeData.Ad.class, new HomeAdBinder(mViewModel));
        mJobAdapter.addItemBinder(HomeData.Image.class, new HomeImageBinder());
        mJobAdapter.addItemBinder(HomeData.CompaniesVip.class, new HomeCompanyBinder());
        mJobAdapter.addItemBinder(HomeData.Special.class, new HomeSpecialBinder());
        mJobAdapter.addItemBinder(HomeData.Subarea.class, new HomeSubareaBinder());
        // Lets the footer show while the data list is still empty.
        mJobAdapter.setFooterWithEmptyEnable(true);
        binding.rl.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rl.setAdapter(mJobAdapter);
        // A refresh builds the list again: the paging listener of the earlier build goes with it.
        binding.rl.removeOnScrollListener(mPagingScrollListener);
        mPagingScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //只处理自定义页面
                if (isJobType) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null != layoutManager) {
                    //获取第一个完全显示item的位置
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // At the top of the list the app bar becomes fully transparent, and the
                    // accumulated offset starts again from 0.
                    if (firstVisibleItemPosition == 0) {
                        LogUtils.d("滑动到顶部");

                        binding.abr.getBackground().mutate().setAlpha(0);
                        distanceY = 0;
                    }
                    // 获取最后一个完全显示的item位置
                    int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                    //通过偏移量设置导航栏背景渐变
                    distanceY += dy;
                    // The summed dy drives the app bar's alpha. For example, after scrolling 120px
                    // down the alpha is 120. Any sum above 255 or below 0 sets it opaque at 255.
                    if (distanceY <= 255 && distanceY >= 0) {
                        binding.abr.getBackground().mutate().setAlpha(distanceY);
                    } else {
                        binding.abr.getBackground().mutate().setAlpha(255);
                    }

                    //判断滑动到列表底部

                    if (lastVisiblePosition == layoutManager.getItemCount() - 1) {
                        // Bottom paging only starts after more than 19 scroll callbacks, so the
                        // first layout passes do not fire page loads. The counter is incremented
                        // at the end of every callback.
                        if (scrollCallbackCount > 19) {
                            LogUtils.d("滑动到底部");
                            // At least two data items are needed because the second-to-last item
                            // is read below.
                            if (mJobAdapter.getData().size() < 2)
                                return;
                            // The feed to page is chosen from the item tag of the second-to-last
                            // data item. Urgent rows carry that tag on their job info.
                            Object tailItem = mJobAdapter.getData().get(mJobAdapter.getData().size() - 2);
                            if (tailItem instanceof ImmediateJobBean.Items) {
                                tailItem = ((ImmediateJobBean.Items) tailItem).getJobInfo();
                            }
                            LogUtils.v("滑动到底部 :  o : " + tailItem.getClass());
                            if (tailItem instanceof JobBean.Items) {
                                JobBean.Items jobItem = (JobBean.Items) tailItem;
                                String itemType = jobItem.getItemType();
                                LogUtils.d("-----------itemType-----------" + itemType);
                                // Each feed follows the same guard: stop once the feed has ended,
                                // stop while a page is already in flight, otherwise mark the feed
                                // in flight and request the next page.
                                switch (itemType) {
                                    case "latest":
                                        LogUtils.d("--最新列表加载的数据源 539---------最新-----------");

                                        if (isLatestJobLoadFinish) {
                                            return;
                                        }

                                        if (!isLatestJobCurrentIndexLoadFinish) {
                                            return;
                                        }
                                        LogUtils.d("--最新列表加载的数据源 547---------最新-----------");
                                        isLatestJobCurrentIndexLoadFinish = false;
                                        mViewModel.getLatestJob(latestJobIndex, latestCount > 0 ? latestCount : 10);
                                        break;
                                    case "urgent":
                                        LogUtils.d("-----------急聘-----------");

                                        if (isUrgentLoadFinish) {
                                            return;
                                        }
                                        if (!isUrgentJobCurrentIndexLoadFinish) {
                                            return;
                                        }
                                        isUrgentJobCurrentIndexLoadFinish = false;
                                        mViewModel.getImmediateJob(urgentJobIndex, urgentCount > 0 ? urgentCount : 10);
                                        break;

                                    case "nearby":
                                        LogUtils.d("-----------附近-----------");
                                        if (isNearbyLoadFinish) {
                                            return;
                                        }
                                        if (!isNearbyJobCurrentIndexLoadFinish) {
                                            return;
                                        }
                                        isNearbyJobCurrentIndexLoadFinish = false;
                                        // This only asks for a location. The LatLng observer sends
                                        // the nearby page request once the fix arrives.
                                        loadNearByJob(false);

                                        break;

                                    case "interested":
                                        LogUtils.d("-----------我关注-----------");
                                        // The section is one page, already shown: its end loads nothing more.
                                        if (isInterestLoadFinish) {
                                            return;
                                        }
                                        loadInterestJob();
                                        break;

                                }
                            }

                        }
                    }
                    // Counts every callback that reaches this point, including those that return
                    // early above.
                    scrollCallbackCount++;
                }
            }
        };
        binding.rl.addOnScrollListener(mPagingScrollListener);
        setAdapterListener();
    }


    /**
     * Registers the callbacks for the start of the load chain and for every section that needs a
     * request. In the chain, config leads to getDict, dict leads to getHomePageData, and the page
     * config leads to getSwitch. Each section callback adds its row, if it has one, and calls
     * setCustomPage to move the queue on.
     */
    private void initCallback() {
        mViewModel.getConfigLiveData().observe(this, configBeanResource -> {
            configBeanResource.handler(new HomeFragment.OnCallback<ConfigBean>() {
                @Override
                public void onSuccess(ConfigBean data) {
                    // The config is stored globally and on the fragment before getDict. The switch and
                    // page-config callbacks call mConfigBean.isMap_switch(), so this field must be set
                    // before they run.
                    SystemConst.setConfig(data);
                    // getDict is sent only after the field is set, so everything later in the
                    // chain can rely on mConfigBean.
                    mConfigBean = data;
                    // The version, forced-update flag and download url from the config are passed
                    // to the update dialog helper.
                    AppUpdateUtils.showUpdateDialog(getActivity(), data.getApp_android_version_number(), data.isApp_forced_to_update(), data.getApp_android_download_url());
                    mViewModel.getDict();
                }

            });
        });

        mViewModel.getDictBeanLiveData().observe(this, dictBeanResource -> {
            dictBeanResource.handler(new HomeFragment.OnCallback<DictBean>() {

                @Override
                public void onSuccess(DictBean data) {
                    // The dictionary is stored globally and on the fragment; the site picker and
                    // the site-name handler read its site list.
                    SystemConst.setDict(data);
                    mDictBean = data;
                    mViewModel.getHomePageData();

                    // When SystemConst's first-daily check passes for this key, the key is marked
                    // before position 32 is requested. The banner callback sends that answer to
                    // showAdDialog.
                    if (SystemConst.isFirstDaily("firstDailyAD")) {
                        SystemConst.setFirstDaily("firstDailyAD");
                        LogUtils.v("mViewModel.getBanner ： 32");
                        mViewModel.getBanner("32");
                    }
                }

            });
        });

        // Parses the server page config and decides between the custom page and the default
        // sections. It also reads the page sizes of the job tabs and sets isJobType from the job
        // sections it finds.
        mViewModel.getHomePageConfigDataLiveData().observe(this, pageConfigDataResource -> {
            pageConfigDataResource.handler(new HomeFragment.OnCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    Gson gson = GsonFactory.getSingletonGson();
                    LogUtils.v("获取主页自定义配置 data : " + data);
                    mHomePageData = gson.fromJson(data, PageConfigData.class);
                    // The switch callback reads this flag, so it must be set before getSwitch is called. When
                    // is_open is true, getContent() must be non-null.
                    mIsOpenCustomHome = mHomePageData != null && mHomePageData.getIs_open() && mHomePageData.getContent().size() > 0;
                    // The queue and the adapter are cleared before either path fills them again,
                    // so a repeated answer does not stack its sections on top of the old ones.
                    mLoadContentList.clear();
                    mJobAdapter.setList(new ArrayList<>());
                    if (mIsOpenCustomHome) {
                        // The background image is only applied to an open custom page.
                        setRecyclerViewBgImage();
                    }

                    if (mHomePageData != null && mHomePageData.getIs_open() && mHomePageData.getContent().size() > 0) {

                        // Scans the shown job and jobFeed sections that have a non-empty list. A
                        // job section sets isJobType to true and takes the count of each shown
                        // tab; a jobFeed section sets it to false and takes only the nearby count.
                        // When both kinds are present, the later one in the list decides
                        // isJobType.
                        for (int i = 0; i < mHomePageData.getContent().size(); i++) {
                            if (mHomePageData.getContent().get(i).getList() != null &&
                                    mHomePageData.getContent().get(i).getList().size() > 0 &&
                                    mHomePageData.getContent().get(i).getType().equals("job") &&
                                    mHomePageData.getContent().get(i).isIs_show()) {
                                //表示是工作职位类型
                                isJobType = true;
                                //迭代遍历所有的子类型ListData列表
                                for (int j = 0; j < mHomePageData.getContent().get(i).getList().size(); j++) {

                                    if (mHomePageData.getContent().get(i).getList().get(j).getType().equals("urgent") &&
                                            mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//急招
                                        //对应行下标j
                                        urgentCount = mHomePageData.getContent().get(i).getList().get(j).getCount();
                                    } else if (mHomePageData.getContent().get(i).getList().get(j).getType().equals("latest") &&
                                            mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//最新职位
                                        //对应行下标j
                                        latestCount = mHomePageData.getContent().get(i).getList().get(j).getCount();
                                    } else if (mHomePageData.getContent().get(i).getList().get(j).getType().equals("nearby")
                                            && mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//附近
                                        //对应行下标j
                                        if (!mConfigBean.isMap_switch()) {
                                            // With the map switch off, the nearby tab is hidden so
                                            // setJobList skips it. Its count is still recorded.
                                            mHomePageData.getContent().get(i).getList().get(j).setIs_show(false);
                                        }
                                        nearbyCount = mHomePageData.getContent().get(i).getList().get(j).getCount();
                                    } else if (mHomePageData.getContent().get(i).getList().get(j).getType().equals("interested") &&
                                            mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//我关注
                                        //对应行下标j
                                        interestedCount = mHomePageData.getContent().get(i).getList().get(j).getCount();
                                    }
                                }
                            } else if (mHomePageData.getContent().get(i).getList() != null &&
                                    mHomePageData.getContent().get(i).getList().size() > 0 &&
                                    mHomePageData.getContent().get(i).getType().equals("jobFeed") &&
                                    mHomePageData.getContent().get(i).isIs_show()) {
                                //表示是工作职位Feed流类型
                                isJobType = false;
                                //迭代遍历所有的子类型ListData列表
                                for (int j = 0; j < mHomePageData.getContent().get(i).getList().size(); j++) {
                                    if (mHomePageData.getContent().get(i).getList().get(j).getType().equals("nearby")
                                            && mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//附近
                                        if (!mConfigBean.isMap_switch()) {
                                            mHomePageData.getContent().get(i).getList().get(j).setIs_show(false);
                                        }
                                        //对应行下标j
                                        nearbyCount = mHomePageData.getContent().get(i).getList().get(j).getCount();
                                    }
                                }
                            }
                        }
                        // A placeholder goes at index 0, ahead of the server sections, matching the default
                        // list built in the switch callback.
                        mLoadContentList.add(new PageConfigData.ContentBean());
                        // Server sections are queued in their page order.
                        mLoadContentList.addAll(mHomePageData.getContent());
                        // setCustomPage and cancelLoading run here only for an open custom page; otherwise
                        // the switch callback calls them after building the defaults.
                        setCustomPage();
                        cancelLoading();
                    }
                    // getSwitch is always sent. Its callback returns early when the custom page is
                    // open, so the switch values are still stored either way.
                    mViewModel.getSwitch();
                }


            });
        });


        // Banner answers serve three users: the daily pop-up, the swipe section and the ad
        // sections.
        mViewModel.getBannerLiveData().observe(this, bannerBeanResource -> {
            bannerBeanResource.handler(new HomeFragment.OnCallback<BannerBean>() {


                @Override
                public void onSuccess(BannerBean data) {
                    // The daily pop-up's answer (position 32) is told apart by its list, whatever
                    // module is loading, so it never fills a module.
                    if (data.getAds().getAd32() != null) {
                        // A position-32 list marks the daily pop-up answer, whatever section
                        // happens to be loading, so that answer never fills a section and never
                        // advances the queue.
                        showAdDialog(data.getAds().getAd32());
                        return;
                    }
                    // Any other answer belongs to the section at the head of the queue. An ad
                    // section takes position 25 for style 9 or 25, and position 24 for style 24. A
                    // swipe section takes position 23.
                    if (mLoadContentList.size() > 0) {
                        PageConfigData.ContentBean contentBean = mLoadContentList.get(0);
                        LogUtils.v("bean.getType() : " + contentBean.getType());
                        switch (contentBean.getType()) {
                            case "ad":
                                HomeData.Ad adBean = new HomeData.Ad();
                                setBaseData(adBean);
                                if (contentBean.getStyle() == 9) {
                                    if (contentBean.isIs_show()) {
                                        adBean.list = data.getAds().getAd25();
                                    }
                                } else {
                                    if (contentBean.getStyle() == 24) {
                                        if (contentBean.isIs_show()) {
                                            LogUtils.v("---ad---24--------------");
                                            adBean.list = data.getAds().getAd24();
                                        }
                                    } else if (contentBean.getStyle() == 25) {
                                        if (contentBean.isIs_show()) {
                                            LogUtils.v("---ad---25--------------");
                                            adBean.list = data.getAds().getAd25();
                                        }
                                    }
                                }
                                // An ad row is added only when the chosen list is non-empty, but
                                // the queue advances either way.
                                if (adBean.list != null && adBean.list.size() > 0) {
                                    mJobAdapter.addData(adBean);
                                }
                                setCustomPage();
                                break;
                            case "swipe":
                                HomeData.Banner banner = new HomeData.Banner();
                                setBaseData(banner);
                                banner.list = data.getAds().getAd23();
                                mJobAdapter.addData(banner);
                                setCustomPage();
                                break;
                            // For any other head section the list is passed to showAdDialog, which
                            // does nothing when it is null or empty.
                            default:
                                showAdDialog(data.getAds().getAd32());
                                break;
                        }
                    } else {
                        showAdDialog(data.getAds().getAd32());
                    }
                }


            });
        });

        // Stats answer. checkLoadContentList reloads the page and returns false when the queue is
        // already empty, so a late answer starts a new load instead of reading index 0.
        mViewModel.getStatisticsLiveData().observe(this, statisticsBeanResource -> {
            statisticsBeanResource.handler(new HomeFragment.OnCallback<StatisticsBean>() {


                @Override
                public void onSuccess(StatisticsBean data) {
                    // setBaseData and the icon below both read the queue head, so this guard must
                    // come before them.
                    if (!checkLoadContentList()) {
                        return;
                    }
                    PageConfigData.ContentBean configBean = mLoadContentList.get(0);
                    HomeData.Stats stats = new HomeData.Stats();
                    setBaseData(stats);
                    //细节颜色
                    if (null != mHomePageData) {
                        if (mHomePageData.getIs_open()) {
                            stats.minor_color = mHomePageData.getMinor_color();
                        }
                    }
                    stats.icon = configBean.getIcon();

                    stats.companyCount = data.getCompanyCount();
                    stats.infoCount = data.getInfoCount();
                    stats.resumeCount = data.getResumeCount();
                    mJobAdapter.addData(stats);
                    setCustomPage();
                }

            });
        });

        // Notice answer. The row takes the head section's icon, and its items come from the first
        // page of three notices requested by setCustomPage.
        mViewModel.getAnnouncementLiveData().observe(this, announcementBeanResource -> {
            announcementBeanResource.handler(new HomeFragment.OnCallback<AnnouncementBean>() {

                @Override
                public void onSuccess(AnnouncementBean data) {
                    if (!checkLoadContentList()) return;
                    HomeData.Notice noticeBean = new HomeData.Notice();
                    PageConfigData.ContentBean contentBean = mLoadContentList.get(0);
                    setBaseData(noticeBean);
                    noticeBean.icon = contentBean.getIcon();
                    noticeBean.list = data.getItems();
                    mJobAdapter.addData(noticeBean);
                    setCustomPage();
                }

            });
        });

        // Special-topic answer. Only topics with a non-zero picture type and a non-empty url are
        // kept.
        mViewModel.getSpecialLiveData().observe(this, specialBeanResource -> {
            specialBeanResource.handler(new HomeFragment.OnCallback<SpecialBean>() {


                @Override
                public void onSuccess(SpecialBean data) {
                    List<SpecialBean.Items> itemsList = new ArrayList<>();
                    for (SpecialBean.Items items : data.getItems()) {
                        if (items.getPic_type() != 0 && !TextUtils.isEmpty(items.getSpecial_url())) {
                            itemsList.add(items);
                        }
                    }
                    //数据大于0 添加UI
                    if (itemsList.size() > 0) {
                        // The queue is checked only when there is something to add. With no usable
                        // topics, setCustomPage still advances the queue.
                        if (!checkLoadContentList()) {
                            return;
                        }
                        HomeData.Special special = new HomeData.Special();
                        setBaseData(special);
                        special.list = itemsList;
                        mJobAdapter.addData(special);
                    }
                    setCustomPage();
                }

            });
        });

        // VIP company answer. Rows are added only for a non-empty item list, but the queue
        // advances either way.
        mViewModel.getCompaniesVipLiveData().observe(this, companiesVipBeanResource -> {
            companiesVipBeanResource.handler(new HomeFragment.OnCallback<CompaniesVipBean>() {

                @Override
                public void onSuccess(CompaniesVipBean data) {
                    if (data.getItems().size() > 0) {
                        if (!checkLoadContentList()) return;
                        HomeData.CompaniesVip companiesVipBean = new HomeData.CompaniesVip();
                        setBaseData(companiesVipBean);
                        companiesVipBean.list = data.getItems();
                        mJobAdapter.addData(companiesVipBean);
                    }
                    setCustomPage();
                }

            });
        });

        // Subarea answer for the cate section. The row's list is the user's subareas followed by
        // one add item, so it always has at least one entry even when data is empty.
        mViewModel.getHomeSubareaLiveData().observe(this, listResource -> {
            listResource.handler(new HomeFragment.OnCallback<List<HomeSubareaBean>>() {

                @Override
                public void onSuccess(List<HomeSubareaBean> data) {

                    if (!checkLoadContentList()) {
                        return;
                    }
                    List<Object> recordList = new ArrayList<>();

                    recordList.addAll(data);
                    HomeSubareaAddBean addBean = new HomeSubareaAddBean();
                    recordList.add(addBean);

                    HomeData.Subarea subarea = new HomeData.Subarea();
                    //细节颜色
                    if (null != mHomePageData) {
                        if (mHomePageData.getIs_open()) {
                            subarea.major_color = mHomePageData.getMajor_color();
                        }
                    }
                    setBaseData(subarea);
                    subarea.list = recordList;
                    mJobAdapter.addData(subarea);
                    setCustomPage();
                }

            });
        });

        // Urgent answer. It behaves differently in card mode (isJobType true) and feed mode
        // (isJobType false).
        mViewModel.getImmediateJobLiveData().observe(this, immediateJobBeanResource -> {
            immediateJobBeanResource.handler(new HomeFragment.OnCallback<ImmediateJobBean>() {

                @Override
                public void onSuccess(ImmediateJobBean data) {
                    // Answers are ignored until setJobList has registered the job binders for the
                    // current adapter. setListLayout clears the flag on every rebuild.
                    if (!isAddImmediateJobBeanItems) return;
                    // The feed's rows start at the current end of the list; scrollToTabList uses
                    // this index in card mode.
                    mImmediatePos = mJobAdapter.getData().size();

                    List<ImmediateJobBean.Items> items = data.getItems();
                    // Feed mode: items are tagged "urgent" for the bottom pager and the tab
                    // tracker, and kept in urgentJobItems. The page counter moves only when items
                    // arrive.
                    if (!isJobType) {
                        LogUtils.v("最新的数据 ： " + latestJobItems.size());
                        LogUtils.v("附近的数据 ： " + nearByJobItems.size());
                        // A short page ends the feed. For example, 6 items with urgentCount 10:
                        // the urgent tab leaves the queue, the page sections below the job section
                        // are queued again, and setCustomPage continues with them.
                        if (items != null && items.size() > 0) {
                            urgentJobIndex++;
                            for (ImmediateJobBean.Items item : items) {
                                item.getJobInfo().setItemType("urgent");
                                if (mHomePageData != null && mHomePageData.getIs_open()) {
                                    item.getJobInfo().setMinor_color(mHomePageData.getMinor_color());
                                }
                            }
                            urgentJobItems.addAll(items);
                            mJobAdapter.addData(items);
                            if (items.size() < urgentCount) {
                                if (mLoadJobTabDataList != null && mLoadJobTabDataList.size() > 0)
                                    mLoadJobTabDataList.remove(0);
                                isUrgentLoadFinish = true;
                                iterateHomePageDataCompareLoadContentList();
                                setCustomPage();
                            }
                        } else {
                            // An empty page also ends the feed, and it adds the footer at once as
                            // well.
                            if (mLoadJobTabDataList != null && mLoadJobTabDataList.size() > 0)
                                mLoadJobTabDataList.remove(0);
                            isUrgentLoadFinish = true;
                            iterateHomePageDataCompareLoadContentList();
                            setCustomPage();
                            setFooter();
                        }
                    } else {
                        // Card mode: the counter always moves, one page is shown followed by its
                        // bottom row, and loadJobData goes on to the next tab.
                        urgentJobIndex++;
                        if (items != null && items.size() > 0) {
                            for (ImmediateJobBean.Items item : items) {
                                item.getJobInfo().setItemType("urgent");
                                if (mHomePageData != null && mHomePageData.getIs_open()) {
                                    item.getJobInfo().setMinor_color(mHomePageData.getMinor_color());
                                }
                            }
                            mJobAdapter.addData(items);
                        }
                        mJobAdapter.addData(new JobBottomBean(1, 1));
                        loadJobData();
                    }
                    // Released at the end so both modes clear the in-flight guard.
                    isUrgentJobCurrentIndexLoadFinish = true;
                }


            });
        });

        // Latest answer. It mirrors the urgent callback: card mode shows one page and moves to the
        // next tab, while feed mode pages until a short or empty answer.
        mViewModel.getLatestJobLiveData().observe(this, latestJobBeanResource -> {
            latestJobBeanResource.handler(new HomeFragment.OnCallback<JobBean>() {

                @Override
                public void onSuccess(JobBean data) {
                    // As with urgent, answers are ignored until setJobList has registered the job
                    // binders.
                    if (!isAddItemJobBean) {
                        return;
                    }

                    LogUtils.v("最新列表加载的数据源 ： " + data);
                    // Start row for the latest feed, read by scrollToTabList in card mode.
                    mLatestPos = mJobAdapter.getData().size();
                    List<JobBean.Items> items = data.getItems();

                    // In card mode the page counter moves even when the answer is empty.
                    if (isJobType) {
                        latestJobIndex++;
                        if (null != items && items.size() > 0) {
                            for (JobBean.Items item : items) {
                                item.setItemType("latest");
                                //微调文字颜色
                                if (null != mHomePageData) {
                                    if (mHomePageData.getIs_open()) {
                                        item.setMinor_color(mHomePageData.getMinor_color());
                                    }
                                }
                            }
                            mJobAdapter.addData(items);
                        }
                        // The bottom row of the latest feed. Its click opens the job screen
                        // through InnerJumpBean.
                        mJobAdapter.addData(new JobBottomBean(2, 1));

                        loadJobData();
                    } else {

                        latestJobIndex++;
                        if (null != items && items.size() > 0) {


                            for (JobBean.Items item : items) {
                                item.setItemType("latest");
                                //微调文字颜色
                                if (null != mHomePageData) {
                                    if (mHomePageData.getIs_open()) {
                                        item.setMinor_color(mHomePageData.getMinor_color());
                                    }
                                }
                            }
                            latestJobItems.addAll(items);
                            mJobAdapter.addData(items);

                            LogUtils.v("最新列表加载的数据源  mJobAdapter.getData().size()   : " + mJobAdapter.getData().size() + "      latestJobIndex :" + latestJobIndex + "   latestJobItems.size() : " + latestJobItems.size());
                            // A short page ends the feed. For example, 4 items with latestCount
                            // 10: the tab leaves the queue and the remaining page sections are
                            // queued again.
                            if (items.size() < latestCount) {
                                if ((null != mLoadJobTabDataList) && (mLoadJobTabDataList.size() > 0))
                                    mLoadJobTabDataList.remove(0);
                                isLatestJobLoadFinish = true;
                                iterateHomePageDataCompareLoadContentList();
                                setCustomPage();
                            }
                        } else {
                            // An empty page ends the feed and also adds the footer.
                            if ((null != mLoadJobTabDataList) && (mLoadJobTabDataList.size() > 0))
                                mLoadJobTabDataList.remove(0);
                            isLatestJobLoadFinish = true;
                            iterateHomePageDataCompareLoadContentList();
                            setCustomPage();
                            setFooter();
                        }
                    }
                    isLatestJobCurrentIndexLoadFinish = true;

                }

            });
        });

        // Nearby answer, sent after the LatLng observer asks for a nearby page or after an empty
        // location result is posted.
        mViewModel.getJobLiveData().observe(this, jobBeanResource -> {
            jobBeanResource.handler(new HomeFragment.OnCallback<JobBean>() {


                @Override
                public void onSuccess(JobBean data) {
                    if (!isAddItemJobBean) return;
                    // Card mode: a non-empty page gets the bottom row that opens the job list at
                    // the current location. An empty one gets the row whose click retries
                    // loadNearByJob as a user action.
                    if (isJobType) {
                        mNearByPos = mJobAdapter.getData().size();
                        List<JobBean.Items> nearbyItems = data.getItems();
                        nearByJobIndex++;
                        if (nearbyItems != null && nearbyItems.size() > 0) {
                            for (JobBean.Items item : nearbyItems) {
                                item.setItemType("nearby");
                                if (mHomePageData != null && mHomePageData.getIs_open()) {
                                    item.setMinor_color(mHomePageData.getMinor_color());
                                }
                            }
                            mJobAdapter.addData(nearbyItems);
                            mJobAdapter.addData(new JobBottomBean(3, 1));
                        } else {
                            mJobAdapter.addData(new JobBottomBean(3, 2));
                        }
                        loadJobData();
                    } else {
                        // Feed mode follows the same end-of-feed rules as latest. Here the page
                        // counter moves only when items arrive.
                        mNearByPos = mJobAdapter.getData().size();
                        List<JobBean.Items> nearbyItems = data.getItems();
                        if (nearbyItems != null && nearbyItems.size() > 0) {
                            nearByJobIndex++;
                            for (JobBean.Items item : nearbyItems) {
                                item.setItemType("nearby");
                                if (mHomePageData != null && mHomePageData.getIs_open()) {
                                    item.setMinor_color(mHomePageData.getMinor_color());
                                }
                            }
                            nearByJobItems.addAll(nearbyItems);
                            mJobAdapter.addData(nearbyItems);
                            LogUtils.v("items.size() < nearbyCount ---------955-------: " + (nearbyItems.size() < nearbyCount));
                            // A short page ends the feed. For example, 7 items with nearbyCount
                            // 10: the tab leaves the queue and the remaining page sections are
                            // queued again.
                            if (nearbyItems.size() < nearbyCount) {
                                if (mLoadJobTabDataList != null && mLoadJobTabDataList.size() > 0)
                                    mLoadJobTabDataList.remove(0);
                                isNearbyLoadFinish = true;
                                iterateHomePageDataCompareLoadContentList();
                                setCustomPage();
                            }
                        } else {
                            if (mLoadJobTabDataList != null && mLoadJobTabDataList.size() > 0)
                                mLoadJobTabDataList.remove(0);
                            LogUtils.v("-----附近数据无数据-----");
                            isNearbyLoadFinish = true;
                            iterateHomePageDataCompareLoadContentList();
                            setCustomPage();
                            setFooter();
                        }
                    }
                    isNearbyJobCurrentIndexLoadFinish = true;
                }

            });
        });


        //获取我关注的分类
        mViewModel.getCustomSubareaLiveData().observe(this, listResource -> {
            // Followed categories of a logged-in user. With none, an empty JobBean goes to the
            // interested callback so it shows its empty bottom row. Otherwise the first page of 10
            // is fetched with the user id.
            listResource.handler(new HomeFragment.OnCallback<List<Integer>>() {


                @Override
                public void onSuccess(List<Integer> data) {
                    if (0 == data.size()) {

                        mViewModel.getInterestJobLiveData().postValue(Resource.success(new JobBean()));

                    } else {
                        String userId = SystemConst.getUserId();
                        Log.d(TAG, "onSuccess: " + userId);
                        mViewModel.getInterestJob(1, 10, "", userId);
                    }
                }

            });
        });

        // Interested answer, for a single page. A non-empty answer adds its items and a bottom row
        // that opens the job list. An empty answer adds a bottom row whose click opens the subarea
        // chooser. Only card mode continues the tab queue from here.
        mViewModel.getInterestJobLiveData().observe(this, interestJobBeanResource -> {
            interestJobBeanResource.handler(new HomeFragment.OnCallback<JobBean>() {


                @Override
                public void onSuccess(JobBean data) {

                    if (!isAddItemJobBean) {
                        return;
                    }
                    // Start row for the interested section, read by scrollToTabList in card mode.
                    mInterestPos = mJobAdapter.getData().size();
                    isInterestLoadFinish = true;
                    List<JobBean.Items> items = data.getItems();

                    if (null != items && items.size() > 0) {
                        for (JobBean.Items item : items) {
                            item.setItemType("interested");
                            //微调文字颜色
                            if (null != mHomePageData) {
                                if (mHomePageData.getIs_open()) {
                                    item.setMinor_color(mHomePageData.getMinor_color());
                                }
                            }
                        }

                        mJobAdapter.addData(items);
                        mJobAdapter.addData(new JobBottomBean(4, 1));
                    } else {
                        mJobAdapter.addData(new JobBottomBean(4, 2));
                    }

                    if (isJobType) {
                        loadJobData();
                    }
                }

            });
        });


    }

    //是否已注册职位列表的Binder
    boolean isAddItemJobBean = false;

    //是否已注册急聘列表的Binder
    boolean isAddImmediateJobBeanItems = false;
    //是否注册了默认样式的职位列表Binder
    private boolean isAddJobBinderItems = false;

    /**
     * 循环判断homepage 的数据源 在列表中是否存在，不存在的话，添加进去
     */
    final void iterateHomePageDataCompareLoadContentList() {
        // Queues the page-config sections again after a feed ends. It reads mHomePageData, so the
        // page config must already be parsed. The walk goes from the last server section down to
        // index 1 and stops at the first jobFeed it meets. Each shown section is added unless a
        // queued section has the same uuid.
        if (mLoadContentList.size() > 0) {
            for (int i = mHomePageData.getContent().size() - 1; i > 0; i--) {
                //遇到职位流模块即停止
                if (mHomePageData.getContent().get(i).getType().equals("jobFeed")) {
                    break;
                }

                if (mHomePageData.getContent().get(i).isIs_show()) {
                    boolean isExistItem = false;
                    for (int i1 = 0; i1 < mLoadContentList.size(); i1++) {
                        LogUtils.v("uuid   : " + mHomePageData.getContent().get(i).get_uuid() + "  getType: " + mHomePageData.getContent().get(i).getType());
                        if (mLoadContentList.get(i1).get_uuid().equals(mHomePageData.getContent().get(i).get_uuid())) {
                            isExistItem = true;
                        }

                    }

                    if (!isExistItem) {
                        LogUtils.v("有数据源-----添加数据");
                        mLoadContentList.add(mHomePageData.getContent().get(i));
                    }
                }
            }
        } else {
            // The head absorbs setCustomPage's first removal; the modules follow it in page order.
            mLoadContentList.add(createDefaultConfig("loading", 1));
            for (int i = mHomePageData.getContent().size() - 1; i > 0; i--) {
                //遇到职位流模块即停止
                if (mHomePageData.getContent().get(i).getType().equals("jobFeed")) {
                    break;
                }

                if (mHomePageData.getContent().get(i).isIs_show()) {
                    LogUtils.v("无数据源-----添加数据");
                    // Each section is inserted right after the loading head, so the page order is
                    // restored. For example, sections [search, jobFeed, ad, notice] become
                    // [loading, ad, notice].
                    mLoadContentList.add(1, mHomePageData.getContent().get(i));
                }
            }
        }
    }


    /**
     * Loads the page background image on a new thread, because Glide's submit().get() blocks until
     * the download ends. The bitmap is applied on the UI thread. An empty url starts no thread.
     */
    final void setRecyclerViewBgImage() {
        LogUtils.v("mHomePageData : " + mHomePageData.getBackground());
        if (!StringUtils.isEmpty(mHomePageData.getBackground())) {
            //设置列表背景图

            new Thread(() -> {
                final Bitmap b;
                try {
                    b = Glide.with((Context) mContext).asBitmap().load(mHomePageData.getBackground()).submit().get();
                    ViewUtils.runOnUiThread(() -> {
                        binding.rl.setBitmap(b);
                    });
                } catch (ExecutionException e) {
                    // A failed download (network error, bad url) leaves the list without its
                    // background.
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so code further up the thread can still see
                    // it.
                    Thread.currentThread().interrupt();
                }
            }).start();
        }
    }

    /**
     * Queue of sections still to render. Index 0 is always the section being handled, and
     * setCustomPage removes it before moving on. That is why both builders put an empty
     * placeholder at the front: the first call removes the placeholder, not a real section.
     */
    final List<PageConfigData.ContentBean> mLoadContentList = new ArrayList<>();

    /**
     * 添加默认的配置
     *
     * @param type
     * @param style
     */
    final PageConfigData.ContentBean createDefaultConfig(String type, int style) {
        // Builds a shown section of the given type and style, with margin 1 and view mode on. No
        // list, icon or uuid is set.
        PageConfigData.ContentBean contentBean = new PageConfigData.ContentBean();
        contentBean.setIs_show(true);
        contentBean.setType(type);
        contentBean.setMargin_bottom(1);
        contentBean.setIs_show_viewmode(true);
        contentBean.setStyle(style);


        return contentBean;
    }

    /**
     * Returns true when sections remain queued. Otherwise it starts a full reload and returns
     * false, so callers return without touching the empty queue.
     */
    final boolean checkLoadContentList() {
        if (null != mLoadContentList && mLoadContentList.size() > 0) {
            return true;
        }
        //没有待加载的模块，重新加载
        onRefresh();

        return false;
    }

    /**
     * Advances the section queue by one. It drops the head and handles the new head: sections
     * rendered from the config alone are added and the method calls itself again. Sections that
     * need a request send it and return, leaving the callback to call back in. An empty queue adds
     * the footer.
     */
    final void setCustomPage() {
        if (mLoadContentList.size() > 0) {
            // This removal is why the head has to stay in place while a request is pending: the
            // callbacks read it through setBaseData.
            mLoadContentList.remove(0);
        }

        if (mLoadContentList.size() <= 0) {
            setFooter();
            isSwipeRefresh = true;
            return;
        }
        boolean isAutoNext = true;
        PageConfigData.ContentBean configBean = mLoadContentList.get(0);
        LogUtils.v("---ad-------bean.getType()----" + configBean.getType() + "-------  bean.getStyle() ： " + configBean.getStyle());
        // A hidden section, or a type not listed here, is skipped because isAutoNext stays true.
        if (configBean.getIs_show()) {
            switch (configBean.getType()) {
                // A job section renders in card mode; a jobFeed section renders in feed mode. Both
                // wait until loadJobData has emptied the tab queue.
                case "job":
                    isJobType = true;
                    LogUtils.v("-----------job-------------------");
                    setJobList();
                    isAutoNext = false;
                    break;

                case "jobFeed":
                    isJobType = false;
                    LogUtils.v("-----------jobFeed-------------------");
                    setJobList();
                    isAutoNext = false;
                    break;
                case "stats":
                    mViewModel.getStatistics();
                    isAutoNext = false;
                    break;
                case "swipe":
                    LogUtils.v("mViewModel.getBanner ： 23");
                    mViewModel.getBanner("23");
                    isAutoNext = false;
                    break;
                case "cate":
                    // The cate request sends both the user id and the locally stored subarea ids.
                    mViewModel.getHomeSubarea(SystemConst.getUserId(), SystemConst.getLocalSubareaIdsStr());
                    isAutoNext = false;
                    break;
                case "notice":
                    // Requests the first page of three notices.
                    mViewModel.getAnnouncement(1, 3);
                    isAutoNext = false;
                    break;
                case "search":

                    HomeData.Search search = new HomeData.Search();

                    if (null != mHomePageData) {
                        if (mHomePageData.getIs_open()) {
                            search.major_color = mHomePageData.getMajor_color();
                        }
                    }
                    // The search row's view mode and placeholder come from the section config. Its
                    // colour is set only on an open page.
                    search.is_show_viewmode = configBean.getIs_show_viewmode();
                    search.placeholder = configBean.getPlaceholder();
                    setBaseData(search);
                    mJobAdapter.addData(search);

                    //样式1与主色一致，其他为白色
                    if (search.style == 1) {
                        // Style 1 gives the app bar the search row's major colour; every other
                        // style leaves it white.
                        binding.abr.setBackgroundColor(MyUtils.parseColor(search.major_color));

                    } else {
                        binding.abr.setBackgroundResource(R.color.color_FFFFFF);
                    }


                    break;
                case "image":
                    HomeData.Image image = new HomeData.Image();
                    setBaseData(image);
                    image.img_radius = configBean.getImg_radius();
                    // The image section takes its entries straight from the config list, so no
                    // request is needed.
                    image.list = configBean.getList();
                    mJobAdapter.addData(image);
                    break;
                case "entry":
                    isAutoNext = false;
                    //自定义图标入口
                    if (configBean.getStyle() == -1) {
                        mViewModel.getIcon();
                    } else {
                        // The entry style is written into the global config's multiple-row flag,
                        // where the icon callback also reads it.
                        if (configBean.getStyle() == 1) {
                            SystemConst.getConfig().setMobile_home_entry_multiple_row(true);
                        } else {
                            SystemConst.getConfig().setMobile_home_entry_multiple_row(false);
                        }

                        HomeData.Menu menu = new HomeData.Menu();
                        setBaseData(menu);
                        menu.list = configBean.getList();
                        mJobAdapter.addData(menu);
                        isAutoNext = true;
                    }
                    break;
                case "topic":
                    isAutoNext = false;
                    // Requests page 1 of up to 100 special topics.
                    mViewModel.getSpecial(1, 100, 0);
                    break;
                case "company":
                    isAutoNext = false;
                    // The number of VIP companies comes from the section's count.
                    mViewModel.getCompaniesVipList(1, configBean.getCount());
                    break;
                case "ad":
                    // Style 9 asks for position 25. Any other style asks for 24 in card mode, and
                    // in feed mode for 24 or 25 according to the style.
                    if (configBean.getStyle() == 9) {
                        if (configBean.isIs_show()) {
                            mViewModel.getBanner("25");
                        }
                    } else {
                        if (isJobType) {
                            mViewModel.getBanner("24");
                        } else {
                            if (configBean.isIs_show()) {
                                if (configBean.getStyle() == 24) {
                                    mViewModel.getBanner("24");
                                } else if (configBean.getStyle() == 25) {
                                    mViewModel.getBanner("25");
                                } else {
                                    // No position for this style: nothing is requested, so the queue
                                    // goes on at once instead of waiting for an answer.
                                    setCustomPage();
                                }
                            }
                        }
                    }
                    // Even when the style produced no request, the queue has already been advanced
                    // by the nested setCustomPage call above.
                    isAutoNext = false;
                    break;
                default:
                    break;

            }
        }
        if (isAutoNext) {
            setCustomPage();
        }

    }

    /**
     * 样式、底部间距、是否透出区域背景
     */

    final void setBaseData(HomeData.Base base) {
        // Reads the queue head, so callers must call it before setCustomPage removes that head.
        PageConfigData.ContentBean configBean = mLoadContentList.get(0);
        base.is_show = configBean.getIs_show();
        base.margin_bottom = configBean.getMargin_bottom();
        base.style = configBean.getStyle();
        base.is_transparent = configBean.isIs_transparent();
    }

    /**
     * Sets up the job section at the head of the queue. It registers binders for the section's
     * style, queues its shown tabs, adds the JobTab header row and fills one of the two tab bars.
     * Then it starts loading the first tab.
     */
    private void setJobList() {
        PageConfigData.ContentBean configBean = mLoadContentList.get(0);
        // The header and bottom-row binders get the section's style; the header also learns
        // whether this is card or feed mode.
        mJobAdapter.addItemBinder(HomeData.JobTab.class, new JobTabBinder(configBean.getStyle(), isJobType));
        mJobAdapter.addItemBinder(JobBottomBean.class, new JobBottomBinder(configBean.getStyle()));

        // Any style other than 2 or 3 falls through to the style-1 card binders.
        switch (configBean.getStyle()) {
            default:
                //职位列表模块1-卡片列表
            case 1:

                mJobAdapter.addItemBinder(ImmediateJobBean.Items.class, new JobImmediateBinder(R.color.color_FFFFFF));
                mJobAdapter.addItemBinder(JobBean.Items.class, new JobBinder(R.color.color_FFFFFF));
                isAddJobBinderItems = true;

                break;
            case 2:
                //职位列表模块2-双列卡片列表
                mJobAdapter.addItemBinder(ImmediateJobBean.Items.class, new JobBinder2Top());
                mJobAdapter.addItemBinder(JobBean.Items.class, new JobBinder2());
                break;
            case 3:
                //职位列表模块3-简洁列表
                mJobAdapter.addItemBinder(ImmediateJobBean.Items.class, new JobBinder3Top());
                mJobAdapter.addItemBinder(JobBean.Items.class, new JobBinder3());
                break;
        }
        // Job callbacks accept answers from here on, until the next setListLayout.
        isAddItemJobBean = true;
        isAddImmediateJobBeanItems = true;
        // Only shown tabs are queued. For example, a nearby tab hidden by the map switch is
        // skipped entirely.
        List<PageConfigData.ContentBean.ListDataBean> tabConfigs = configBean.getList();
        mLoadJobTabDataList.clear();
        List<HomeData.JobTab.TabBean> jobTabList = new ArrayList<>();

        for (PageConfigData.ContentBean.ListDataBean listDataBean : tabConfigs) {
            if (listDataBean.getIs_show()) {
                HomeData.JobTab.TabBean tabBean;
                tabBean = new HomeData.JobTab.TabBean(listDataBean.getType(), listDataBean.getTitle());
                jobTabList.add(tabBean);
            }
        }
        mLoadJobTabDataList.addAll(jobTabList);

        // On an open custom page the label bar is used, and the interest categories fill the
        // TabLayout.
        if (null != mHomePageData && mHomePageData.getIs_open()) {
            HomeData.JobTab datum = new HomeData.JobTab();
            datum.style = configBean.getStyle();
            if (null != mHomePageData) {
                if (mHomePageData.getIs_open()) {
                    datum.major_color = mHomePageData.getMajor_color();
                }
            }
            datum.tagList = jobTabList;
            // Interest categories are attached only for a person account that has a loaded resume.
            if (null != mResumeBean && isPersonAccount())
                datum.infoCateforyArrObj = mResumeBean.getInfoCateforyArrObj();
            mJobAdapter.addData(datum);

            binding.tabRl.lvJobType.setVisibility(View.VISIBLE);
            binding.tabRl.ivTabAdd.setVisibility(View.VISIBLE);

            ColorStateList colorStateList;
            if (TextUtils.isEmpty(datum.major_color)) {
                // Unselected labels use #666666. Selected labels use the page's major colour, or
                // the theme colour when the page gives none.
                colorStateList = MyThemeUtils.createColorStateSelectedList(MyUtils.parseColor("#666666"), MyUtils.parseColor(MyThemeUtils.mMainColor));
                binding.tabRl.lvJobType.setLabelTextColor(colorStateList);
            } else {
                colorStateList = MyThemeUtils.createColorStateSelectedList(MyUtils.parseColor("#666666"), MyUtils.parseColor(datum.major_color));
                binding.tabRl.lvJobType.setLabelTextColor(colorStateList);
            }


            // Exactly one label stays selected; tapping the selected label does not clear it.
            binding.tabRl.lvJobType.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            binding.tabRl.lvJobType.setLabels(datum.tagList, (label, position, tab) -> tab.title);

            // Fills the TabLayout with the interest categories.
            setTabJobCatefory(datum);

        } else {

            // Closed page: the label bar is hidden and the TabLayout gets one tab per feed, tagged
            // with the feed type.
            HomeData.JobTab datum = new HomeData.JobTab();
            datum.style = configBean.getStyle();
            datum.tagList = jobTabList;
            mJobAdapter.addData(datum);
            binding.tabRl.lvJobType.setVisibility(View.GONE);
            binding.tabRl.ivTabAdd.setVisibility(View.GONE);

            binding.tabRl.tab.setSelectedTabIndicatorColor(MyThemeUtils.mMainColorInt);
            binding.tabRl.tab.removeAllTabs();
            for (int i = 0; i < datum.tagList.size(); i++) {
                HomeData.JobTab.TabBean tabBean = datum.tagList.get(i);
                binding.tabRl.tab.addTab(binding.tabRl.tab.newTab().setText(tabBean.title).setTag(tabBean.type));
            }
            // A tab selection scrolls to its feed only while the list is idle, because canClick is
            // true only then.
            binding.tabRl.tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (canClick) {
                        String tabTag = (String) tab.getTag();
                        scrollToTabList(tabTag);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        loadJobData();


    }


    /**
     * Rebuilds the TabLayout as a fixed first tab with id -1, followed by one tab per interest
     * category whose id is its index. With no categories, only the first tab exists and no new
     * listener is set.
     */
    private void setTabJobCatefory(HomeData.JobTab datum) {

        binding.tabRl.tab.removeAllTabs();
        binding.tabRl.tab.addTab(binding.tabRl.tab.newTab().setText("关注").setId(-1));
        if ((null != datum.infoCateforyArrObj && datum.infoCateforyArrObj.size() > 0)) {
            for (int i = 0; i < datum.infoCateforyArrObj.size(); i++) {
                ResumeBean.InfoCateforyArrObj infoCateforyArrObj = datum.infoCateforyArrObj.get(i);

                binding.tabRl.tab.addTab(binding.tabRl.tab.newTab().setText(infoCateforyArrObj.getName()).setId(i));


            }

            // Picking a category tab posts a HomeSubareaBean built from that category and selects
            // tab 0 again. The first tab is ignored by its id check, so selecting it again does
            // not repost anything.
            binding.tabRl.tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int tabId = tab.getId();
                    if (tabId != -1) {
                        ResumeBean.InfoCateforyArrObj infoCateforyArrObj = datum.infoCateforyArrObj.get(tabId);

                        HomeSubareaBean bean = new HomeSubareaBean();
                        bean.setId(infoCateforyArrObj.getSubarea_id());
                        bean.setCatefory_id(infoCateforyArrObj.getId());
                        bean.setName(infoCateforyArrObj.getName());
                        LiveEventBus.get(HomeSubareaBean.class).post(bean);
                        binding.tabRl.tab.getTabAt(0).select();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
    }

    /**
     * 当前加载完数据---就会去取当前tab
     */
    final void loadJobData() {
        // Starts loading the tab at the head of mLoadJobTabDataList. An empty queue means the job
        // section has finished, so the section queue moves on.
        LogUtils.d("------mLoadJobTabDataList.size() : " + mLoadJobTabDataList.size());

        // Every path through a job section ends up here, once each queued tab has been loaded in
        // card mode or has ended in feed mode.
        if (mLoadJobTabDataList.size() == 0) {
            LogUtils.d("------mLoadJobTabDataList.size() : 111111111111");
            setCustomPage();
            return;
        }
        LogUtils.d("------mLoadJobTabDataList.size() : 2222222");
        HomeData.JobTab.TabBean tabBean = mLoadJobTabDataList.get(0);
        // Records every feed type that loadJobData has started.
        positionType.add(tabBean.type);
        String type = tabBean.type;
        switch (type) {
            case "latest":
                LogUtils.d("-最新列表加载的数据源----------最新-----------");

                if (!isLatestJobCurrentIndexLoadFinish) {
                    return;
                }
                LogUtils.d("-最新列表加载的数据源---1465-------最新-----------");
                isLatestJobCurrentIndexLoadFinish = false;
                mViewModel.getLatestJob(latestJobIndex, latestCount > 0 ? latestCount : 10);
                break;

            case "nearby":
                LogUtils.d("-----------附近-----------");

                if (!isNearbyJobCurrentIndexLoadFinish) {
                    return;
                }
                isNearbyJobCurrentIndexLoadFinish = false;
                loadNearByJob(false);

                break;
            case "interested":
                LogUtils.d("-----------我关注-----------");
                loadInterestJob();
                break;


            case "urgent":
                LogUtils.d("-----------急聘-----------");

                if (!isUrgentJobCurrentIndexLoadFinish) {
                    return;
                }
                isUrgentJobCurrentIndexLoadFinish = false;
                mViewModel.getImmediateJob(urgentJobIndex, urgentCount > 0 ? urgentCount : 10);
                break;

        }

        // Card mode removes the head as soon as its request is sent, so the callback's own
        // loadJobData call takes the next tab. When a guard returns early, the head stays queued.
        // Feed mode keeps the head until its feed ends.
        if (isJobType) {
            mLoadJobTabDataList.remove(0);
        }

    }

    /**
     * The pop-up ad dialog, kept so the countdown, the close buttons and onDestroy can dismiss it.
     */
    private AlertDialog mAdDialog;


    /**
     * Timer behind the close countdown. Each call of showAdDialog replaces it.
     */
    private Timer mAdTimer;
    //定时器
    private TimerTask mAdTimerTask;

    /**
     * 显示首页启动时广告
     *
     * @param items
     */
    public void showAdDialog(List<BannerBean.Ads.Ad> items) {
        // Shows only the first ad and closes it when the bar counts down. Progress starts at 100
        // and drops by 1 every 100 ms, so the dialog closes after about 10 seconds. A null or
        // empty list shows nothing.
        if (null != items && items.size() > 0) {
            AdDialogBinding adBinding = AdDialogBinding.inflate(getLayoutInflater());
            BannerBean.Ads.Ad ad = items.get(0);
            Glide.with(this).load(ad.getImage()).into(adBinding.ivAdDialog);
            adBinding.ivAdDialog.setOnClickListener(v -> {
                // Tapping the image opens its url in the web view only when the url starts with
                // "http".
                if (!TextUtils.isEmpty(ad.getUrl()) && ad.getUrl().startsWith("http")) {
                    WebViewActivity.skipTo(HomeFragment.this, items.get(0).getUrl(), items.get(0).getTitle(), true);
                }
            });

            // Any earlier timer and task are cancelled so two countdowns cannot run against the
            // same field.
            if (null != mAdTimer) {
                //取消定时器
                mAdTimer.cancel();
                mAdTimer = null;
            }

            if (null != mAdTimerTask) {
                //取消TimerTask
                mAdTimerTask.cancel();
                mAdTimerTask = null;
            }

            mAdTimer = new Timer();
            adBinding.pbAdClose.setProgress(100);
            //创建计时器任务
            mAdTimerTask = new TimerTask() {

                @Override
                public void run() {
                    //run方法不在主线程，需通过getActivity切到主线程
                    final Activity activity = getActivity();
                    if (activity == null)
                        return;
                    activity.runOnUiThread(() -> {
                        //此时运行在主线程，可以更新UI
                        adBinding.pbAdClose.setProgress(adBinding.pbAdClose.getProgress() - 1);
                        //进度走完后关闭对话框
                        if (adBinding.pbAdClose.getProgress() == 0) {
                            //取消对话框
                            mAdDialog.dismiss();
                            //取消定时器
                            mAdTimer.cancel();
                            //取消TimerTask
                            mAdTimerTask.cancel();
                        }
                    });
                }
            };

            //立即开始运行任务，每100毫秒执行一次
            mAdTimer.schedule(mAdTimerTask, 0, 100);
            adBinding.pbAdClose.setOnClickListener(v -> {
                //取消对话框
                mAdDialog.dismiss();
            });
            adBinding.ivAdClose.setOnClickListener(v -> {
                //取消对话框
                mAdDialog.dismiss();
            });

            // The dialog is created after the timer starts. This works because each tick's UI work
            // is posted to the main thread, which is still busy in this method, so mAdDialog is
            // set before any tick runs.
            mAdDialog = new AlertDialog.Builder(getContext())
                    .setView(adBinding.getRoot())
                    .setCancelable(false)
                    .create();
            // The transparent window lets the ad's own layout set the dialog's shape.
            mAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            mAdDialog.show();
        }
    }

    /**
     * Routes results from the screens opened with the REQUEST_ codes. Only REQUEST_LOC_SETTING
     * acts whatever the result code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(TAG, "onActivityResult: " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Changing subareas reloads the whole page, so the interest feed shows the new choice.
        if (requestCode == REQUEST_SUBAREA && resultCode == Activity.RESULT_OK) {
            onRefresh();
        } else if (requestCode == REQUEST_LOGIN_POSITION && resultCode == Activity.RESULT_OK) {
            // A login started from the subarea prompt continues straight into the chooser.
            skipIntentForResult(HomeSubareaChooseActivity.class, REQUEST_SUBAREA);
        } else if (requestCode == REQUEST_ACCOUNT && resultCode == Activity.RESULT_OK) {
            onRefresh();
        } else if (requestCode == REQUEST_LOC_SETTING) {
            // When location is switched on in settings, nearby loads again as a user action.
            // Raising refresh makes the next type-0 fix reload the whole page.
            if (((BaseActivity) getActivity()).isLocEnable()) {
                //重新请求附近
                loadNearByJob(true);
                refresh = true;
            }
        } else if (requestCode == REQUEST_LOGIN_SUBSCRIBE && resultCode == Activity.RESULT_OK) {
            if (isPersonAccount()) {
                SubscribeActivity.skipTo(HomeFragment.this);
            }
        } else if (requestCode == REQUEST_LOGIN_JOB_INTENT && resultCode == Activity.RESULT_OK) {
            onRefresh();
        } else if (requestCode == REQUEST_JOB_INTENT && resultCode == Activity.RESULT_OK) {
            // Raised before the save so the resume callback rebuilds the interest tabs. The extras
            // are read without a null check, so an OK result must carry them.
            isUpdateTabJob = true;
            Bundle extras = data.getExtras();
            String selectLeftIds = extras.getString("selectLeftIds");
            String selectRightIds = extras.getString("selectRightIds");

            ResumeRequest request = new ResumeRequest();
            request.setInfo_subarea(selectLeftIds);
            request.setInfo_category(selectRightIds);
            mViewModel.changeResume(request);

        }
    }

    /**
     * Handles taps on child views of the search row and the job header, and taps on job and bottom
     * rows.
     */
    private void setAdapterListener() {
        // Only these ids reach the child-click listener below.
        mJobAdapter.addChildClickViewIds(R.id.csl_city, R.id.csl_change, R.id.search, R.id.csl_subscribe, R.id.iv_tab_add);
        mJobAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                switch (view.getId()) {
                    case R.id.csl_city:
                        // Site picker filled from the dictionary's site list. Picking a site
                        // stores its id and posts SiteChangeEvent, which reloads the page.
                        OptionPicker op = getOptionPicker("选择分站");
                        op.setOnOptionPickedListener((int position, Object item) -> {
                            SystemConst.setSiteId(((DictBean.SITELIST) item).getId());
                            LiveEventBus.get(SiteChangeEvent.class).post(new SiteChangeEvent());
                        });
                        op.setData(mDictBean.getSITE_LIST());
                        op.setDefaultPosition(mCityIndex);
                        op.show();
                        break;

                    case R.id.csl_change:
                        MainActivity.skipTo(getContext(), "", MainActivity.MODE_COMPANY);
                        break;
                    case R.id.search:
                        skipIntent(SearchActivity.class);
                        break;
                    case R.id.csl_subscribe:
                        if (!isLogin()) {
                            // A user who is not logged in goes to login under
                            // REQUEST_LOGIN_SUBSCRIBE, and an OK result there opens the subscribe
                            // screen for person accounts. A logged-in non-person account is sent
                            // to the mine tab.
                            DialogUtils.INSTANCE.showMessage(getContext(), "提示", "订阅分类需要使用个人用户", "去登录", "取消", () -> LoginActivity.skipTo(HomeFragment.this.getActivity(), "", REQUEST_LOGIN_SUBSCRIBE));
                        } else {
                            if (!isPersonAccount()) {
                                DialogUtils.INSTANCE.showMessage(getContext(), "提示", "订阅分类仅限个人用户", "切换个人账号", "取消", () -> LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean("/mine", "")));
                            } else {
                                SubscribeActivity.skipTo(HomeFragment.this);
                            }
                        }

                        break;

                    case R.id.iv_tab_add:
                        setTargetJob();
                        break;

                    default:
                        break;
                }
            }
        });

        // Job rows open the job detail under REQUEST_JOB. Urgent rows use their info id and other
        // job rows use their own id.
        ClickUtils.adapterItemClick(mJobAdapter, (AdapterItemClickBean adapterItemClickBean) -> {
            Object item = adapterItemClickBean.adapter.getItem(adapterItemClickBean.position);
            if (item instanceof ImmediateJobBean.Items) {
                ImmediateJobBean.Items immediateJobBean = (ImmediateJobBean.Items) item;
                JobDetailActivity.Companion.skipTo(this, immediateJobBean.getInfo_id(), HomeFragment.REQUEST_JOB);
            }

            if (item instanceof JobBean.Items) {
                JobBean.Items jobBean = (JobBean.Items) item;
                JobDetailActivity.Companion.skipTo(this, jobBean.getId(), HomeFragment.REQUEST_JOB);
            }

            if (item instanceof JobBottomBean) {
                JobBottomBean jobBean = (JobBottomBean) item;
                // getJob picks the feed (1 urgent, 2 latest, 3 nearby, 4 interested) and getType
                // the variant. Type 1 is the row with more results; type 2 is the empty row.
                switch (jobBean.getJob()) {
                    //全部急聘
                    case 1:
                        switch (jobBean.getType()) {
                            case 1:
                                skipIntent(ImmediateJobListActivity.class);
                                break;
                            case 2:
                                ToastUtils.showShort("没有更多急聘");
                                break;
                        }
                        break;

                    //最新
                    case 2:
                        switch (jobBean.getType()) {
                            case 1:
                                LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean("/job"));
                                break;
                            case 2:
                                ToastUtils.showShort("没有更最新");
                                break;
                        }

                        break;
                    //附近
                    case 3:
                        switch (jobBean.getType()) {
                            case 1:
                                InnerJumpBean innerJumpBean = new InnerJumpBean("/job");
                                // Reads the last location, so this row relies on a fix having
                                // arrived earlier.
                                innerJumpBean.lat = mLatLngBean.getLat();
                                innerJumpBean.lng = mLatLngBean.getLng();
                                LiveEventBus.get(InnerJumpBean.class).post(innerJumpBean);
                                break;
                            case 2:
                                // The empty nearby row retries as a user action, which may prompt
                                // for permission or open the settings screen.
                                loadNearByJob(true);
                                break;
                        }

                        break;

                    //我关注
                    case 4:
                        switch (jobBean.getType()) {
                            case 1:
                                LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean("/job"));
                                break;
                            case 2:
                                // The empty interested row opens the subarea chooser, offering
                                // login first to a user who is not logged in.
                                chooseSubarea();
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Registers listeners that live for the whole view: refresh, the add button of the tab bar,
     * two bus events, label selection and the tab-tracking scroll listener.
     */
    @Override
    protected void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        binding.tabRl.ivTabAdd.setOnClickListener(v -> {
            setTargetJob();
        });

        // A HomeSubareaAddBean posted on the bus opens the subarea chooser.
        LiveEventBus.get(HomeSubareaAddBean.class).observe(this, homeSubareaAddBean -> {
            chooseSubarea();
        });

        // A tab selection from elsewhere resets the three page indexes to 1. It marks the tab in
        // whichever bar is in use, and scrolls to that feed until the user has scrolled the list
        // once.
        LiveEventBus.get(TabSelectBusBean.class).observe(this, tabSelectBusBean -> {

            canTabOuterScrollToTop = true;
            isClickJobTab = true;
            LogUtils.v("-----------1592------------------------------------------------");

            // canTabOuterScrollToTop is raised first, so the label-listener call triggered by
            // setSelects below is allowed to scroll.
            nearByJobIndex = 1;
            urgentJobIndex = 1;
            latestJobIndex = 1;

            int pos = tabSelectBusBean.getPos();
            if (null != mHomePageData) {
                if (mHomePageData.getIs_open()) {
                    binding.tabRl.lvJobType.setSelects(pos);
                } else {
                    binding.tabRl.tab.getTabAt(pos).select();
                }
            } else {
                binding.tabRl.tab.getTabAt(pos).select();
            }

            // Stored so the scroll listener keeps this label highlighted.
            mTabSelectPos = pos;

            if (!isScrolled) {
                scrollToTabList(tabSelectBusBean.getType());
            }
        });


        // Label bar selection. It resets the feed state, removes the rows of the previous feed in
        // feed mode, loads the chosen feed or scrolls to it, and moves it to the head of the tab
        // queue.
        binding.tabRl.lvJobType.setOnLabelSelectChangeListener((label, datum, isSelect, position) -> {

            // Deselection events carry nothing to load and are ignored.
            if (!isSelect) {
                return;
            }

            // The end flags and page indexes restart, so the chosen feed pages from its first page
            // again.
            isLatestJobLoadFinish = false;
            isUrgentLoadFinish = false;
            isNearbyLoadFinish = false;

            nearByJobIndex = 1;
            urgentJobIndex = 1;
            latestJobIndex = 1;

            LogUtils.v("----------点击顶部的tab-------position---" + position);

            HomeData.JobTab.TabBean tabBean = (HomeData.JobTab.TabBean) datum;
            LogUtils.v("-------------点击tab--type--   " + tabBean.type);

            mTabSelectPos = position;

            binding.tabRl.lvJobType.setSelects(mTabSelectPos);

            //点击tab更新tab数据源
            for (int i = 0; i < mJobAdapter.getData().size(); i++) {
                if (mJobAdapter.getData().get(i) instanceof HomeData.JobTab) {
                    mJobAdapter.notifyItemChanged(i);
                }
            }

            // Removes the nearby rows. First it removes everything from the last nearby row to the
            // end of the list, then the remaining nearby rows themselves. For example, with 30
            // rows and the last nearby row at 20, i1 runs from 9 down to 0 and removes rows 29 to
            // 20.
            if (null != nearByJobItems && nearByJobItems.size() > 0) {
                int lastItemPosition = mJobAdapter.getData().indexOf(nearByJobItems.get(nearByJobItems.size() - 1));

                LogUtils.v("---------总数量----mJobAdapter.getData().size()   " + mJobAdapter.getData().size());
                LogUtils.v("---------急聘所在位置----urgentJobPosition点击tab   " + lastItemPosition);
                //移除该位置及之后的数据
                if (lastItemPosition > 0) {
                    // Removing from the highest index down keeps lastItemPosition + i1 pointing
                    // at rows that still exist.
                    for (int i1 = mJobAdapter.getData().size() - lastItemPosition - 1; i1 >= 0; i1--) {
                        Object indexObj = mJobAdapter.getData().get(lastItemPosition + i1);
                        mJobAdapter.remove(indexObj);
                    }
                }


                // Removal goes by object, so nearby rows still in the list are found wherever they
                // are.
                for (int i = 0; i < nearByJobItems.size(); i++) {
                    mJobAdapter.remove(nearByJobItems.get(i));

                }
                nearByJobItems.clear();
            } else {
                // When the previous tab had no items of its own, the rows below the tab header (in
                // the feed: the modules queued after it ended) are removed instead.
                if ("nearby".equals(preSelectJobTabType)) {
                    LogUtils.v("nearByJobItems  附近的数据源 ：0 ");
                    iterateBelowTabData();
                }
            }

            // The same removal is applied to the latest rows.
            if (null != latestJobItems && latestJobItems.size() > 0) {
                LogUtils.v("---移除-------latestJobItems---点击tab   latestJobItems.size() : " + latestJobItems.size());

                int lastItemPosition = mJobAdapter.getData().indexOf(latestJobItems.get(latestJobItems.size() - 1));
                LogUtils.v("---------总数量----mJobAdapter.getData().size()   " + mJobAdapter.getData().size());
                LogUtils.v("---------急聘所在位置----urgentJobPosition点击tab   " + lastItemPosition);

                if (lastItemPosition > 0) {
                    for (int i1 = mJobAdapter.getData().size() - lastItemPosition - 1; i1 >= 0; i1--) {
                        Object indexObj = mJobAdapter.getData().get(lastItemPosition + i1);
                        mJobAdapter.remove(indexObj);
                    }
                }


                for (int i = 0; i < latestJobItems.size(); i++) {

                    LogUtils.v("---------latestJobItems----点击tab   " + i);
                    // This inner scan only logs; it removes nothing.
                    for (int i1 = 0; i1 < mJobAdapter.getData().size(); i1++) {
                        if (mJobAdapter.getData().get(i1) instanceof JobBean.Items) {
                            JobBean.Items job = (JobBean.Items) mJobAdapter.getData().get(i1);
                            if (job.getItemType().equals("latest")) {
                                LogUtils.v("---------mJobAdapter----中的位置   " + i);
                            }
                        }
                    }

                    mJobAdapter.remove(latestJobItems.get(i));

                }

                latestJobItems.clear();
            } else {
                if ("latest".equals(preSelectJobTabType)) {
                    LogUtils.v("nearByJobItems  最新的数据源 ：0 ");
                    iterateBelowTabData();
                }
            }

            // The same removal is applied to the urgent rows.
            if (null != urgentJobItems && urgentJobItems.size() > 0) {
                LogUtils.v("---移除-------urgentJobItems---点击tab   urgentJobItems.size(): " + urgentJobItems.size());

                int lastItemPosition = mJobAdapter.getData().indexOf(urgentJobItems.get(urgentJobItems.size() - 1));
                LogUtils.v("---------总数量----mJobAdapter.getData().size()   " + mJobAdapter.getData().size());
                LogUtils.v("---------急聘所在位置----urgentJobPosition点击tab   " + lastItemPosition);

                if (lastItemPosition > 0) {
                    for (int i1 = mJobAdapter.getData().size() - lastItemPosition - 1; i1 >= 0; i1--) {
                        Object indexObj = mJobAdapter.getData().get(lastItemPosition + i1);
                        mJobAdapter.remove(indexObj);
                    }
                }

                for (int i = 0; i < urgentJobItems.size(); i++) {
                    LogUtils.v("---------urgentJobItems----点击tab   " + i);
                    mJobAdapter.remove(urgentJobItems.get(i));
                }

                urgentJobItems.clear();
            } else {
                if ("urgent".equals(preSelectJobTabType)) {
                    LogUtils.v("nearByJobItems  急聘的数据源 ：0 ");
                    iterateBelowTabData();
                }
            }

            // Remembered so the next click knows which feed's rows below the header to clear when
            // that feed had no items of its own.
            preSelectJobTabType = tabBean.type;
            // Card mode only shows the tab bar, since every feed is already in the list. Feed mode
            // loads page 1 of the chosen feed.
            if (isJobType) {
                binding.tabRl.getRoot().setVisibility(View.VISIBLE);
            } else {
                clickTabLoadJobList(tabBean.type);
            }


            //将点击的tab类型移到首位
            {
                // Putting the chosen tab first means the next loadJobData call and the end-of-feed
                // removal both act on it.
                for (int i = 0; i < mLoadJobTabDataList.size(); i++) {

                    if (tabBean.type.equals((mLoadJobTabDataList.get(i).type))) {
                        HomeData.JobTab.TabBean value = mLoadJobTabDataList.get(i);

                        mLoadJobTabDataList.remove(i);
                        mLoadJobTabDataList.add(0, value);
                        LogUtils.v("移除数据类型 ： " + tabBean.type);
                    }

                }

            }

            if (isJobType) {
                // Posted so the full redraw runs after this selection callback has returned.
                new Handler().post(() -> {
                    mJobAdapter.notifyDataSetChanged();
                });


            }


            /**
             * 滑动到指定的列表的tab
             */

            if (datum instanceof HomeData.JobTab.TabBean) {
                if (isJobType) {


                    // The first selection after loadData, which lowers this flag, only raises it
                    // again instead of scrolling.
                    if (!canTabOuterScrollToTop) {
                        canTabOuterScrollToTop = true;
                        return;
                    }

                    // A click while the list is still moving selects the label but does not
                    // scroll.
                    if (!canClick) {
                        return;
                    }
                    LogUtils.v("((HomeData.JobTab.TabBean) data).type : " + tabBean.type);
                    scrollToTabList(tabBean.type);
                }
            }


        });

        // Shows the floating tab bar while the row below the first visible one is a job row or a
        // bottom row, and hides it otherwise. In card mode it also selects the tab that matches
        // that row's feed.
        binding.rl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) binding.rl.getLayoutManager();
                if (null == manager) {
                    return;
                }
                //取第一个可见item的下一个位置
                int position = manager.findFirstVisibleItemPosition() + 1;
                // A list with fewer than two rows has no job rows to track.
                if (mJobAdapter.getData().size() > 1) {
                    Object item = mJobAdapter.getItem(position);
                    // getItem on the adapter is null-safe for an index past the data, so an index
                    // one beyond the end is treated as a non-job row and hides the bar.
                    if ((item instanceof JobBottomBean) || (item instanceof ImmediateJobBean.Items) || (item instanceof JobBean.Items)) {
                        //显示tab
                        if (binding.tabRl.getRoot().getVisibility() != View.VISIBLE) {
                            binding.tabRl.getRoot().setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (binding.tabRl.getRoot().getVisibility() != View.GONE) {
                            binding.tabRl.getRoot().setVisibility(View.GONE);
                        }
                    }
                    // The stored selection is reapplied on every scroll so the highlighted label
                    // does not drift.
                    binding.tabRl.lvJobType.setSelects(new int[]{mTabSelectPos});

                    String tabType = "";
                    if (item instanceof JobBean.Items) {
                        tabType = ((JobBean.Items) item).getItemType();
                    } else if (item instanceof ImmediateJobBean.Items) {
                        tabType = ((ImmediateJobBean.Items) item).getJobInfo().getItemType();
                    }

                    // Only card mode keeps the tab in step with the scroll position. In feed mode
                    // only one feed is in the list.
                    if (isJobType) {
                        setTabIndex(tabType);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tab clicks scroll the list only while it is idle.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    canClick = true;
                } else {
                    canClick = false;
                }
                // After the first scroll-state change, tab-select bus events no longer scroll the
                // list.
                if (!isScrolled)
                    isScrolled = true;
            }
        });


    }

    /**
     * 通知移除tab下方的列表项
     */
    private void iterateBelowTabData() {
        // In feed mode, removes every row after the first JobTab header. In card mode the while
        // loop never runs. For example, with the header at 5 in 12 rows, index 6 is removed six
        // times and rows 6 to 11 are gone.
        List<Object> recordList = mJobAdapter.getData();

        for (int i = 0; i < recordList.size(); i++) {
            if (recordList.get(i) instanceof HomeData.JobTab) {
                LogUtils.v("tab  的数据源 ：位置的序号： " + i + "  总数据大小： " + recordList.size());

                // Nothing follows the header, so there is nothing to remove.
                if ((recordList.size() - i - 1) <= 0) {
                    return;
                }
                LogUtils.v("---deleteCount:---" + (recordList.size() - i));
                while (!isJobType && recordList.size() > i + 1) {
                    mJobAdapter.removeAt(i + 1);
                }
            }
        }
    }

    /**
     * Every feed type that loadJobData has started, in order.
     */
    private List<String> positionType = new ArrayList<>();

    /**
     * 点击tab，加载tab 数据源
     *
     * @param type
     */
    private void clickTabLoadJobList(String type) {
        // Loads page 1 of the chosen feed after a label click in feed mode. The in-flight guards
        // drop a click while that feed is already loading.
        clickPositionTab = true;
        switch (type) {
            default:
                break;
            case "latest":
                LogUtils.d("-最新列表加载的数据源-2018---------最新-----------");

                if (!isLatestJobCurrentIndexLoadFinish) {
                    return;
                }
                LogUtils.d("-最新列表加载的数据源-2032---------最新-----------");
                isLatestJobCurrentIndexLoadFinish = false;
                // Page 1 is requested directly. Since the click reset latestJobIndex to 1, the
                // callback's increment makes the bottom pager continue with page 2.
                mViewModel.getLatestJob(1, latestCount > 0 ? latestCount : 10);
                break;

            case "nearby":
                LogUtils.d("-----------附近---------isNearbyJobCurrentIndexLoadFinish--" + isNearbyJobCurrentIndexLoadFinish);

                if (!isNearbyJobCurrentIndexLoadFinish) {
                    return;
                }
                isNearbyJobCurrentIndexLoadFinish = false;
                // Nearby restarts from page 1 but has to get a location first, prompting when this
                // was a user action.
                nearByJobIndex = 1;

                //定位当前所在城市

                MainActivity mainActivity = (MainActivity) getActivity();
                // With location enabled, the permission prompt appears only when neither coarse
                // nor fine permission is held. A grant starts a type-0 fix, whose observer then
                // loads nearby.
                if (mainActivity.isLocEnable()) {
                    if (!PermissionX.isGranted(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) && (!PermissionX.isGranted(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION))) {
                        PopuViewTips.getInstance(getContext()).showDialog("申请获取位置权限", "选择允许后,你可以完整使用其他与位置相关的功能，获取当前位置相关的推荐功能");

                        PermissionX.init(this).permissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).explainReasonBeforeRequest().onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, "附近职位需要位置信息，请允许获取位置信息", "确定", "取消");
                        }).onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, "需要前往设置打开定位权限", "确定", "取消");
                        }).request((allGranted, grantedList, deniedList) -> {
                            PopuViewTips.getInstance(getContext()).dismissDialog();
                            if (allGranted) {
                                mainActivity.startLoc(0);
                            }
                        });

                    } else {
                        mainActivity.startLoc(0);

                    }
                } else {
                    DialogUtils.INSTANCE.showMessage(getContext(), "提示", "定位已关闭，附近职位需要使用位置信息，请打开定位", "去打开", "取消", () -> {
                        Intent locationIntent = new Intent();
                        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(locationIntent, REQUEST_LOC_SETTING);
                    }, () -> {
                        // Declining the settings prompt posts a blank location to the LatLng
                        // observer.
                        LiveEventBus.get(LatLngBean.class).post(new LatLngBean("", "", 0, ""));
                    });
                }

                break;
            case "interested":
                LogUtils.d("-----------我关注-----------");
                // Interested always reloads its single page; it has no in-flight guard.
                loadInterestJob();
                break;


            case "urgent":
                LogUtils.d("-----------急聘-----------");

                if (!isUrgentJobCurrentIndexLoadFinish) {
                    return;
                }
                isUrgentJobCurrentIndexLoadFinish = false;
                // The callback's increment takes urgentJobIndex, which the click reset to 1, on to
                // page 2.
                mViewModel.getImmediateJob(1, urgentCount > 0 ? urgentCount : 10);
                break;

        }

    }

    /**
     * True for card mode: every feed shows one page and tabs scroll to sections. False for feed
     * mode: one feed is shown at a time and paged at the bottom. It defaults to true and is set by
     * the page-config scan and by setCustomPage.
     */
    boolean isJobType = true;
    /**
     * Raised by the tab-select bus event.
     */
    private boolean isClickJobTab = false;
    /**
     * True only while the list is idle. Tab clicks and label scrolls check it.
     */
    private boolean canClick;
    //上一次选中的tab类型
    private String preSelectJobTabType = "";

    /**
     * lv_job_type
     *
     * @param type
     */
    private void setTabIndex(String type) {
        // Selects the tab for a feed type without setting off a load. In the label bar, the last
        // label with that type is chosen, or 0 if none matches. The TabLayout selects the first
        // tab tagged with the type.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (null != mHomePageData) {
            if (mHomePageData.getIs_open()) {
                List labels = binding.tabRl.lvJobType.getLabels();

                int selectPosition = 0;
                for (int i = 0; i < labels.size(); i++) {
                    HomeData.JobTab.TabBean label = (HomeData.JobTab.TabBean) labels.get(i);

                    if (type.equals((label.type))) {
                        selectPosition = i;
                    }
                }

                // Selection is skipped when the same type is already selected, because setSelects
                // fires the label listener, which would reset and reload the feeds.
                HomeData.JobTab.TabBean selectLabel = (HomeData.JobTab.TabBean) binding.tabRl.lvJobType.getSelectLabelDatas().get(0);

                HomeData.JobTab.TabBean label = (HomeData.JobTab.TabBean) labels.get(selectPosition);
                //不需要重复选，否则会触发 回调
                if (!label.type.equals(selectLabel.type)) {
                    binding.tabRl.lvJobType.setSelects(selectPosition);
                }
                return;
            }
        }

        // Reached only when the custom page is closed or has not loaded yet.
        for (int i = 0; i < binding.tabRl.tab.getTabCount(); i++) {
            if (type.equals(binding.tabRl.tab.getTabAt(i).getTag())) {
                binding.tabRl.tab.getTabAt(i).select();
                break;
            }
        }

    }

    /**
     * 滑动到对应的模块位置
     *
     * @param type
     */
    private void scrollToTabList(String type) {
        // Card mode only: jumps to the recorded start row of the feed, offset by getOffset.
        // canClick is lowered for the jump and raised afterwards.
        LogUtils.v("----------------------1836-------------");
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (!isJobType) {
            return;
        }
        LogUtils.v("----------------------1838-------------");

        canClick = false;
        switch (type) {
            case "latest":
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rl.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(mLatestPos, getOffset(mLatestPos));

                break;
            case "interested":
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) binding.rl.getLayoutManager();
                layoutManager1.scrollToPositionWithOffset(mInterestPos, getOffset(mInterestPos));

                break;
            case "nearby":
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) binding.rl.getLayoutManager();
                layoutManager2.scrollToPositionWithOffset(mNearByPos, getOffset(mNearByPos));

                break;
            case "urgent":
                LinearLayoutManager layoutManager3 = (LinearLayoutManager) binding.rl.getLayoutManager();
                layoutManager3.scrollToPositionWithOffset(mImmediatePos, getOffset(mImmediatePos));
                break;

        }
        canClick = true;

    }

    /**
     * Offset from the top for scrollToPositionWithOffset. It is the floating tab bar's height plus
     * 20dp, minus 35dp when the row before the target is an empty bottom row, or minus 15dp for
     * any other bottom row. For example, at 3x density with a 120px bar and a more-results row:
     * 120 + 60 - 45 = 135px.
     */
    private int getOffset(int targetPosition) {
        int offset = 0;
        // Targets at 0 or 1, or past the end of the list, get no bottom-row adjustment.
        if (mJobAdapter.getData().size() > 1 && targetPosition > 1 && targetPosition < mJobAdapter.getData().size()) {
            Object item = mJobAdapter.getItem(targetPosition - 1);

            if (item instanceof JobBottomBean) {
                JobBottomBean jobBottomBean = (JobBottomBean) item;
                offset = -(jobBottomBean.getType() == 2 ? DensityUtil.dp2px(getContext(), 35) : DensityUtil.dp2px(getContext(), 15));
            }
        }
        return offset + binding.tabRl.getRoot().getMeasuredHeight() + (DensityUtil.dp2px(getContext(), 20));
    }


    /**
     * fromUser marks a user action, which may prompt for permission or open settings. Automatic
     * loads never prompt. They post a blank location when no permission is held.
     */
    public void loadNearByJob(boolean fromUser) {

        // With the map switch off nothing is requested. refresh is raised so the next usable
        // type-0 fix reloads the whole page.
        LogUtils.v("!mConfigBean.isMap_switch()----------- : " + (!mConfigBean.isMap_switch()));
        if (!mConfigBean.isMap_switch()) {
            refresh = true;
            return;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        //用户手动触发的请求才需要提示弹窗跳转
        if (fromUser) {
            // A user action checks that location is enabled and asks for permission when neither
            // coarse nor fine is held. A grant starts a type-0 fix.
            if (mainActivity.isLocEnable()) {
                if (!PermissionX.isGranted(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) && (!PermissionX.isGranted(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION))) {


                    PopuViewTips.getInstance(getContext()).showDialog("申请获取位置权限", "选择允许后,你可以完整使用其他与位置相关的功能，获取当前位置相关的推荐功能");

                    PermissionX.init(this).permissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).explainReasonBeforeRequest().onExplainRequestReason((scope, deniedList) -> {
                        scope.showRequestReasonDialog(deniedList, "附近职位需要位置信息，请允许获取位置信息", "确定", "取消");
                    }).onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "需要前往设置打开定位权限", "确定", "取消");
                    }).request((allGranted, grantedList, deniedList) -> {
                        PopuViewTips.getInstance(getContext()).dismissDialog();
                        if (allGranted) {
                            mainActivity.startLoc(0);
                            // Raising refresh after the grant means the fix reloads the whole page
                            // instead of loading one nearby page.
                            refresh = true;
                        }
                    });
                } else {
                    mainActivity.startLoc(0);
                    refresh = true;
                }
            } else {

                // With location off, the user is offered the location settings under
                // REQUEST_LOC_SETTING. Cancelling posts a blank location.
                DialogUtils.INSTANCE.showMessage(getContext(), "提示", "定位已关闭，附近职位需要使用位置信息，请打开定位", "去打开", "取消", () -> {
                    Intent locationIntent = new Intent();
                    locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(locationIntent, REQUEST_LOC_SETTING);
                }, () -> {
                    LiveEventBus.get(LatLngBean.class).post(new LatLngBean("", "", 0, ""));
                });

            }


        } else {
            // An automatic load never prompts. Without either permission it posts a blank
            // location, so the nearby section still gets an answer and the queue does not stall.
            if ((!PermissionX.isGranted(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) && (!PermissionX.isGranted(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION))) {
                //没有权限就直接跳过，不请求权限
                LogUtils.v("------2199");
                LiveEventBus.get(LatLngBean.class).post(new LatLngBean("", "", 0, ""));

            } else {
                // With permission held, a type-0 fix is started and the LatLng observer requests
                // the next nearby page.
                mainActivity.startLoc(0);
            }
        }


    }

    /**
     * A logged-in user's followed categories are fetched first, and that callback then fetches the
     * jobs. An offline user uses the locally stored subarea ids. With none stored, an empty
     * JobBean is posted so the section shows its empty bottom row.
     */
    public void loadInterestJob() {
        if (isLogin()) {
            mViewModel.getCustomSubarea();
        } else {

            String localSubareaIdsStr = SystemConst.getLocalSubareaIdsStr();
            if (TextUtils.isEmpty(localSubareaIdsStr)) {
                mViewModel.getInterestJobLiveData().postValue(Resource.success(new JobBean()));
            } else {
                mViewModel.getInterestJob(1, interestedCount > 0 ? interestedCount : 10, localSubareaIdsStr, "");
            }
        }
    }

    /**
     * Prevents a second footer in feed mode. onRefresh clears it.
     */
    boolean hasFooter = false;

    /**
     * Adds the legal footer built from the config. In card mode any existing footer is removed
     * first, so it is rebuilt on every call. In feed mode it is added only once per load. Each
     * line shows only when its text is non-empty.
     */
    public void setFooter() {
        LogUtils.v("------------setFooter--------hasFooter  ：--------" + hasFooter);

        // Card mode skips this check, so a repeat call replaces the footer instead of returning.
        if (hasFooter && !isJobType) {
            return;
        }
        if (isJobType) {
            mJobAdapter.removeAllFooterView();
        } else {
            hasFooter = true;
        }


        // This local binding shadows the fragment's binding field for the rest of the method.
        HomeFooterBinding binding = HomeFooterBinding.inflate(getLayoutInflater());

        LogUtils.v("--------------setFooter--------------");

        String copyright = "";
        String securityRecord = "";
        String businessLicense = "";
        String resourceLicense = "";


        if (!TextUtils.isEmpty(mConfigBean.getCopyright()) && (!TextUtils.isEmpty(mConfigBean.getIcp()))) {
            copyright = "版权所有：" + mConfigBean.getCopyright() + "   " + mConfigBean.getIcp();
        }

        securityRecord = mConfigBean.getSite_config_public_security_record();

        if (!TextUtils.isEmpty(securityRecord)) {
            securityRecord = "公网安备 " + securityRecord;
        }


        businessLicense = mConfigBean.getTelecom_business_license();
        if (!TextUtils.isEmpty(businessLicense)) {
            businessLicense = "增值电信经营许可证: " + businessLicense;
        }
        resourceLicense = mConfigBean.getHuman_resource_license();

        if (!TextUtils.isEmpty(resourceLicense)) {
            resourceLicense = "人力资源服务许可证: " + resourceLicense;
        }
        if (!TextUtils.isEmpty(mConfigBean.getApp_filing_code())) {
            binding.llAppIcpNumber.setVisibility(View.VISIBLE);
            binding.tvAppIcpNumber.setText(mConfigBean.getApp_filing_code());
            binding.llAppIcpNumber.setOnClickListener(v -> WebViewActivity.skipTo(mContext, "https://beian.miit.gov.cn", "", true));
        } else {
            binding.llAppIcpNumber.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(copyright)) {
            binding.tvCopyright.setText(copyright);
            binding.tvCopyright.setVisibility(View.VISIBLE);
        } else {
            binding.tvCopyright.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(securityRecord)) {
            binding.tvSecurityRecord.setText(securityRecord);
            binding.tvSecurityRecord.setVisibility(View.VISIBLE);
            binding.ivSecurityRecord.setVisibility(View.VISIBLE);
        } else {
            binding.tvSecurityRecord.setVisibility(View.GONE);
            binding.ivSecurityRecord.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(businessLicense)) {
            binding.tvBusinessLicense.setText(businessLicense);
            binding.tvBusinessLicense.setVisibility(View.VISIBLE);
            // 11 is the length of each licence prefix, including its colon and space, so only the
            // licence number is coloured.
            textViewDiffColorAndClick(binding.tvBusinessLicense, 11);
        } else {
            binding.tvBusinessLicense.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resourceLicense)) {
            binding.tvResourceLicense.setText(resourceLicense);
            binding.tvResourceLicense.setVisibility(View.VISIBLE);
            textViewDiffColorAndClick(binding.tvResourceLicense, 11);
        } else {
            binding.tvResourceLicense.setVisibility(View.GONE);
        }
        // The footer view is inflated fresh on every call.
        mJobAdapter.addFooterView(binding.getRoot());
    }


    /**
     * Colours the text from startIndex to the end and makes the whole view open the site's
     * qualification page. For example, a 20-character text with startIndex 11 has characters 11 to
     * 19 coloured.
     */
    private void textViewDiffColorAndClick(TextView textView, int startIndex) {
        if (null == textView) {
            return;
        }

        if (StringUtils.isEmpty(textView.getText().toString())) {
            return;
        }
        // Text no longer than startIndex is left unchanged and gets no click handler.
        if (textView.getText().toString().length() <= startIndex) {
            return;
        }
        // 构建 ForegroundColorSpan 对象并设置文字部分的颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_0078FF));
        // 创建 SpannableStringBuilder 对象，并将完整文案赋值给它
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        // 使用 setSpan() 方法将 ForegroundColorSpan 应用于需要修改颜色的部分
        builder.setSpan(colorSpan, startIndex, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 将设置好颜色的文本设置到 TextView 中
        textView.setText(builder);
        // The link is built from the stored site url when it is tapped, so a later host update is
        // picked up.
        textView.setOnClickListener(v -> {
            WebViewActivity.skipTo(mContext, SystemConst.getSiteUrl() + "/seekwap/qualification", "", true);
        });
    }

    /**
     * Opens the subarea chooser. A user who is not logged in is first asked whether to log in or
     * edit offline.
     */
    public void chooseSubarea() {

        if (!isLogin()) {
            //提示弹窗
            ConfirmPopupView view = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false).borderRadius(DensityUtil.dp2px(getContext(), 8))
                    .asConfirm("提示", "自定义分类需要登录您的账号", "离线编辑", "登录后编辑", () -> {
                        // The confirm button leads to login under REQUEST_LOGIN_POSITION, and an
                        // OK result there opens the chooser.
                        LoginActivity.skipTo(getActivity(), "", REQUEST_LOGIN_POSITION);
                    }, () -> {
                        // The cancel button opens the chooser without logging in.
                        skipIntentForResult(HomeSubareaChooseActivity.class, REQUEST_SUBAREA);
                    }, false);
            setConfirmPopupView(view);
            view.show();
        } else {
            skipIntentForResult(HomeSubareaChooseActivity.class, REQUEST_SUBAREA);
        }
    }

    /**
     * Only a logged-in person account may set job categories. Anyone else is offered login under
     * REQUEST_LOGIN_JOB_INTENT, and an OK result there reloads the page.
     */
    private void setTargetJob() {
        if (!isLogin() || !isPersonAccount()) {
            DialogUtils.INSTANCE.showMessage(getContext(), "提示", "设置分类需要使用个人用户", "去登录", "取消", () -> {
                LoginActivity.skipTo(getActivity(), "", REQUEST_LOGIN_JOB_INTENT);
            });
        } else {
            // The chooser starts from the resume's current subareas and categories and returns
            // under REQUEST_JOB_INTENT.
            MultiChooseActivity.skipTo(getActivity(), 1, mResumeBean.getInfo_subarea(), mResumeBean.getInfo_category(), REQUEST_JOB_INTENT);
        }
    }

    /**
     * Hides the bottom tip for anyone who is not a logged-in person account; otherwise the resume
     * is fetched again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLogin() || !isPersonAccount()) {
            binding.bottomTips.csl.setVisibility(View.GONE);

        } else {
            // While a job-intent change is pending, the change callback fetches the resume
            // instead.
            if (!isUpdateTabJob)
                mViewModel.getResume();
        }
    }

    /**
     * Starts the load chain with getConfig. Each step's callback requests the next step:
     * dictionary, page config, switches.
     */
    @Override
    protected void loadData() {
        showLoading();
        // Lowered so the first label selection during the new load does not scroll the list.
        canTabOuterScrollToTop = false;
        mViewModel.getConfig();
    }

    /**
     * Resets paging and feed state, rebuilds the adapter and reloads everything. The bus observers
     * and scroll tracking from setListener are kept.
     */
    @Override
    public void onRefresh() {
        isSwipeRefresh = false;
        latestJobIndex = 1;
        urgentJobIndex = 1;
        nearByJobIndex = 1;
        hasFooter = false;

        // Clearing the previous tab type stops the first label click after a reload from clearing
        // rows under the header.
        preSelectJobTabType = "";

        setListLayout();
        loadData();

    }


    @Override
    public void onDestroy() {
        // A dialog still showing when the fragment goes away is dismissed here so it does not
        // outlive its window, and its countdown stops with it.
        if (mAdDialog != null && mAdDialog.isShowing()) {
            mAdDialog.dismiss();
        }
        if (mAdTimer != null) {
            mAdTimer.cancel();
        }

        // Dismissal and timer cancellation come first, while the fragment's window is still in
        // place.
        super.onDestroy();
    }
}
