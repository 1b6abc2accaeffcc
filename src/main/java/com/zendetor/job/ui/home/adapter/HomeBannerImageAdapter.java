/*
 * Binds each banner ad's image into the Banner library's image holder through Glide, cropped to
 * fill the page, with the ad's title as its accessibility description.
 */
package com.zendetor.job.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zendetor.job.R;
import com.zendetor.job.bean.BannerBean;

import java.util.List;

/**
 * The carousel's pages: each ad's picture (a blank ad shows the placeholder); its title describes it.
 */
public class HomeBannerImageAdapter extends BannerImageAdapter<BannerBean.Ads.Ad> {
    /**
     * The context is kept only to start Glide loads in onBindView.
     */
    private final Context context;

    public HomeBannerImageAdapter(Context context, List<BannerBean.Ads.Ad> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.Ads.Ad data, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView.setContentDescription(data.getTitle());
        // The same drawable serves as the placeholder while loading and as the image on failure.
        Glide.with(context).load(data.getImage()).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(holder.imageView);
    }
}
