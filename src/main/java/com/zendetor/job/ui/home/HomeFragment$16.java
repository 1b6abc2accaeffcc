package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.bean.JobBottomBean;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.LogUtils;

import java.util.List;

/**
 * Urgent-job callback. With the "job" layout (isJobType) it adds one block and then a bottom bar.
 * With the feed layout it appends pages until a short page ends the urgent stream.
 */
class HomeFragment$16 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<ImmediateJobBean> {
    final HomeFragment homeFragment;

    HomeFragment$16(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(ImmediateJobBean data) {
        // Responses that arrive after isAddImmediateJobBeanItems is cleared are dropped, and
        // isUrgentJobCurrentIndexLoadFinish is left as it was.
        if (!homeFragment.isAddImmediateJobBeanItems) return;
        // This records the adapter position where the urgent items start, taken before they are
        // added.
        homeFragment.mImmediatePos = homeFragment.mJobAdapter.getData().size();

        List<ImmediateJobBean.Items> items = data.getItems();
        if (!homeFragment.isJobType) {
            LogUtils.v("最新的数据 ： " + homeFragment.latestJobItems.size());
            LogUtils.v("附近的数据 ： " + homeFragment.nearByJobItems.size());
            if (items != null && items.size() > 0) {
                // In feed mode, only a page that has items advances urgentJobIndex.
                homeFragment.urgentJobIndex++;
                for (ImmediateJobBean.Items item : items) {
                    item.getJobInfo().setItemType("urgent");
                    if (homeFragment.mHomePageData != null && homeFragment.mHomePageData.getIs_open()) {
                        item.getJobInfo().setMinor_color(homeFragment.mHomePageData.getMinor_color());
                    }
                }
                homeFragment.urgentJobItems.addAll(items);
                homeFragment.mJobAdapter.addData(items);
                // A page shorter than urgentCount is the last one. For example, urgentCount 10
                // with 7 items returned ends the urgent stream and removes its entry from
                // mLoadJobTabDataList.
                if (items.size() < homeFragment.urgentCount) {
                    if (homeFragment.mLoadJobTabDataList != null && homeFragment.mLoadJobTabDataList.size() > 0)
                        homeFragment.mLoadJobTabDataList.remove(0);
                    homeFragment.isUrgentLoadFinish = true;
                    homeFragment.iterateHomePageDataCompareLoadContentList();
                    homeFragment.setCustomPage();
                }
            } else {
                if (homeFragment.mLoadJobTabDataList != null && homeFragment.mLoadJobTabDataList.size() > 0)
                    homeFragment.mLoadJobTabDataList.remove(0);
                homeFragment.isUrgentLoadFinish = true;
                homeFragment.iterateHomePageDataCompareLoadContentList();
                homeFragment.setCustomPage();
                // Only an empty page calls setFooter; a short page with items does not.
                homeFragment.setFooter();
            }
        } else {
            // In job layout the index advances even when the result is empty, and JobBottomBean(1,
            // 1) is added either way before loadJobData.
            homeFragment.urgentJobIndex++;
            if (items != null && items.size() > 0) {
                for (ImmediateJobBean.Items item : items) {
                    item.getJobInfo().setItemType("urgent");
                    if (homeFragment.mHomePageData != null && homeFragment.mHomePageData.getIs_open()) {
                        item.getJobInfo().setMinor_color(homeFragment.mHomePageData.getMinor_color());
                    }
                }
                homeFragment.mJobAdapter.addData(items);
            }
            homeFragment.mJobAdapter.addData(new JobBottomBean(1, 1));
            homeFragment.loadJobData();
        }
        // This is set on every response that passed the first check.
        homeFragment.isUrgentJobCurrentIndexLoadFinish = true;
    }
}
