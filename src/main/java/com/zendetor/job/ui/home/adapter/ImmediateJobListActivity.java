/*
 * Lists urgent jobs, fetching them page by page through the view model as load-more fires. The
 * observer set up in initData handles every page. It replaces the list on page 1, appends later
 * pages and decides whether more pages remain. mPage is shared state between the request and the
 * answer.
 */
package com.zendetor.job.ui.home.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.databinding.ActivityImmediateJobListBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;
import com.zendetor.job.utils.click.ClickUtils;

import java.util.List;

/**
 * All urgent jobs, a page at a time as the list reaches its end; a row opens the job.
 */
public class ImmediateJobListActivity extends BaseActivity<MainViewModel, ActivityImmediateJobListBinding> {
    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private final BinderAdapter mAdapter = new BinderAdapter();
    /**
     * This is the next page to request. It moves ahead only after a page has arrived.
     */
    private int mPage = 1;

    @Override
    protected ActivityImmediateJobListBinding getViewBinding() {
        return ActivityImmediateJobListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("急聘职位");
        // The row colour resource is passed to the binder, so rows here use white.
        mAdapter.addItemBinder(ImmediateJobBean.Items.class, new JobImmediateBinder(R.color.color_FFFFFF));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mViewModel.getImmediateJobLiveData().observe(this, resource -> resource.handler(new OnCallback<ImmediateJobBean>() {
            @Override
            public void onSuccess(ImmediateJobBean data) {
                // Page 1 replaces the adapter's contents, and later pages are added to the end.
                List<ImmediateJobBean.Items> items = data.getItems();
                if (mPage == 1) {
                    mAdapter.setList(items);
                } else {
                    mAdapter.addData(items);
                }
                mPage++;
                // For example, 23 jobs arrive as 10, 10 and 3. The third page has fewer than 10,
                // so load-more ends.
                if (items.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // mPage is unchanged here, so the next load-more retry asks for the same page.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        }));
        // The observer is registered before the first page is requested.
        loadData();
    }

    @Override
    protected void loadData() {
        mViewModel.getImmediateJob(mPage, PAGE_SIZE);
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        // Tapping a row opens the job by its info_id.
        ClickUtils.adapterItemClick(mAdapter, item ->
                JobDetailActivity.Companion.skipTo(this, ((ImmediateJobBean.Items) mAdapter.getItem(item.position)).getInfo_id()));
    }
}
