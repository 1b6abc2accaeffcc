/*
 * Binds a resume to a text-only row of list style 3, with no photo. The info line comes from
 * ResumesBinder.info.
 */
package com.zendetor.job.ui.company.resumes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.databinding.ItemResume3Binding;
import com.zendetor.job.utils.FormatDateUtils;

/**
 * One plain text row of list style 3: name and job intention, then "sex·age·education·experience"
 * and the update time.
 */
public class ResumesBinder3 extends QuickViewBindingItemBinder<ResumesBean.Items, ItemResume3Binding> {
    @Override
    public ItemResume3Binding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemResume3Binding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemResume3Binding> holder, ResumesBean.Items item) {
        ItemResume3Binding binding = holder.getViewBinding();
        binding.tvName.setText(item.getFullname());
        // Shows the raw intention, without the "求职意向：" prefix or the "不限" fallback of styles 1 and
        // 2, so a missing intention leaves the field blank.
        binding.tvIntention.setText(item.getIntention());
        binding.tvInfo.setText(ResumesBinder.info(item));
        // Unlike style 2, the time has no "更新于" prefix.
        binding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getRefreshtime()));
    }
}
