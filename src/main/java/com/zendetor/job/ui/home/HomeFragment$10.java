package com.zendetor.job.ui.home;

import com.zendetor.job.base.BaseFragment;
import com.zendetor.job.bean.BannerBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.FragmentHomeBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.LogUtils;

/**
 * Banner callback. It acts on the section at the head of mLoadContentList, and only "ad" and
 * "swipe" heads add an adapter item.
 */
class HomeFragment$10 extends BaseFragment<MainViewModel, FragmentHomeBinding>.OnCallback<BannerBean> {
    final HomeFragment homeFragment;

    HomeFragment$10(HomeFragment homeFragment) {
        homeFragment.super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(BannerBean data) {
        if (homeFragment.mLoadContentList.size() > 0) {
            PageConfigData.ContentBean contentBean = homeFragment.mLoadContentList.get(0);
            LogUtils.v("bean.getType() : " + contentBean.getType());
            switch (contentBean.getType()) {
                case "ad":
                    HomeData.Ad adBean = new HomeData.Ad();
                    homeFragment.setBaseData(adBean);
                    // Style 9 and style 25 both take the ad25 list, and style 24 takes ad24. A
                    // hidden section or any other style leaves list null, so nothing is added.
                    if (contentBean.getStyle() == 9) {
                        if (contentBean.isIs_show()) {
                            adBean.list = data.getAds().getAd25();
                        }
                    } else {
                        if (contentBean.getStyle() == 24) {
                            if (contentBean.isIs_show()) {
                                LogUtils.v("---ad---24--------------");
                                adBean.list = data.getAds().getAd24();
                            }
                        } else if (contentBean.getStyle() == 25) {
                            if (contentBean.isIs_show()) {
                                LogUtils.v("---ad---25--------------");
                                adBean.list = data.getAds().getAd25();
                            }
                        }
                    }
                    // A null or empty ad list adds no item, but setCustomPage still runs.
                    if (adBean.list != null && adBean.list.size() > 0) {
                        homeFragment.mJobAdapter.addData(adBean);
                    }
                    homeFragment.setCustomPage();
                    break;
                case "swipe":
                    HomeData.Banner banner = new HomeData.Banner();
                    homeFragment.setBaseData(banner);
                    banner.list = data.getAds().getAd23();
                    homeFragment.mJobAdapter.addData(banner);
                    homeFragment.setCustomPage();
                    break;
                // Any other head type, or an empty mLoadContentList, shows the ad32 dialog instead
                // of adding a section.
                default:
                    homeFragment.showAdDialog(data.getAds().getAd32());
                    break;
            }
        } else {
            homeFragment.showAdDialog(data.getAds().getAd32());
        }
    }
}
