/*
 * Pages through the company list in a three-column grid. mPage starts at 1, and loadData requests
 * that page with PAGE_SIZE items. The observer replaces the list for page 1 and appends for later
 * pages, then advances mPage. The adapter's load-more module calls loadData again when the list
 * reaches its end and is told whether more pages may follow.
 */
package com.zendetor.job.ui.person.company.list;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.CompaniesVipBean;
import com.zendetor.job.databinding.FragmentCompanyListBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.home.adapter.HomeCompanyItemBinder;
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity;

import java.util.List;

/**
 * The companies of the site ("/enterprise"), VIP companies first, a page at a time as the list
 * reaches its end; a company opens its page.
 */
public class CompanyListFragment extends BaseFragment<MainViewModel, FragmentCompanyListBinding> {
    /**
     * A page with fewer items than this ends the paging.
     */
    private static final int PAGE_SIZE = 12;
    private final BinderAdapter mAdapter = new BinderAdapter();
    /**
     * The next page to fetch; it advances only after a page loads successfully.
     */
    private int mPage = 1;

    @Override
    protected FragmentCompanyListBinding getViewBinding() {
        return FragmentCompanyListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter.addItemBinder(CompaniesVipBean.Items.class, new HomeCompanyItemBinder());
        binding.getRoot().setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.getRoot().setAdapter(mAdapter);
        mViewModel.getCompanyListLiveData().observe(getViewLifecycleOwner(), resource -> resource.handler(new OnCallback<CompaniesVipBean>() {
            @Override
            public void onSuccess(CompaniesVipBean data) {
                List<CompaniesVipBean.Items> items = data.getItems();
                // mPage is still the page just loaded here, because it advances only after this
                // check.
                if (mPage == 1) {
                    mAdapter.setList(items);
                } else {
                    mAdapter.addData(items);
                }
                mPage++;
                // A short page is taken as the last one. With PAGE_SIZE 12, a page of 12 items
                // keeps load-more on and a page of 7 ends it. A last page that is exactly full
                // needs one more request, which comes back short.
                if (items.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailed(String msg, Integer code) {
                super.onFailed(msg, code);
                // mPage does not change on failure, so the load-more retry asks for the same page
                // again.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        }));
    }

    @Override
    protected void loadData() {
        mViewModel.getCompanyList(mPage, PAGE_SIZE);
    }

    @Override
    protected void setListener() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        // Each item is cast to CompaniesVipBean.Items, the only type registered on this adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                CompanyDetailActivity.Companion.skipTo(mContext, ((CompaniesVipBean.Items) mAdapter.getItem(position)).getId()));
    }
}
