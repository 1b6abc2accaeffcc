package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.bean.SwitchBean;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the switch settings. When the custom home page is off, it builds the default
 * section list from these switches.
 */
class HomeFragment$1 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<SwitchBean> {
    final HomeFragment homeFragment;

    HomeFragment$1(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(SwitchBean data) {
        // The switches are stored before the early return, so they are kept even when the custom
        // home page decides the layout.
        SystemConst.setSwitch(data);
        // When the custom page is on, HomeFragment$9 has already filled mLoadContentList, and
        // adding defaults here would put both sets of sections in the list.
        if (homeFragment.mIsOpenCustomHome) {
            return;
        }
        // The order of the adds is the section order: search and swipe first, the style 8 ad after
        // notice, and the style 9 ad last.
        homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("search", -1));
        homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("swipe", 0));
        if (data.getShortcut_menu() == 1) {
            homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("entry", -1));
        }
        if (data.getHome_statistics_status() == 1) {
            homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("stats", -1));
        }
        if (data.getNotice_status() == 1) {
            homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("notice", -1));
        }
        homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("ad", 8));
        if (data.getSpecial_topic() == 1) {
            homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("topic", -1));
        }
        if (data.getInfo_category() == 1) {
            homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("cate", -1));
        }
        // A single "job" section is added if any job tab is on. Its tabs keep the order urgent,
        // latest, nearby, interested.
        if (data.getQiyejipin_status() == 1 ||
                data.getZuixinzhaopin_status() == 1 ||
                data.getNear_jobs_status() == 1 ||
                data.getInterested_position_status() == 1) {
            PageConfigData.ContentBean bean = homeFragment.createDefaultConfig("job", -1);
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
            // (HomeFragment$7) when this runs.
            if (data.getNear_jobs_status() == 1 && homeFragment.mConfigBean.isMap_switch()) {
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
            homeFragment.mLoadContentList.add(bean);
        }
        homeFragment.mLoadContentList.add(homeFragment.createDefaultConfig("ad", 9));
        // An empty ContentBean is inserted at index 0 after all other adds, as HomeFragment$9 also
        // does, so the list always starts with a placeholder.
        homeFragment.mLoadContentList.add(0, new PageConfigData.ContentBean());
        homeFragment.setCustomPage();
        homeFragment.cancelLoading();
    }
}
