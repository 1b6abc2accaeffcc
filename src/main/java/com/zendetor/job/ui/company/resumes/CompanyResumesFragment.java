/*
 * Shows a paged, pull-to-refresh list of job-seeker resumes for a company user. The list is
 * filtered by site, area, job intent, experience, a group of extra codes and a search keyword, all
 * held in this fragment's fields. A refresh resets the page to 1 and requests the config; the
 * config observer requests the dictionary, and the dictionary observer resolves the site and
 * requests resumes. Load-more skips that chain. Filter screens return through onActivityResult,
 * and every site switch posts a SiteChangeEvent that resets all filters before reloading.
 */
package com.zendetor.job.ui.company.resumes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.ChangeSiteNameEvent;
import com.zendetor.job.bean.CompanyBean;
import com.zendetor.job.bean.CompanyInfoBean;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.LatLngBean;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.bean.SiteChangeEvent;
import com.zendetor.job.bean.SwitchBean;
import com.zendetor.job.bean.event.ResumeMatchEvent;
import com.zendetor.job.databinding.FragmentCompanyResumesBinding;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.company.resumes.details.CompanyResumeDetailActivity;
import com.zendetor.job.ui.company.select.CompanyLabelFilterActivity;
import com.zendetor.job.ui.my.person.myresume.MyResumeActivity;
import com.zendetor.job.ui.person.select.JobRegionSelectActivity;
import com.zendetor.job.ui.person.select.MultiChooseActivity;
import com.zendetor.job.ui.person.select.MultiLabelActivity;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.PopuViewTips;
import com.zendetor.job.utils.http.HttpUtils;
import com.zendetor.job.utils.http.OnGetSiteHostListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the swipe-refresh and adapter load-more callbacks. mPageIndex changes only in
 * onRefresh, onLoadMore and the resumes error handler in initData.
 */
