package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.bean.JobBottomBean;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.LogUtils;

import java.util.List;

/**
 * Nearby-job callback. It follows HomeFragment$16, but uses the nearby counters and flags.
 */
class HomeFragment$18 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<JobBean> {
    final HomeFragment homeFragment;

    HomeFragment$18(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(JobBean data) {
        // Responses that arrive after isAddItemJobBean is cleared are dropped, and
        // isNearbyJobCurrentIndexLoadFinish is not set.
        if (!homeFragment.isAddItemJobBean) return;
        if (homeFragment.isJobType) {
            // This records the adapter position where the nearby items start, taken before
            // anything is added.
            homeFragment.mNearByPos = homeFragment.mJobAdapter.getData().size();
            List<JobBean.Items> nearbyItems = data.getItems();
            // In job layout nearByJobIndex advances even when no items came back.
            homeFragment.nearByJobIndex++;
            if (nearbyItems != null && nearbyItems.size() > 0) {
                for (JobBean.Items item : nearbyItems) {
                    item.setItemType("nearby");
                    if (homeFragment.mHomePageData != null && homeFragment.mHomePageData.getIs_open()) {
                        item.setMinor_color(homeFragment.mHomePageData.getMinor_color());
                    }
                }
                homeFragment.mJobAdapter.addData(nearbyItems);
                // The bottom bean takes 1 as its second value when items were added, and 2 when
                // none came back.
                homeFragment.mJobAdapter.addData(new JobBottomBean(3, 1));
            } else {
                homeFragment.mJobAdapter.addData(new JobBottomBean(3, 2));
            }
            homeFragment.loadJobData();
        } else {
            homeFragment.mNearByPos = homeFragment.mJobAdapter.getData().size();
            List<JobBean.Items> nearbyItems = data.getItems();
            if (nearbyItems != null && nearbyItems.size() > 0) {
                // In feed mode, only a page with items advances nearByJobIndex.
                homeFragment.nearByJobIndex++;
                for (JobBean.Items item : nearbyItems) {
                    item.setItemType("nearby");
                    if (homeFragment.mHomePageData != null && homeFragment.mHomePageData.getIs_open()) {
                        item.setMinor_color(homeFragment.mHomePageData.getMinor_color());
                    }
                }
                homeFragment.nearByJobItems.addAll(nearbyItems);
                homeFragment.mJobAdapter.addData(nearbyItems);
                LogUtils.v("items.size() < nearbyCount ---------955-------: " + (nearbyItems.size() < homeFragment.nearbyCount));
                // A page shorter than nearbyCount is the last one. For example, nearbyCount 10
                // with 4 items returned removes the head of mLoadJobTabDataList and marks nearby
                // finished.
                if (nearbyItems.size() < homeFragment.nearbyCount) {
                    if (homeFragment.mLoadJobTabDataList != null && homeFragment.mLoadJobTabDataList.size() > 0)
                        homeFragment.mLoadJobTabDataList.remove(0);
                    homeFragment.isNearbyLoadFinish = true;
                    homeFragment.iterateHomePageDataCompareLoadContentList();
                    homeFragment.setCustomPage();
                }
            } else {
                if (homeFragment.mLoadJobTabDataList != null && homeFragment.mLoadJobTabDataList.size() > 0)
                    homeFragment.mLoadJobTabDataList.remove(0);
                LogUtils.v("-----附近数据无数据-----");
                homeFragment.isNearbyLoadFinish = true;
                homeFragment.iterateHomePageDataCompareLoadContentList();
                homeFragment.setCustomPage();
                // Only an empty page calls setFooter.
                homeFragment.setFooter();
            }
        }
        // This is set on every response that passed the first check.
        homeFragment.isNearbyJobCurrentIndexLoadFinish = true;
    }
}
