/*
 * Binds the footer row under a home job section. Depending on the row's type it shows a "see more"
 * link for that section or the section's empty-state message. The style passed in only changes the
 * padding.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.bean.JobBottomBean;
import com.zendetor.job.databinding.ItemJobBottomBinding;

/**
 * The row under a job section: "more" under its jobs, or the section's empty state. The simple
 * list (style 3) has no gap after it.
 */
public class JobBottomBinder extends QuickViewBindingItemBinder<JobBottomBean, ItemJobBottomBinding> {
    /**
     * Both arrays are indexed by getJob() - 1: 1 is urgent, 2 is latest, 3 is nearby and 4 is
     * followed. getJob must therefore be between 1 and 4.
     */
    private static final String[] SECTIONS = {"急聘", "最新", "附近", "关注"};
    private static final String[] EMPTY = {"暂无急聘职位", "暂无最新职位", "开启定位，查看附近的职位", "暂无关注的职位，去添加关注分类"};
    private final int style;

    public JobBottomBinder(int style) {
        this.style = style;
    }

    @Override
    public ItemJobBottomBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        ItemJobBottomBinding binding = ItemJobBottomBinding.inflate(layoutInflater, viewGroup, false);
        // Style 3 drops the row's padding, so no gap follows the simple list.
        if (style == 3) {
            binding.getRoot().setPadding(0, 0, 0, 0);
        }
        return binding;
    }

    @Override
    public void convert(BinderVBHolder<ItemJobBottomBinding> holder, JobBottomBean data) {
        // For example, job 2 with type 1 reads "查看更多最新职位". Any other type shows that section's
        // empty message.
        int section = data.getJob() - 1;
        holder.getViewBinding().tvBottom.setText(data.getType() == 1 ? "查看更多" + SECTIONS[section] + "职位" : EMPTY[section]);
    }
}
