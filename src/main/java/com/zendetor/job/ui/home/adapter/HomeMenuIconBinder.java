/*
 * Binds one icon of the home menu. Each item's width is fixed at creation to a fifth of the
 * screen, and each bind sets its title and loads its icon with Glide.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.ItemHomeMenuIconBinding;

/**
 * One menu icon with its title; five fit the screen's width, as the menu's pages count them.
 */
public class HomeMenuIconBinder extends QuickViewBindingItemBinder<PageConfigData.ContentBean.ListDataBean, ItemHomeMenuIconBinding> {
    @Override
    public ItemHomeMenuIconBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        ItemHomeMenuIconBinding binding = ItemHomeMenuIconBinding.inflate(layoutInflater, viewGroup, false);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // The width is set on the item's root, so five items fill one screen row. For example,
        // 1080 px gives 216 px each.
        params.width = ScreenUtils.getScreenWidth() / 5;
        binding.getRoot().setLayoutParams(params);
        return binding;
    }

    @Override
    public void convert(BinderVBHolder<ItemHomeMenuIconBinding> holder, PageConfigData.ContentBean.ListDataBean data) {
        ItemHomeMenuIconBinding binding = holder.getViewBinding();
        binding.tvTitle.setText(data.getTitle());
        // The notice icon stands in both while loading and when the image fails.
        Glide.with(getContext()).load(data.getImage()).placeholder(R.drawable.ic_home_notice).error(R.drawable.ic_home_notice).into(binding.ivIcon);
    }
}
