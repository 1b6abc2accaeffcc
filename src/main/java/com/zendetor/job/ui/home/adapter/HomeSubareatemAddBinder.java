/*
 * Binds the "add" tile that ends the followed-category row. Its text colour comes from the major
 * colour given at construction, so every tile made by one binder instance gets the same colour.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.bean.HomeSubareaAddBean;
import com.zendetor.job.databinding.ItemHomeSubareaAddBinding;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.MyUtils;

/**
 * The "add" tile after the followed categories, lettered in the page's major colour (or the theme's).
 */
public class HomeSubareatemAddBinder extends QuickViewBindingItemBinder<HomeSubareaAddBean, ItemHomeSubareaAddBinding> {
    private final String majorColor;

    public HomeSubareatemAddBinder(String majorColor) {
        this.majorColor = majorColor;
    }

    @Override
    public ItemHomeSubareaAddBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemHomeSubareaAddBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemHomeSubareaAddBinding> holder, HomeSubareaAddBean data) {
        // A null or empty majorColor falls back to the theme's main colour. Otherwise the string
        // goes through MyUtils.parseColor.
        holder.getViewBinding().tvAdd.setTextColor(TextUtils.isEmpty(majorColor) ? MyThemeUtils.mMainColorInt : MyUtils.parseColor(majorColor));
    }
}
