/*
 * Fills a VIP company card with the company's name and its logo, which Glide loads and which falls
 * back to a default company picture.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.CompaniesVipBean;
import com.zendetor.job.databinding.ItemHomeCompanyBinding;

/**
 * One VIP company card: its logo and name.
 */
public class HomeCompanyItemBinder extends QuickViewBindingItemBinder<CompaniesVipBean.Items, ItemHomeCompanyBinding> {
    @Override
    public ItemHomeCompanyBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemHomeCompanyBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemHomeCompanyBinding> holder, CompaniesVipBean.Items data) {
        ItemHomeCompanyBinding binding = holder.getViewBinding();
        binding.tvName.setText(data.getCompanyname());
        // A missing logo object turns into a null load, so the card shows the default drawable
        // instead of failing on getUrl.
        Glide.with(getContext()).load(data.getLogo() == null ? null : data.getLogo().getUrl())
                .placeholder(R.drawable.avatat_default_company).error(R.drawable.avatat_default_company).into(binding.ivLogo);
    }
}
