/*
 * Binds a resume to a card of list style 2, reusing ResumesBinder's helpers for the photo, the
 * intention line and the info line.
 */
package com.zendetor.job.ui.company.resumes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.databinding.ItemResume2Binding;
import com.zendetor.job.utils.FormatDateUtils;

/**
 * One resume card of list style 2: photo, name and the start time, the job intention, then
 * "sex·age·education·experience·region·work type" and the update time.
 */
public class ResumesBinder2 extends QuickViewBindingItemBinder<ResumesBean.Items, ItemResume2Binding> {
    @Override
    public ItemResume2Binding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemResume2Binding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemResume2Binding> holder, ResumesBean.Items item) {
        ItemResume2Binding binding = holder.getViewBinding();
        ResumesBinder.photo(binding.ivPhoto, item.getPhoto());
        binding.tvName.setText(item.getFullname());
        // Shows the start-time value as it is, empty when the resume has none.
        binding.tvTag.setText(item.getInstant_value());
        binding.tvIntention.setText(ResumesBinder.intention(item));
        // The info line is joined again with region and work type. join drops empty parts, so a
        // resume with no region gives "男·25岁·本科·3年·全职" with no doubled dot.
        binding.tvInfo.setText(ResumesBinder.join("·", ResumesBinder.info(item), item.getRegion_value(), item.getWork_type_value()));
        binding.tvTime.setText("更新于" + FormatDateUtils.getRelativeTime(item.getRefreshtime()));
    }
}
