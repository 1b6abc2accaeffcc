/*
 * Binds one topic tile with its name and its picture, which Glide loads and which shows the
 * generic placeholder while loading or on failure.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.SpecialBean;
import com.zendetor.job.databinding.ItemHomeSpecialBinding;

/**
 * One topic: its picture and name.
 */
public class HomeSpecialItemBinder extends QuickViewBindingItemBinder<SpecialBean.Items, ItemHomeSpecialBinding> {
    @Override
    public ItemHomeSpecialBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemHomeSpecialBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemHomeSpecialBinding> holder, SpecialBean.Items data) {
        ItemHomeSpecialBinding binding = holder.getViewBinding();
        binding.tvName.setText(data.getName());
        Glide.with(getContext()).load(data.getImage()).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(binding.ivImage);
    }
}
