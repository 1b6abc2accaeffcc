/*
 * Binds a home "subarea" grid. Background and the optional bottom spacer follow the same rules as
 * the other home sections. A nested list's adapter maps HomeSubareaBean to one item binder and
 * HomeSubareaAddBean to an add-tile binder that receives the section's major_color. Taps are not
 * handled here but posted on LiveEventBus, keyed by bean class, for listeners to act on.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.HomeSubareaAddBean;
import com.zendetor.job.bean.HomeSubareaBean;
import com.zendetor.job.databinding.LayoutHomeCateBinding;
import com.zendetor.job.utils.DensityUtil;

public class HomeSubareaBinder  extends QuickViewBindingItemBinder<HomeData.Subarea, LayoutHomeCateBinding> {
    @Override
    public LayoutHomeCateBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeCateBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeCateBinding> holder, HomeData.Subarea data) {
        LayoutHomeCateBinding binding = holder.getViewBinding();
        //背景色
        if (data.is_transparent) {
            binding.cslPosition.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        } else {
            binding.cslPosition.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }
        ///底部留白空间
        if (data.margin_bottom > 0) {
            // Here the spacer sits in a ConstraintLayout, so its params are cast to
            // ConstraintLayout.LayoutParams; a different parent type would throw
            // ClassCastException.
            ConstraintLayout.LayoutParams linearLayoutParamsDivide = (ConstraintLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();//获取布局
            linearLayoutParamsDivide.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            linearLayoutParamsDivide.height = DensityUtil.dp2px(getContext(),data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(linearLayoutParamsDivide);
        }
        BinderAdapter binderAdapter = new BinderAdapter();
        binderAdapter.addItemBinder(HomeSubareaBean.class,new HomeSubareatemBinder());
        binderAdapter.addItemBinder(HomeSubareaAddBean.class,new HomeSubareatemAddBinder(data.major_color));
        binding.rl.setAdapter(binderAdapter);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // scrolling home page.
        binding.rl.setNestedScrollingEnabled(false);
        // data.list may mix both bean types; the adapter picks the binder from each element's
        // class.
        binderAdapter.setList(data.list);
        binderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = adapter.getItem(position);
            if (item.getClass().getName().equals(HomeSubareaBean.class.getName())) {

                HomeSubareaBean itemSub = (HomeSubareaBean) item;
                LiveEventBus.get(HomeSubareaBean.class).post(itemSub);
            } else if (item.getClass().getName().equals(HomeSubareaAddBean.class.getName())) {
                // The add tile posts a new empty HomeSubareaAddBean rather than the clicked item,
                // so subscribers learn only that "add" was tapped.
                LiveEventBus.get(HomeSubareaAddBean.class).post(new HomeSubareaAddBean());
            }
        });
    }
}
