/*
 * Binds one picture of an image-grid module. The row count and the corner radius come from the
 * module's settings through the constructor. The height is fixed once, when each view is created,
 * and every bind only loads the picture with rounded corners.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.ItemHomeImageBinding;
import com.zendetor.job.utils.DensityUtil;

/**
 * One picture of the image grid: gridCount to a row, half as high as wide, corners rounded by
 * the module's radius (dp).
 */
public class HomeImageItemBinder extends QuickViewBindingItemBinder<PageConfigData.ContentBean.ListDataBean, ItemHomeImageBinding> {
    private final int gridCount;
    private final int imgRadius;

    /**
     * gridCount must be at least 1, because it divides the screen width. imgRadius is in dp.
     */
    public HomeImageItemBinder(int gridCount, int imgRadius) {
        this.gridCount = gridCount;
        this.imgRadius = imgRadius;
    }

    @Override
    public ItemHomeImageBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        ItemHomeImageBinding binding = ItemHomeImageBinding.inflate(layoutInflater, viewGroup, false);
        ViewGroup.LayoutParams params = binding.ivImage.getLayoutParams();
        // Each cell is half as tall as its share of the width. For example, a 1080 px screen with
        // gridCount 2 gives 1080 / 2 / 2 = 270 px.
        params.height = ScreenUtils.getScreenWidth() / gridCount / 2;
        binding.ivImage.setLayoutParams(params);
        return binding;
    }

    @Override
    public void convert(BinderVBHolder<ItemHomeImageBinding> holder, PageConfigData.ContentBean.ListDataBean data) {
        ItemHomeImageBinding binding = holder.getViewBinding();
        binding.ivImage.setContentDescription(data.getTitle());
        Glide.with(getContext()).load(data.getImage()).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
                .transform(new RoundedCorners(Math.max(1, DensityUtil.dp2px(getContext(), imgRadius)))).into(binding.ivImage);
    }
}