public class CompanyResumesFragment extends BaseFragment<MainViewModel, FragmentCompanyResumesBinding> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "CompanyResumesFragment";

    /**
     * Request codes for the screens started from the filter bar and the list; onActivityResult
     * matches on these to decide which fields the returned extras fill.
     */
    public static final int REQUEST_AREA = 1;
    public static final int REQUEST_SUBAREA = 2;
    public static final int REQUEST_EXP = 3;
    public static final int REQUEST_MORE = 4;
    public static final int REQUEST_RESUME_DETAIL = 5;
    public static final int REQUEST_MY_RESUME = 6;

    /**
     * Latest config handed to the config observer, replaced on every successful config load.
     */
    ConfigBean mConfigBean;
    /**
     * List adapter; its binder for ResumesBean.Items is chosen once in initData from the
     * configured list style.
     */
    BinderAdapter mBinderAdapter;
    /**
     * 页码
     */
    int mPageIndex = 1;

    /**
     * 每页大小
     */
    int mPageSize = 20;


    /**
     * 站点
     */
    private String mSiteId = "";
    /**
     * 区域
     */
    private String mJobAreaCode = "";
    /**
     * Text shown on the area filter; when sites are enabled it keeps only the part of the picked
     * name after the first hyphen.
     */
    private String mJobAreaLabel = "";

    /**
     * 意向
     */
    public String mJobSubareaLeftId = "";
    /**
     * Right-side id for the intent picker; a resume match fills it with the negated left id, so
     * subarea 12 gives left "12" and right "-12".
     */
    public String mJobSubareaRightId = "";
    /**
     * Intent label; setFilter treats both an empty label and the default title "求职意向" as no
     * selection.
     */
    public String mJobSubareaLabel = "";

    /**
     * 工作经验
     */
    private String mExpIds = "-1";
    /**
     * Experience label; the paired mExpIds uses "-1" rather than an empty string for no experience
     * filter, and both the site reset and a matched work_exp of 0 restore that value.
     */
    private String mExpName = "";
    /**
     * Age code for the extra filters; this code and the codes below default to "0", which the site
     * reset restores.
     */
    private String mAgeCode = "0";
    /**
     * 学历id
     */
    private String mEduCode = "0";
    /**
     * 头像id
     */
    private String mPhotoCode = "0";
    /**
     * 性别id
     */
    private String mGenderCode = "0";
    /**
     * 即时id
     */
    private String mInstantCode = "0";
    /**
     * 工作性质id
     */
    private String mWorkTypeCode = "0";
    /**
     * Search keyword; it stays null until the search field changes or a site reset empties it, and
     * is passed unchanged to the resume request.
     */
    private String mKeyWord;

    /**
     * 站点数据
     */
    private DictBean mDictBean;
    /**
     * 用来定位筛选站点城市所在下标
     */
    private int mCityIndex;
    /**
     * The site shown in the header: set when the dictionary resolves it and when one is picked by hand.
     */
    String mCurrentCityName = "";

    @Override
    protected FragmentCompanyResumesBinding getViewBinding() {
        // Inflates the binding from the fragment's own layout inflater without a parent view.
        return FragmentCompanyResumesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mSwipeRefreshLayout is not declared in this class; the observers below and setListener
        // both rely on it being assigned here.
        mSwipeRefreshLayout = binding.srl;
        // Hides the tappable search label and shows an editable field, so keywords are typed in
        // the title bar.
        binding.titleCompanyResumes.search.tvSearch.setVisibility(View.GONE);
        binding.titleCompanyResumes.search.etSearch.setVisibility(View.VISIBLE);
        binding.titleCompanyResumes.search.etSearch.setHint("搜索简历");

        binding.titleCompanyResumes.tvChange.setText("我要求职");
        //切角色图标颜色
        MyThemeUtils.setImageViewColor(binding.titleCompanyResumes.ivChange);
        MyThemeUtils.setTextViewColor(binding.titleCompanyResumes.tvChange);
        // Loads the role-switch icon after its tint is set by MyThemeUtils above.
        Glide.with(this).load(R.drawable.resuem_job).into(binding.titleCompanyResumes.ivChange);

        /*
         * 根据管理后台 简历列表样式设置 显示列表方案
         * */
        int resumeListStyle;
        ConfigBean configBean = SystemConst.getConfig();
        // The style comes from the admin layout config; a missing layout block or a style of 0
        // falls back to style 1.
        if (configBean.getSystem_app_layout() != null && configBean.getSystem_app_layout().getResume_list_style() != 0) {
            resumeListStyle = configBean.getSystem_app_layout().getResume_list_style();
        } else {
            resumeListStyle = 1;
        }

        mBinderAdapter = new BinderAdapter();
        // Only styles 1 to 3 register a binder; any other value leaves ResumesBean.Items without
        // one.
        switch (resumeListStyle) {
            case 1:
                mBinderAdapter.addItemBinder(ResumesBean.Items.class, new ResumesBinder());
                break;
            case 2:
                mBinderAdapter.addItemBinder(ResumesBean.Items.class, new ResumesBinder2());
                break;
            case 3:
                mBinderAdapter.addItemBinder(ResumesBean.Items.class, new ResumesBinder3());
                break;
        }

        binding.rl.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rl.setAdapter(mBinderAdapter);


        // Empty names make each filter show its default title and normal arrow, so the bar starts
        // unselected.
        setFilter(0, "");
        setFilter(1, "");
        setFilter(2, "");
        setFilter(3, "");


        // Site change handler. It returns every filter and the keyword to their defaults and
        // clears the search text, so no choice made under the old site reaches the new site's
        // request.
        LiveEventBus.get(SiteChangeEvent.class).observe(this, event -> {
            mSiteId = "";
            mJobAreaCode = "";
            mJobAreaLabel = "";
            mJobSubareaLeftId = "";
            mJobSubareaRightId = "";
            mJobSubareaLabel = "";
            mExpIds = "-1";
            mExpName = "";
            mAgeCode = "0";
            mEduCode = "0";
            mPhotoCode = "0";
            mGenderCode = "0";
            mInstantCode = "0";
            mWorkTypeCode = "0";
            mKeyWord = "";
            binding.titleCompanyResumes.search.etSearch.setText("");

            // Relabels all four filters to match the values just reset.
            setFilter(0, "");
            setFilter(1, "");
            setFilter(2, "");
            setFilter(3, "");

            // A change caused by a resume match applies that match's filters, which end with their
            // own onRefresh; any other change reloads with the defaults.
            if (event.resumeMatchEvent != null) {
                setResumeMatchEventData(event.resumeMatchEvent);
            } else {
                onRefresh();
            }

            //切换站点之后重新开启定位
            ((MainActivity) getActivity()).startLoc(4);
        });

        // First link of the load chain: a fresh config is stored globally, then the dictionary is
        // requested.
        mViewModel.getConfigLiveData().observe(this, resource -> resource.handler(new OnCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean data) {
                SystemConst.setConfig(data);
                mConfigBean = data;
                mViewModel.getDict();
            }
        }));

        // Looks up the share host once during setup; the result only affects the stored site URL.
        HttpUtils.getSiteHost(new OnGetSiteHostListener() {
            @Override
            public void onSiteHost(String siteName, String host) {
                // The toast appears only when neither a stored site URL nor a new host exists.
                // Otherwise a new host is stored, and an empty one keeps the stored URL.
                if (TextUtils.isEmpty(SystemConst.getSiteUrl()) && TextUtils.isEmpty(host)) {
                    ToastUtils.showShort("获取域名配置失败，分享链接可能失效");
                    return;
                }
                if (!TextUtils.isEmpty(host)) {
                    SystemConst.setSiteUrl(host);
                }
            }
        });

        // Resume-match handler. When the match names a site other than the stored one, it switches
        // site first, so the match filters apply under that site.
        LiveEventBus.get(ResumeMatchEvent.class).observe(this, resumeMatchEvent -> {
            Integer site_id = resumeMatchEvent.site_id;
            int siteId = SystemConst.getSiteId();
            LogUtils.v("siteInfo : ----------------206");
            // A null site_id, or one equal to the stored id, skips the switch. The lookup below
            // reads mDictBean, so the dictionary must already be loaded.
            if (site_id != null && siteId != site_id) {
                //获取到匹配简历的site_id
                DictBean.SITELIST siteInfo = null;
                for (DictBean.SITELIST sitelist : mDictBean.getSITE_LIST()) {
                    if (sitelist.getId() == site_id) {
                        siteInfo = sitelist;
                        break;
                    }
                }

                LogUtils.v("siteInfo : " + (siteInfo != null ? siteInfo.getName() : null));

                // For a known site, it stores the site, updates the header and posts a
                // SiteChangeEvent carrying the match; that handler resets the filters and then
                // applies this match. An unknown site id applies the filters under the current
                // site.
                if (siteInfo != null) {
                    SystemConst.setSiteId(siteInfo.getId());
                    //刷新标题的城市名
                    binding.titleCompanyResumes.tvCity.setText(siteInfo.getName());
                    final SiteChangeEvent siteChangeEvent = new SiteChangeEvent();
                    siteChangeEvent.resumeMatchEvent = resumeMatchEvent;
                    //刷新标题的城市名之后再刷新列表
                    LiveEventBus.get(SiteChangeEvent.class).post(siteChangeEvent);
                } else {
                    setResumeMatchEventData(resumeMatchEvent);
                }
            } else {
                setResumeMatchEventData(resumeMatchEvent);
            }
        });

        mViewModel.getResumesLiveData().observe(this, resource -> resource.handler(new OnCallback<ResumesBean>() {
            @Override
            public void onSuccess(ResumesBean data) {
                // Stops both the pull-to-refresh spinner and the load-more footer before the data
                // is applied.
                mSwipeRefreshLayout.setRefreshing(false);
                mBinderAdapter.getLoadMoreModule().loadMoreComplete();
                // Page 1 replaces the list and later pages append, so a refresh never mixes new
                // results with rows loaded under earlier filters.
                if (data.getPage().getPageIndex() == 1) {
                    mBinderAdapter.setList(data.getDataList());
                } else {
                    mBinderAdapter.addData(data.getDataList());
                }

                //返回数量少于请求数量的时候加载完毕
                if (data.getDataList().size() < mPageSize) {
                    if (mSwipeRefreshLayout != null) {
                        mBinderAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(String errorMessage, Throwable throwable) {
                // Rolls back the increment made by onLoadMore, so the next load-more asks for the
                // same page again. For example, a failed page 3 leaves the index at 2, and the
                // retry requests 3; page 1 stays 1.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                mBinderAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onCompleted() {
                // Closes the loading indicator opened at the end of initData.
                cancelLoading();
            }
        }));

        /*
         * 字典
         * */
        mViewModel.getDictBeanLiveData().observe(this, resource -> resource.handler(new OnCallback<DictBean>() {
            @Override
            public void onSuccess(DictBean data) {
                // Dictionary observer, the step after config. It stores the dictionary globally,
                // decides which site the header shows and then loads resumes.
                SystemConst.setDict(data);
                mDictBean = data;
                List<DictBean.SITELIST> siteList = mDictBean.getSITE_LIST();
                //判断是否分站点
                if (siteList != null && siteList.size() > 0) {
                    binding.titleCompanyResumes.cslCity.setVisibility(View.VISIBLE);
                    //获取 本地存储的分站id
                    int siteId = SystemConst.getSiteId();
                    // A stored site id of 0 means none is chosen, so the first listed site is
                    // stored and shown.
                    if (siteId == 0) {
                        SystemConst.setSiteId(siteList.get(0).getId());
                        binding.titleCompanyResumes.tvCity.setText(siteList.get(0).getName());
                    } else {
                        // Records the matching site's name and its list index; the site picker
                        // opens at that index.
                        for (int i = 0; i < siteList.size(); i++) {
                            if (siteList.get(i).getId() == siteId) {
                                binding.titleCompanyResumes.tvCity.setText(siteList.get(i).getName());
                                mCityIndex = i;
                            }
                        }
                        //未匹配到本地站点时默认选中第一个站点
                        if (TextUtils.isEmpty(binding.titleCompanyResumes.tvCity.getText().toString())) {
                            SystemConst.setSiteId(mDictBean.getSITE_LIST().get(0).getId());
                            binding.titleCompanyResumes.tvCity.setText(mDictBean.getSITE_LIST().get(0).getName());
                        }
                    }
                    // Keeps mCurrentCityName in step with the header, because the location prompt
                    // compares against it.
                    mCurrentCityName = binding.titleCompanyResumes.tvCity.getText().toString();
                } else {
                    binding.titleCompanyResumes.cslCity.setVisibility(View.GONE);
                    //关闭分站点，站点id置空
                    SystemConst.setSiteId(0);
                }
                binding.titleCompanyResumes.cslSearchTitle.setVisibility(View.VISIBLE);
                // Last step of the refresh chain, so every refresh reloads config and dictionary
                // before the list.
                getResumes();
            }
        }));

        /*
         * 切角色
         * */
        mViewModel.getSwitchLiveData().observe(this, resource -> resource.handler(new OnCallback<SwitchBean>() {
            @Override
            public void onSuccess(SwitchBean data) {
                // Stores the switch type that matches the account kind SystemConst reports right
                // now.
                SystemConst.SWITCH_TYPE switchType = SystemConst.isCompanyAccount() ? SystemConst.SWITCH_COMPANY_TYPE : SystemConst.SWITCH_PERSON_TYPE;
                SystemConst.setDynamicConfig(SystemConst.SWITCH_TYPE_KEY, switchType);
            }

            @Override
            public void onFailed(String message, Integer code) {
                super.onFailed(message, code);
                // Only code 201 shows a toast; other failure codes get the base handling alone.
                if (code == 201) {
                    ToastUtils.showShort("切角色失败");
                }
            }
        }));

        /*
         * 我的公司信息
         * */
        mViewModel.getMyCompanyLiveData().observe(this, resource -> resource.handler(new OnCallback<CompanyBean>() {
            @Override
            public void onSuccess(CompanyBean data) {
                // Keeps the company profile globally for other screens to read.
                SystemConst.setCompanyBean(data);
            }
        }));

        /*
         * 企业信息
         * */
        mViewModel.getCompanyInfoLiveData().observe(this, resource -> resource.handler(new OnCallback<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean data) {

            }

            @Override
            public void onError(String errorMessage, Throwable throwable) {
                // Company-info failures surface as a toast showing the raw error message.
                ToastUtils.showShort("error  : " + errorMessage);
            }
        }));

        // Company info and switch-state requests run only for company accounts. The config request
        // below runs for every account and starts the resume load chain.
        if (isCompanyAccount()) {
            mViewModel.getMyCompany();
            mViewModel.getCompanyInfo();
            mViewModel.getSwitch();
        }
        mViewModel.getConfig();
        // The loading indicator stays up until the resumes observer reports completion.
        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results can arrive after the view is destroyed; with no binding there is nothing to
        // relabel or reload.
        if (binding == null) {
            return;
        }

        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK) {
            // With sites, the multi-choose screen returns site ids as left ids and area codes as
            // right ids. The label drops everything up to the first hyphen, so a name of "A-B"
            // shows "B".
            if (SystemConst.isHasSite()) {
                mSiteId = data.getExtras().getString("selectLeftIds");
                mJobAreaCode = data.getExtras().getString("selectRightIds");
                String selectRightNames = data.getExtras().getString("selectRightNames");
                mJobAreaLabel = selectRightNames;
                if (selectRightNames.contains("-")) {
                    mJobAreaLabel = selectRightNames.substring(selectRightNames.indexOf("-") + 1);
                }
            } else {
                // Without sites, the region picker returns a single area value and its label.
                mJobAreaCode = data.getExtras().getString("jobAreaValue");
                mJobAreaLabel = data.getExtras().getString("jobAreaLabel");
            }
            setFilter(0, mJobAreaLabel);
            onRefresh();
        }

        if (requestCode == REQUEST_SUBAREA && resultCode == Activity.RESULT_OK) {
            // Intent result: both id sides and the right-side names come back, and the names
            // become the filter label.
            mJobSubareaLeftId = data.getExtras().getString("selectLeftIds");
            mJobSubareaRightId = data.getExtras().getString("selectRightIds");

            mJobSubareaLabel = data.getExtras().getString("selectRightNames");
            setFilter(1, mJobSubareaLabel);
            onRefresh();
        }

        if (requestCode == REQUEST_EXP && resultCode == Activity.RESULT_OK) {
            // Experience result: the picked id replaces the "-1" default and its name labels the
            // filter.
            mExpIds = data.getStringExtra("id");
            mExpName = data.getStringExtra("name");
            setFilter(2, mExpName);
            onRefresh();
        }

        if (requestCode == REQUEST_MORE && resultCode == Activity.RESULT_OK) {
            // The extra-filter screen returns all six codes together, and each one replaces the
            // current value.
            mAgeCode = data.getExtras().getString("age");
            mEduCode = data.getExtras().getString("edu");
            mPhotoCode = data.getExtras().getString("photo");
            mGenderCode = data.getExtras().getString("gender");
            mInstantCode = data.getExtras().getString("instant");
            mWorkTypeCode = data.getExtras().getString("workType");
            // The label reverts to its default only when every returned code is empty or null; any
            // non-empty code, "0" included, shows "更多".
            if (TextUtils.isEmpty(mAgeCode) && TextUtils.isEmpty(mEduCode) && TextUtils.isEmpty(mPhotoCode) && TextUtils.isEmpty(mGenderCode) && TextUtils.isEmpty(mInstantCode) && TextUtils.isEmpty(mWorkTypeCode)) {
                setFilter(3, "");
            } else {
                setFilter(3, "更多");
            }
            onRefresh();
        }

        /*
         * 从简历详情返回后刷新列表
         * */
        if (requestCode == REQUEST_RESUME_DETAIL && resultCode == Activity.RESULT_OK) {
            // Returning from a resume detail reloads from page 1 so the list reflects any change
            // made there.
            onRefresh();
        }

        /*
         * 从我的简历返回后刷新列表
         * */
        if (requestCode == REQUEST_MY_RESUME && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh calls onRefresh, which restarts the whole config, dictionary and resumes
        // chain.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mBinderAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Reaching the list end calls onLoadMore, which requests the next page directly.
        mBinderAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        /*
         * 分站
         * */
        binding.titleCompanyResumes.cslCity.setOnClickListener(view -> {
            hideSoft(view);
            // Site picker over the dictionary's site list, opened at mCityIndex. Picking stores
            // the site, updates the header and mCurrentCityName, then posts a SiteChangeEvent so
            // the filters reset and the list reloads.
            OptionPicker picker = getOptionPicker("选择分站");
            picker.setOnOptionPickedListener((position, item) -> {
                DictBean.SITELIST siteListBean = (DictBean.SITELIST) item;
                SystemConst.setSiteId(siteListBean.getId());
                binding.titleCompanyResumes.tvCity.setText(siteListBean.getName());
                mCurrentCityName = siteListBean.getName();
                LiveEventBus.get(SiteChangeEvent.class).post(new SiteChangeEvent());
            });
            picker.setData(mDictBean.getSITE_LIST());
            picker.setDefaultPosition(mCityIndex);
            picker.show();
        });

        // Typing only updates mKeyWord; the list reloads on the keyboard search action or on any
        // later refresh, which then sends the latest text.
        binding.titleCompanyResumes.search.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyWord = getStringByUI(binding.titleCompanyResumes.search.etSearch);
            }
        });
        binding.titleCompanyResumes.search.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mKeyWord = getStringByUI(binding.titleCompanyResumes.search.etSearch);
                onRefresh();
            }
            // Returning false leaves the editor action to its default handling.
            return false;
        });

        binding.rl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change drops search focus and hides the keyboard.
                hideSoft(binding.rl);
            }
        });

        /*
         * 切换角色
         * */
        binding.titleCompanyResumes.cslChange.setOnClickListener(view -> {
            hideSoft(view);
            // Switches the app to the job-seeker mode of MainActivity.
            MainActivity.skipTo(getContext(), "", MainActivity.MODE_PERSON);
        });

        /*
         * 区域
         * */
        binding.resumeArea.cslFilter.setOnClickListener(view -> {
            hideSoft(view);
            // With sites, the two-level site and area chooser opens with the current picks.
            // Without sites, the region picker is started from this fragment with the current area
            // code.
            if (SystemConst.isHasSite()) {
                MultiChooseActivity.skipTo(getActivity(), 8, mSiteId, mJobAreaCode, REQUEST_AREA);
            } else {
                JobRegionSelectActivity.skipTo(this, String.valueOf(mJobAreaCode), REQUEST_AREA);
            }
        });

        /*
         * 求职意向
         * */
        binding.resumeIntent.cslFilter.setOnClickListener(view -> {
            hideSoft(view);
            //未选择时传0
            String leftId = TextUtils.isEmpty(mJobSubareaLeftId) ? "0" : mJobSubareaLeftId;
            String rightId = TextUtils.isEmpty(mJobSubareaRightId) ? "0" : mJobSubareaRightId;
            MultiChooseActivity.skipTo(getActivity(), 5, leftId, rightId, REQUEST_SUBAREA);
        });

        /*
         * 工作经验
         * */
        binding.resumeExp.cslFilter.setOnClickListener(view -> {
            hideSoft(view);
            // Opens the experience picker with the current ids, so earlier picks appear selected.
            CompanyLabelFilterActivity.skipTo(getActivity(), CompanyLabelFilterActivity.TYPE_EXPERIENCE, mExpIds, REQUEST_EXP);
        });

        /*
         * 更多
         * */
        binding.resumeMore.cslFilter.setOnClickListener(view -> {
            hideSoft(view);
            // Passes all six extra-filter codes, so the screen opens showing the current choices.
            MultiLabelActivity.skipToCompany(getActivity(), mAgeCode, mEduCode, mPhotoCode, mGenderCode, mInstantCode, mWorkTypeCode, REQUEST_MORE);
        });

        /*
         * 点击item
         * */
        mBinderAdapter.setOnItemClickListener((adapter, view, position) -> {
            hideSoft(view);
            ResumesBean.Items item = (ResumesBean.Items) adapter.getItem(position);
            // A logged-in person account whose user id equals the item's id opens the personal
            // resume screen. Every other case opens the company detail screen for that id.
            if (isLogin() && isPersonAccount() && String.valueOf(item.getId()).equals(SystemConst.getUserId())) {
                //查看自己的简历
                MyResumeActivity.skipTo(this, REQUEST_MY_RESUME);
            } else {
                CompanyResumeDetailActivity.skipTo(getActivity(), String.valueOf(item.getId()), 1, false, REQUEST_RESUME_DETAIL);
            }
        });

        LiveEventBus.get(LatLngBean.class).observe(this, latLngBean -> {
            // Keeps the latest location; the site-offer handler below cannot run without it.
            mLatLngBean = latLngBean;
            LogUtils.v("mLatLngBean.isNormal() : " + mLatLngBean.getLat() + "     " + mLatLngBean.getLng());
            LogUtils.v("mLatLngBean.getType() : " + mLatLngBean.getType());
        });

        /*
         * 定位到新坐标  显示是否切换站点
         * */
        LiveEventBus.get(ChangeSiteNameEvent.class).observe(this, changeSiteNameEvent -> {
            LogUtils.v("mLatLngBean.getCity493 -------------229 " + mLatLngBean);
            // Without a location there is no city to compare, so no site is offered.
            if (mLatLngBean == null) {
                LogUtils.v("mLatLngBean.getCity() -------------229 " + mLatLngBean);
                return;
            }
            List<DictBean.SITELIST> sitelist = mDictBean.getSITE_LIST();
            DictBean.SITELIST matchedSite = null;
            boolean locAddressInSiteList = false;
            // A site matches when its name and the located city contain one another in either
            // direction. The loop never breaks, so the last match in list order is the one
            // offered.
            for (DictBean.SITELIST site : sitelist) {
                com.blankj.utilcode.util.LogUtils.v("sitelist.getName() : " + site.getName());
                if (mLatLngBean.getCity().contains(site.getName()) || site.getName().contains(mLatLngBean.getCity())) {
                    matchedSite = site;
                    locAddressInSiteList = true;
                }
            }

            LogUtils.v("mLatLngBean.getCity() -------locAddressInSiteList------ " + locAddressInSiteList);
            // A located city with no matching site produces no prompt.
            if (!locAddressInSiteList) {
                LogUtils.v("mLatLngBean.getCity() -------------229 " + mLatLngBean);
                LogUtils.v("定位的位置不在站点列表中");
                return;
            }

            final DictBean.SITELIST offeredSite = matchedSite;
            // After a one-second delay, the located city is compared with the header site's name
            // to decide whether to offer the switch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.v("mLatLngBean.getCity() ----mLatLngBean.getCity()---------518 " + mLatLngBean.getCity());
                    LogUtils.v("mLatLngBean.getCity() ----mCurrentCityName---------518 " + mCurrentCityName);
                    if (mLatLngBean.getCity() == mCurrentCityName) {
                        LogUtils.v("mLatLngBean.getCity() -------------518 " + mLatLngBean);
                        showChangeSitePop(offeredSite);
                        return;
                    }
                    // No prompt if either city name contains the other.
                    if (mLatLngBean.getCity().contains(mCurrentCityName) || mCurrentCityName.contains(mLatLngBean.getCity())) {
                        return;
                    }
                    LogUtils.v("mLatLngBean.getCity() -------------523 " + mLatLngBean);
                    showChangeSitePop(offeredSite);
                }
            }, 1000);
        });
    }

    /**
     * 展示切换站点的popu
     *
     * @param site 要切换到的站点数据
     */
    final void showChangeSitePop(DictBean.SITELIST site) {
        // Uses the shared PopuViewTips instance; the confirm callback dismisses that same instance
        // and posts a SiteChangeEvent, giving the same reset and reload as a manual pick.
        PopuViewTips.getInstance(getContext()).showDialog("", "您当前定位是  " + mLatLngBean.getCity(), 160, R.layout.layout_change_site, new PopuViewTips.ChangeSiteListener() {
            @Override
            public void changeSite() {

                // Stores the new site id, closes the dialog and reloads for the site.
                SystemConst.setSiteId(site.getId());
                PopuViewTips.getInstance(getContext()).dismissDialog();
                LiveEventBus.get(SiteChangeEvent.class).post(new SiteChangeEvent());
            }
        });
    }

    /**
     * Latest location from LatLngBean events; null until the first event arrives.
     */
    LatLngBean mLatLngBean;

    /**
     * @param position 0: 区域
     *                 1：求职意向
     *                 2：工作经验
     *                 3：更多筛选
     * @param name     显示的文字
     */
    public void setFilter(int position, String name) {
        // Event observers are tied to the fragment rather than its view, so a call with no binding
        // is ignored.
        if (binding == null) {
            return;
        }
        // Positions outside 0 to 3 change nothing.
        switch (position) {
            case 0:
                setFilterSelect(!TextUtils.isEmpty(name), binding.resumeArea.tvName, "求职区域", name, binding.resumeArea.ivDown);
                break;
            case 1:
                // For intent, the default title itself also counts as no selection.
                setFilterSelect(!TextUtils.isEmpty(name) && !name.equals("求职意向"), binding.resumeIntent.tvName, "求职意向", name, binding.resumeIntent.ivDown);
                break;
            case 2:
                setFilterSelect(!TextUtils.isEmpty(name), binding.resumeExp.tvName, "工作经验", name, binding.resumeExp.ivDown);
                break;
            case 3:
                setFilterSelect(!TextUtils.isEmpty(name), binding.resumeMore.tvName, "更多", name, binding.resumeMore.ivDown);
                break;
        }

    }

    /**
     * 设置菜单是否被选中
     *
     * @param isSelect      是否选中
     * @param tv            菜单TextView
     * @param describeText  描述文字
     * @param selectionText 选择展示的文字
     * @param img           后面箭头的控件
     */
    private void setFilterSelect(boolean isSelect, TextView tv, String describeText, String selectionText, ImageView img) {
        // A selected filter shows the picked text in the theme color with a tinted select arrow;
        // otherwise the default title returns in gray with the normal, untinted arrow.
        if (isSelect) {
            tv.setText(selectionText);
            tv.setTextColor(MyThemeUtils.mMainColorInt);
            Glide.with(getContext()).load(R.drawable.down_select).into(img);
            MyThemeUtils.setImageViewColor(img);
        } else {
            tv.setText(describeText);
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            Glide.with(getContext()).load(R.drawable.down_normal).into(img);
            MyThemeUtils.setImageViewColorClear(img);
        }
    }

    public void hideSoft(View view) {
        // Acts only while the search field has focus; it clears that focus and hides the keyboard
        // through the given view.
        if (binding.titleCompanyResumes.search.etSearch.hasFocus()) {
            binding.titleCompanyResumes.search.etSearch.clearFocus();
            KeyboardUtils.hideSoftInput(view);
        }
    }

    /**
     * 将简历匹配数据设置为筛选条件并刷新列表
     */
    private void setResumeMatchEventData(ResumeMatchEvent resumeMatchEvent) {
        // Each match field either sets its filter and label or resets them to the empty default.
        // mSiteId and the age, photo, gender, instant and work-type codes keep their current
        // values.
        if (resumeMatchEvent.regions != null) {
            mJobAreaCode = String.valueOf(resumeMatchEvent.regions);
            mJobAreaLabel = resumeMatchEvent.regions_value;
            setFilter(0, mJobAreaLabel);
        } else {
            mJobAreaCode = "";
            mJobAreaLabel = "";
            setFilter(0, "");
        }

        if (resumeMatchEvent.info_subarea != null) {
            mJobSubareaLeftId = String.valueOf(resumeMatchEvent.info_subarea);
            // The right-side id is the negated left id, so subarea 12 gives right id "-12".
            mJobSubareaRightId = String.valueOf(-resumeMatchEvent.info_subarea);
            mJobSubareaLabel = resumeMatchEvent.info_subarea_value;
            setFilter(1, mJobSubareaLabel);

        } else {
            mJobSubareaLeftId = "";
            mJobSubareaRightId = "";
            mJobSubareaLabel = "";
            setFilter(1, "");
        }
        if (resumeMatchEvent.work_exp != null) {
            // A work_exp of 0 maps to "-1", the value that means no experience filter.
            mExpIds = resumeMatchEvent.work_exp == 0 ? "-1" : String.valueOf(resumeMatchEvent.work_exp);
            mExpName = resumeMatchEvent.work_exp_value;
            setFilter(2, mExpName);
        } else {
            mExpIds = "-1";
            mExpName = "";
            setFilter(2, "");

        }

        // Education is the only extra filter a match sets, and it alone decides whether "更多"
        // shows, even when other extra codes are set.
        if (resumeMatchEvent.edu != null) {
            mEduCode = String.valueOf(resumeMatchEvent.edu);
            setFilter(3, "更多");
        } else {
            mEduCode = "0";
            setFilter(3, "");
        }
        // Reloads from page 1 through the config chain with the filters just applied.
        onRefresh();
    }


    public void getResumes() {
        // Sends every filter field as it stands, with the current page. onLoadMore calls this
        // directly, while refreshes reach it through the config and dictionary observers.
        mViewModel.getResumes(mPageIndex, mPageSize, mSiteId, mJobAreaCode, mJobSubareaLeftId, mJobSubareaRightId, mExpIds, mAgeCode, mEduCode, mPhotoCode, mGenderCode, mInstantCode, mWorkTypeCode, mKeyWord);
    }


    @Override
    protected void loadData() {

    }

    List<Integer> mHasBeenShownList = new ArrayList<>();

    @Override
    public void onRefresh() {
        // Restarts at page 1 and reruns the chain from config, so the dictionary and site are
        // resolved again before resumes load.
        mHasBeenShownList.clear();
        mPageIndex = 1;
        mViewModel.getConfig();
    }


    @Override
    public void onLoadMore() {
        // Requests the next page with the current filters; if it fails, the error handler rolls
        // the index back.
        mPageIndex++;
        getResumes();
    }
}
