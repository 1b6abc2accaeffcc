package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.CompaniesVipBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;

class HomeFragment$14 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<CompaniesVipBean> {
    final HomeFragment homeFragment;

    HomeFragment$14(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(CompaniesVipBean data) {
        // getItems() must be non-null here. An empty list adds no section, but setCustomPage still
        // runs.
        if (data.getItems().size() > 0) {
            // checkLoadContentList is consulted only when there are items. If it fails,
            // setCustomPage is skipped too.
            if (!homeFragment.checkLoadContentList()) return;
            HomeData.CompaniesVip companiesVipBean = new HomeData.CompaniesVip();
            homeFragment.setBaseData(companiesVipBean);
            companiesVipBean.list = data.getItems();
            homeFragment.mJobAdapter.addData(companiesVipBean);
        }
        homeFragment.setCustomPage();
    }
}
