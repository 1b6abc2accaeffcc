package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.AppUpdateUtils;

class HomeFragment$7 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<ConfigBean> {
    final HomeFragment homeFragment;

    HomeFragment$7(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(ConfigBean data) {
        // The config is stored globally and on the fragment before getDict. HomeFragment$1 and
        // HomeFragment$9 call mConfigBean.isMap_switch(), so this field must be set before their
        // callbacks run.
        SystemConst.setConfig(data);
        homeFragment.mConfigBean = data;
        // The update dialog receives the version number, the forced-update flag and the download
        // URL from the config.
        AppUpdateUtils.showUpdateDialog(homeFragment.getActivity(), data.getApp_android_version_number(), data.isApp_forced_to_update(), data.getApp_android_download_url());
        ((MainViewModel) homeFragment.mViewModel).getDict();
    }
}
