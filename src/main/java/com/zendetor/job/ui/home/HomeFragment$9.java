package com.zendetor.job.ui.home;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.LogUtils;

import java.util.ArrayList;

/**
 * Parses the custom home page JSON. When the page is open and has content, its sections fill
 * mLoadContentList. getSwitch always follows, and its callback (HomeFragment$1) builds the
 * defaults only when this page is off.
 */
class HomeFragment$9 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<String> {
    final HomeFragment homeFragment;

    HomeFragment$9(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(String data) {
        Gson gson = GsonFactory.getSingletonGson();
        LogUtils.v("获取主页自定义配置 data : " + data);
        // Gson returns null when data is null; the null checks below cover that case.
        homeFragment.mHomePageData = gson.fromJson(data, PageConfigData.class);
        // HomeFragment$1 reads this flag, so it must be set before getSwitch is called. When
        // is_open is true, getContent() must be non-null.
        homeFragment.mIsOpenCustomHome = homeFragment.mHomePageData != null && homeFragment.mHomePageData.getIs_open() && homeFragment.mHomePageData.getContent().size() > 0;
        // The list and adapter are reset on every load, so a reload starts from an empty layout
        // instead of appending to the old one.
        homeFragment.mLoadContentList.clear();
        homeFragment.mJobAdapter.setList(new ArrayList<>());
        homeFragment.setRecyclerViewBgImage();

        if (homeFragment.mHomePageData != null && homeFragment.mHomePageData.getIs_open() && homeFragment.mHomePageData.getContent().size() > 0) {

            for (int i = 0; i < homeFragment.mHomePageData.getContent().size(); i++) {
                // Only a shown "job" or "jobFeed" section with a non-empty tab list counts. If
                // several appear, the last one decides isJobType.
                if (homeFragment.mHomePageData.getContent().get(i).getList() != null &&
                        homeFragment.mHomePageData.getContent().get(i).getList().size() > 0 &&
                        homeFragment.mHomePageData.getContent().get(i).getType().equals("job") &&
                        homeFragment.mHomePageData.getContent().get(i).isIs_show()) {
                    //表示是工作职位类型
                    homeFragment.isJobType = true;
                    //迭代遍历所有的子类型ListData列表
                    for (int j = 0; j < homeFragment.mHomePageData.getContent().get(i).getList().size(); j++) {

                        // Counts are taken only from shown tabs; a hidden tab keeps whatever count
                        // was set before.
                        if (homeFragment.mHomePageData.getContent().get(i).getList().get(j).getType().equals("urgent") &&
                                homeFragment.mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//急招
                            //对应行下标j
                            homeFragment.urgentCount = homeFragment.mHomePageData.getContent().get(i).getList().get(j).getCount();
                        } else if (homeFragment.mHomePageData.getContent().get(i).getList().get(j).getType().equals("latest") &&
                                homeFragment.mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//最新职位
                            //对应行下标j
                            homeFragment.latestCount = homeFragment.mHomePageData.getContent().get(i).getList().get(j).getCount();
                        } else if (homeFragment.mHomePageData.getContent().get(i).getList().get(j).getType().equals("nearby")
                                && homeFragment.mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//附近
                            //对应行下标j
                            if (!homeFragment.mConfigBean.isMap_switch()) {
                                // Without the map switch the nearby tab is hidden, but nearbyCount
                                // below is still read from it.
                                homeFragment.mHomePageData.getContent().get(i).getList().get(j).setIs_show(false);
                            }
                            homeFragment.nearbyCount = homeFragment.mHomePageData.getContent().get(i).getList().get(j).getCount();
                        } else if (homeFragment.mHomePageData.getContent().get(i).getList().get(j).getType().equals("interested") &&
                                homeFragment.mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//我关注
                            //对应行下标j
                            homeFragment.interestedCount = homeFragment.mHomePageData.getContent().get(i).getList().get(j).getCount();
                        }
                    }
                } else if (homeFragment.mHomePageData.getContent().get(i).getList() != null &&
                        homeFragment.mHomePageData.getContent().get(i).getList().size() > 0 &&
                        homeFragment.mHomePageData.getContent().get(i).getType().equals("jobFeed") &&
                        homeFragment.mHomePageData.getContent().get(i).isIs_show()) {
                    //表示是工作职位Feed流类型
                    homeFragment.isJobType = false;
                    //迭代遍历所有的子类型ListData列表
                    for (int j = 0; j < homeFragment.mHomePageData.getContent().get(i).getList().size(); j++) {
                        // In the feed layout only the nearby tab's count is read; urgentCount,
                        // latestCount and interestedCount keep their earlier values.
                        if (homeFragment.mHomePageData.getContent().get(i).getList().get(j).getType().equals("nearby")
                                && homeFragment.mHomePageData.getContent().get(i).getList().get(j).getIs_show()) {//附近
                            if (!homeFragment.mConfigBean.isMap_switch()) {
                                homeFragment.mHomePageData.getContent().get(i).getList().get(j).setIs_show(false);
                            }
                            //对应行下标j
                            homeFragment.nearbyCount = homeFragment.mHomePageData.getContent().get(i).getList().get(j).getCount();
                        }
                    }
                }
            }
            // A placeholder goes at index 0, ahead of the server sections, matching the default
            // list built in HomeFragment$1.
            homeFragment.mLoadContentList.add(new PageConfigData.ContentBean());
            homeFragment.mLoadContentList.addAll(homeFragment.mHomePageData.getContent());
            // setCustomPage and cancelLoading run here only for an open custom page; otherwise
            // HomeFragment$1 calls them after building the defaults.
            homeFragment.setCustomPage();
            homeFragment.cancelLoading();
        }
        ((MainViewModel) homeFragment.mViewModel).getSwitch();
    }
}
