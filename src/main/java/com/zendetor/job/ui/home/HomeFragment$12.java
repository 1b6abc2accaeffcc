package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;

class HomeFragment$12 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<AnnouncementBean> {
    final HomeFragment homeFragment;

    HomeFragment$12(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(AnnouncementBean data) {
        // If checkLoadContentList() fails, this returns without adding an item and without calling
        // setCustomPage.
        if (!homeFragment.checkLoadContentList()) return;
        HomeData.Notice noticeBean = new HomeData.Notice();
        // The notice icon comes from the section at the head of mLoadContentList.
        PageConfigData.ContentBean contentBean = homeFragment.mLoadContentList.get(0);
        homeFragment.setBaseData(noticeBean);
        noticeBean.icon = contentBean.getIcon();
        // The items are added even when the list is empty.
        noticeBean.list = data.getItems();
        homeFragment.mJobAdapter.addData(noticeBean);
        homeFragment.setCustomPage();
    }
}
