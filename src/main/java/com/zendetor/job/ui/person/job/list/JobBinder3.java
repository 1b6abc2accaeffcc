/*
 * Fills one simple-list row from a JobBean.Items. Every view is set on each bind, including the
 * fallback colour and the hidden tag, so a recycled row keeps nothing from the job it showed
 * before. info() is static, and JobBinder3Top reuses it to build the same row.
 */
package com.zendetor.job.ui.person.job.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.databinding.ItemPosition3Binding;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.HandleStringUtils;
import com.zendetor.job.utils.MyUtils;

/**
 * Binds one job row in the simple list: title and salary, then company, "region·experience·
 * education" and the update time; the distance shows beside the title when known.
 */
public class JobBinder3 extends QuickViewBindingItemBinder<JobBean.Items, ItemPosition3Binding> {
    @Override
    public ItemPosition3Binding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return ItemPosition3Binding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemPosition3Binding> holder, JobBean.Items item) {
        ItemPosition3Binding viewBinding = holder.getViewBinding();
        // When the minor colour is null or empty, the color_FF6000 resource applies instead.
        if (!TextUtils.isEmpty(item.getMinor_color())) {
            viewBinding.tvSalary.setTextColor(MyUtils.parseColor(item.getMinor_color()));
        } else {
            viewBinding.tvSalary.setTextColor(getContext().getResources().getColor(R.color.color_FF6000));
        }
        viewBinding.tvTitle.setText(item.getTitle());
        viewBinding.tvSalary.setText(item.getSalary_display());
        viewBinding.tvCompany.setText(item.getCompany_name());
        viewBinding.tvInfo.setText(info(HandleStringUtils.getHandlerString(item), item));
        viewBinding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getInfo_updated_at()));
        // A distance of -1 means none is known; GONE resets rows that showed a distance before.
        if (item.getDistance() != -1) {
            viewBinding.tvTag.setVisibility(View.VISIBLE);
            viewBinding.tvTag.setText(FormatDateUtils.formatDistance(item.getDistance()));
            viewBinding.tvTag.setTextColor(getContext().getResources().getColor(R.color.color_BBBBBB));
        } else {
            viewBinding.tvTag.setVisibility(View.GONE);
        }
    }

    /** The region text followed by "·experience·education" (a bare 不限 says which). */
    static String info(String region, JobBean.Items item) {
        String info = region;
        if (!TextUtils.isEmpty(item.getWork_years_value())) {
            info += "·" + (item.getWork_years_value().equals("不限") ? "经验不限" : item.getWork_years_value());
        }
        if (!TextUtils.isEmpty(item.getEdu_value())) {
            info += "·" + (item.getEdu_value().equals("不限") ? "学历不限" : item.getEdu_value());
        }
        return info;
    }
}
