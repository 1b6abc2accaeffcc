/*
 * Binds one followed-category tile, which shows only the category's name.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.bean.HomeSubareaBean;
import com.zendetor.job.databinding.ItemHomeSubareaBinding;

/**
 * One followed category tile.
 */
public class HomeSubareatemBinder extends QuickViewBindingItemBinder<HomeSubareaBean, ItemHomeSubareaBinding> {
    @Override
    public ItemHomeSubareaBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemHomeSubareaBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemHomeSubareaBinding> holder, HomeSubareaBean data) {
        holder.getViewBinding().tvName.setText(data.getName());
    }
}
