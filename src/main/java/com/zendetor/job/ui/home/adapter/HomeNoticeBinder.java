/*
 * Binds a home-page announcement strip with the same background and bottom spacer as the other
 * home binders, plus an optional icon. It shows a vertically scrolling carousel of announcements
 * with a zoom-out page transition and a more link. Tapping an announcement opens either its
 * content as a web page or its detail screen, and the more link opens the full announcement list.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.databinding.LayoutHomeNoticeBinding;
import com.zendetor.job.ui.home.announcement.details.AnnouncementDetailActivity;
import com.zendetor.job.ui.home.announcement.list.AnnouncementListActivity;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.ImgUtils;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ZoomOutPageTransformer;

/**
 * <p>
 * 公告
 */
public class HomeNoticeBinder extends QuickViewBindingItemBinder<HomeData.Notice, LayoutHomeNoticeBinding> {


    @Override
    public LayoutHomeNoticeBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeNoticeBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeNoticeBinding> holder, HomeData.Notice data) {
        LayoutHomeNoticeBinding binding = holder.getViewBinding();
        if (data.is_transparent){
            binding.cslInfo.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        }else {
            binding.cslInfo.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }

        //是否显示底部透明占位
        if (data.margin_bottom>=0){
            // Applies for zero too, which yields a 0 px spacer.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();
            params.width=LinearLayout.LayoutParams.MATCH_PARENT;
            params.height=DensityUtil.dp2px(getContext(),data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(params);
        }

        // An empty or null icon url skips loading, so the icon view is left untouched by this
        // bind.
        if(!TextUtils.isEmpty(data.icon)){
            ImgUtils.load(getContext(),data.icon,binding.ivInfo);
        }
        //纵向滚动
        binding.banner.setAdapter(new AnnouncementAdapter(data.list))
                .setOrientation(Banner.VERTICAL)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setOnBannerListener((item, position) -> {
                    // Carousel items come from AnnouncementAdapter built on data.list, so each one
                    // is cast back to an announcement entry.
                    AnnouncementBean.Items notice= (AnnouncementBean.Items) item;
                    // Type 2 treats the content as a url for the in-app web view, titled with the
                    // announcement title; every other type opens the detail screen by id.
                    if(notice.getType()==2){
                        WebViewActivity.skipTo(getContext(),notice.getContent(),notice.getTitle(),true);
                    }else {
                        AnnouncementDetailActivity.skipTo(getContext(),notice.getId());
                    }
                });

        // Set on each convert, which replaces any earlier listener on this view.
        binding.tvMore.setOnClickListener(v -> {
            AnnouncementListActivity.skipTo(getContext());
        });
    }
}
