package com.zendetor.job.ui.person.job.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.gson.factory.GsonFactory;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.FragmentJobBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;
import com.zendetor.job.ui.person.select.JobRegionSelectActivity;
import com.zendetor.job.utils.click.ClickUtils;

import java.util.List;

/**
 * The job list: the site's jobs for its filters (the search's keyword, position, work type or
 * fresh graduates from its arguments, and the work area picked on the bar), in the rows of the home
 * page's job style, a page at a time as the list reaches its end, from the first page on a pull.
 */
public class JobFragment extends BaseFragment<MainViewModel, FragmentJobBinding> {
    public static final int REQUEST_AREA = 1;
    public static final int REQUEST_JOB = 2;
    private static final int PAGE_SIZE = 10;
    private final BinderAdapter mAdapter = new BinderAdapter();
    private int mPage = 1;
    private int mStyle = -1;
    private boolean mStyled;
    private String mKeyWord, mLat, mLng, mJobType;
    private int mFreshGraduate;
    private String mTradeAreaId = "-1";
    private String mJobAreaValue = "";

    @Override
    protected FragmentJobBinding getViewBinding() {
        return FragmentJobBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mKeyWord = args.getString("keyWord");
            mLat = args.getString("lat");
            mLng = args.getString("lng");
            mJobType = args.getString("jobType");
            mFreshGraduate = args.getInt(JobRegionSelectActivity.FRESH_GRADUATE);
        }
        mSwipeRefreshLayout = binding.srl;
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(mAdapter);
        // A screen made anew keeps its view model: the last page shows again at once, and the
        // refresh that the row style then starts replaces it.
        mViewModel.getJobListLiveData().observe(getViewLifecycleOwner(), resource -> resource.handler(new OnCallback<JobBean>() {
            @Override
            public void onSuccess(JobBean data) {
                List<JobBean.Items> items = data.getItems();
                if (mPage == 1) {
                    mAdapter.setList(items);
                    mAdapter.setEmptyView(emptyView());
                } else {
                    mAdapter.addData(items);
                }
                mPage++;
                if (items.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailed(String message, Integer code) {
                super.onFailed(message, code);
                mAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onCompleted() {
                cancelLoading();
            }
        }));
        // The rows take the style of the home page's job module, as the home list does.
        mViewModel.getHomePageConfigDataLiveData().observe(getViewLifecycleOwner(), resource -> resource.handler(new OnCallback<String>() {
            @Override
            public void onSuccess(String data) {
                PageConfigData page = GsonFactory.getSingletonGson().fromJson(data, PageConfigData.class);
                if (page != null && page.getIs_open()) {
                    for (PageConfigData.ContentBean module : page.getContent()) {
                        if (module.getType().startsWith("job")) {
                            mStyle = module.getStyle();
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                setJobBinder();
                onRefresh();
            }
        }));
    }

    private void setJobBinder() {
        if (mStyled) {
            return;
        }
        mStyled = true;
        switch (mStyle) {
            default:
                mAdapter.addItemBinder(JobBean.Items.class, new JobBinder(R.color.color_FFFFFF));
                break;
            case 2:
                mAdapter.addItemBinder(JobBean.Items.class, new JobBinder2());
                break;
            case 3:
                mAdapter.addItemBinder(JobBean.Items.class, new JobBinder3());
                break;
        }
    }

    private TextView emptyView() {
        TextView empty = new TextView(getContext());
        empty.setText("暂无职位");
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, 120, 0, 120);
        return empty;
    }

    @Override
    protected void loadData() {
        // A screen made anew still holds the config, and its refresh is under way.
        if (mViewModel.getHomePageConfigDataLiveData().getValue() == null) {
            mViewModel.getHomePageData();
        }
    }

    /** The first page again; before the row style is known the list waits for it. */
    public void onRefresh() {
        mPage = 1;
        if (mStyled) {
            loadJobs();
        }
    }

    private void loadJobs() {
        mViewModel.getJobList(mPage, PAGE_SIZE, mKeyWord, mJobAreaValue, "-1".equals(mTradeAreaId) ? null : mTradeAreaId,
                mLat, mLng, mJobType, mFreshGraduate);
    }

    /** The "/job" route with a position: the jobs nearest to it first, whatever the area was. */
    public void setLocation(String lat, String lng) {
        mLat = lat;
        mLng = lng;
        mTradeAreaId = "-1";
        mJobAreaValue = "";
        binding.tvArea.setText("附近");
        onRefresh();
    }

    @Override
    protected void setListener() {
        binding.srl.setOnRefreshListener(this::onRefresh);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadJobs);
        ClickUtils.adapterItemClick(mAdapter, item ->
                JobDetailActivity.Companion.skipTo(this, ((JobBean.Items) mAdapter.getItem(item.position)).getId(), REQUEST_JOB));
        // A position in use is handed over as "nearby", which the area screen restores.
        ClickUtils.viewClick(binding.tvArea, v -> JobRegionSelectActivity.skipTo(this, mTradeAreaId,
                mLat != null ? String.valueOf(JobRegionSelectActivity.NEAR_BY) : mJobAreaValue, REQUEST_AREA));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK && data != null) {
            mTradeAreaId = data.getStringExtra(JobRegionSelectActivity.TRADE_AREA_ID);
            mJobAreaValue = data.getStringExtra(JobRegionSelectActivity.JOB_AREA_ID);
            mLat = data.getStringExtra(JobRegionSelectActivity.LAT);
            mLng = data.getStringExtra(JobRegionSelectActivity.LNG);
            String label = data.getStringExtra(JobRegionSelectActivity.JOB_AREA_NAME);
            binding.tvArea.setText(TextUtils.isEmpty(label) ? "工作区域" : label);
            onRefresh();
        }
    }
}
