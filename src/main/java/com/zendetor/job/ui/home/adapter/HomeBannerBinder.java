/*
 * Binds a home-page carousel item. It sets the background and bottom spacer like the other home
 * binders, then sizes the carousel height from the screen width according to style. It fills the
 * carousel with the item's ads and adds a rectangle indicator. Tapping a page opens that ad's url
 * in the in-app web view, and pages without a url ignore the tap.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.BannerBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.databinding.LayoutHomeBannerBinding;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DensityUtil;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 轮播图BinderAdapter
 */
public class HomeBannerBinder extends QuickViewBindingItemBinder<HomeData.Banner, LayoutHomeBannerBinding> {


    @Override
    public LayoutHomeBannerBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeBannerBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeBannerBinding> holder, HomeData.Banner data) {
        LayoutHomeBannerBinding binding = holder.getViewBinding();
        if (data.is_transparent){
            binding.frameHomeBanner.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        }else {
            binding.frameHomeBanner.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }

        //是否显示底部透明占位
        if (data.margin_bottom>0){
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();
            params.width=LinearLayout.LayoutParams.MATCH_PARENT;
            params.height=DensityUtil.dp2px(getContext(),data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(params);
        }

        //按屏幕宽度设置轮播图高度
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // Height keeps a fixed ratio to screen width: style 1 uses 200/690 and any other style
        // 280/690, so a 1080 px wide screen gives 313 or 438 px. Multiplying before dividing keeps
        // the integer result from collapsing.
        if(data.style==1){
            bannerParams.height=ScreenUtils.getScreenWidth() *200/690;
        }else{
            bannerParams.height=ScreenUtils.getScreenWidth() *280/690;
        }
        binding.banner.setLayoutParams(bannerParams);

        // Copying into a fresh list keeps the placeholder added below out of the bound data; a
        // null list simply becomes empty.
        List<BannerBean.Ads.Ad> bannerlist=new ArrayList<>();
        if(data.list!=null){
            bannerlist.addAll(data.list);
        }

        // With no ads, one blank ad keeps the carousel at a single page, and its tap goes through
        // the same empty-url check as any other.
        if(bannerlist.size()==0){
            bannerlist.add(new BannerBean.Ads.Ad());
        }
        binding.banner.setAdapter(new HomeBannerImageAdapter(getContext(),bannerlist))
                .setIndicator(new RectangleIndicator(getContext()));
        binding.banner.setOnBannerListener((item, position) -> {
            BannerBean.Ads.Ad ad= (BannerBean.Ads.Ad) item;
            if (!TextUtils.isEmpty(ad.getUrl())){
                WebViewActivity.skipTo(getContext(),ad.getUrl(),ad.getTitle(),true);
            }
        });
    }
}
