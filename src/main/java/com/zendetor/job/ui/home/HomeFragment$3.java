package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.LogUtils;

/**
 * Raw callback; the returned value is only logged.
 */
class HomeFragment$3 extends BaseFragment.OnCallback {
    final HomeFragment homeFragment;

    HomeFragment$3(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(Object data) {
        // On success, the resume request always follows.
        LogUtils.v("351--------data : " + data);
        ((MainViewModel) homeFragment.mViewModel).getResume();
    }
}
