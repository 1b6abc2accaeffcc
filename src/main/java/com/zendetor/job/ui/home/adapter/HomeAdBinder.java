/*
 * Binds a home-page ad section item. It picks a transparent or white background from
 * is_transparent and sizes the bottom spacer from margin_bottom in dp. It then hands the item's
 * list, together with the view model given at construction, to the layout's ad view.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.databinding.LayoutHomeAdBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.DensityUtil;

/**
 * <p>
 * 首页广告
 */
public class HomeAdBinder extends QuickViewBindingItemBinder<HomeData.Ad, LayoutHomeAdBinding> {

    /**
     * Held for every item this binder binds and only forwarded to the ad view in convert.
     */
    private MainViewModel mViewModel;

    public HomeAdBinder(MainViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public LayoutHomeAdBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeAdBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeAdBinding> holder, HomeData.Ad data) {
        LayoutHomeAdBinding viewBinding = holder.getViewBinding();

        if (data.is_transparent){
            viewBinding.flHomeAd.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        }else {
            viewBinding.flHomeAd.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }

        //是否显示底部透明占位
        if (data.margin_bottom>0){
            // Reached only when margin_bottom is positive; with zero or less the spacer's params
            // are not touched, and dp2px turns the dp value into pixels.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) viewBinding.linearViewDivider.getLayoutParams();
            params.width=LinearLayout.LayoutParams.MATCH_PARENT;
            params.height=DensityUtil.dp2px(getContext(),data.margin_bottom);
            viewBinding.linearViewDivider.setLayoutParams(params);
        }

        viewBinding.ad.setData(data.list,mViewModel);
    }
}
