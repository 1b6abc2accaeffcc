/*
 * Fills the same ItemPosition3Binding row as JobBinder3, for an ImmediateJobBean.Items. Every job
 * field is read through getJobInfo(), and the region text and tag come from the item itself. The
 * tag's text and colour are both set on each bind, so a recycled row never keeps the other kind's
 * look.
 */
package com.zendetor.job.ui.person.job.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.databinding.ItemPosition3Binding;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.HandleStringUtils;
import com.zendetor.job.utils.MyUtils;

/**
 * Same row as JobBinder3, for urgent jobs: every job field comes from getJobInfo(), and the tag
 * beside the title is 推广 (promoted) or 急聘 (urgent).
 */
public class JobBinder3Top extends QuickViewBindingItemBinder<ImmediateJobBean.Items, ItemPosition3Binding> {
    @Override
    public ItemPosition3Binding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return ItemPosition3Binding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemPosition3Binding> holder, ImmediateJobBean.Items item) {
        ItemPosition3Binding viewBinding = holder.getViewBinding();
        // Same fallback as JobBinder3: an empty minor colour gives the color_FF6000 resource.
        if (!TextUtils.isEmpty(item.getJobInfo().getMinor_color())) {
            viewBinding.tvSalary.setTextColor(MyUtils.parseColor(item.getJobInfo().getMinor_color()));
        } else {
            viewBinding.tvSalary.setTextColor(getContext().getResources().getColor(R.color.color_FF6000));
        }
        viewBinding.tvTitle.setText(item.getJobInfo().getTitle());
        viewBinding.tvSalary.setText(item.getJobInfo().getSalary_display());
        viewBinding.tvCompany.setText(item.getJobInfo().getCompany_name());
        // The region text is built from the outer item, and experience and education come from its
        // job info.
        viewBinding.tvInfo.setText(JobBinder3.info(HandleStringUtils.getHandlerString(item), item.getJobInfo()));
        viewBinding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getJobInfo().getInfo_updated_at()));
        viewBinding.tvTag.setText(item.isSuper() ? "推广" : "急聘");
        // Promoted rows use color_FD5C60, all others color_BBBBBB.
        viewBinding.tvTag.setTextColor(getContext().getResources().getColor(item.isSuper() ? R.color.color_FD5C60 : R.color.color_BBBBBB));
    }
}
