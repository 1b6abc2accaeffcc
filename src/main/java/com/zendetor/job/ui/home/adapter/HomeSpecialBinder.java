/*
 * Binds a home-page "special" section. It paints the block background, optionally sizes a bottom
 * spacer from margin_bottom, and fills a horizontal RecyclerView with SpecialBean.Items through a
 * fresh BinderAdapter that hands each item to HomeSpecialItemBinder. Tapping an item that has an
 * H5 url opens that url in WebViewActivity, with the item name as the title.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.SpecialBean;
import com.zendetor.job.databinding.LayoutHomeSpecialBinding;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DensityUtil;

public class HomeSpecialBinder extends QuickViewBindingItemBinder<HomeData.Special, LayoutHomeSpecialBinding> {
    @Override
    public LayoutHomeSpecialBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeSpecialBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeSpecialBinding> holder, HomeData.Special data) {
        LayoutHomeSpecialBinding binding = holder.getViewBinding();
        //背景色
        if (data.is_transparent) {
            binding.flHomeSpecial.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        } else {
            binding.flHomeSpecial.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }
        ///底部留白空间
        if (data.margin_bottom > 0) {
            LinearLayout.LayoutParams linearLayoutParamsDivide = (LinearLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();//获取布局
            linearLayoutParamsDivide.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearLayoutParamsDivide.height = DensityUtil.dp2px(getContext(), data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(linearLayoutParamsDivide);
        }
        // A new adapter and layout manager are created on every bind, so no list state carries
        // over when the same holder is rebound.
        BinderAdapter binderAdapter = new BinderAdapter();
        binderAdapter.addItemBinder(SpecialBean.Items.class, new HomeSpecialItemBinder());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlSpecial.setLayoutManager(layoutManager);
        binding.rlSpecial.setAdapter(binderAdapter);
        binderAdapter.setList(data.list);
        binderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This compares class names, so only objects of exactly SpecialBean.Items lead to
            // navigation; a subclass would not match.
            if (adapter.getItem(position).getClass().getName().equals(SpecialBean.Items.class.getName())) {
                SpecialBean.Items topic = (SpecialBean.Items) adapter.getItem(position);
                // Items whose H5 url is null or empty ignore the tap.
                if (!TextUtils.isEmpty(topic.getH5_url()))
                    WebViewActivity.skipTo(getContext(), topic.getH5_url(), topic.getName(), true);
            }
        });
    }
}
