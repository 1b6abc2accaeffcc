/*
 * Binds the home statistics card: background, optional bottom spacer, optional icon, then three
 * value rows for company, position and resume counts. All three count values share one optional
 * accent color. Taps on the company and position rows post an InnerJumpBean with a route string on
 * LiveEventBus, leaving navigation to its subscribers. The resume row only shows an informational
 * dialog.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.InnerJumpBean;
import com.zendetor.job.databinding.LayoutHomeStatisticsBinding;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.DialogUtils;
import com.zendetor.job.utils.ImgUtils;
import com.zendetor.job.utils.MyUtils;

public class HomeStatsBinder extends QuickViewBindingItemBinder<HomeData.Stats, LayoutHomeStatisticsBinding> {
    @Override
    public LayoutHomeStatisticsBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeStatisticsBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeStatisticsBinding> holder, HomeData.Stats data) {
        LayoutHomeStatisticsBinding binding = holder.getViewBinding();
        //背景色
        if (data.is_transparent) {
            binding.cslStatistics.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        } else {
            binding.cslStatistics.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }
        ///底部留白空间
        if (data.margin_bottom > 0) {
            LinearLayout.LayoutParams linearLayoutParamsDivide = (LinearLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();//获取布局
            linearLayoutParamsDivide.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearLayoutParamsDivide.height = DensityUtil.dp2px(getContext(), data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(linearLayoutParamsDivide);
        }

        //设置图片
        if (!TextUtils.isEmpty(data.icon)) {
            // An empty icon string skips the image load entirely.
            ImgUtils.load(getContext(),data.icon,binding.ivStatistics);
        }
        //次要配色
        if (!TextUtils.isEmpty(data.minor_color)) {
            // The color is parsed once and applied to all three value text views. When minor_color
            // is empty, their text color is not touched here.
            int parseColor = MyUtils.parseColor(data.minor_color);
            binding.compnay.tvMenuVaule.setTextColor(parseColor);
            binding.position.tvMenuVaule.setTextColor(parseColor);
            binding.resume.tvMenuVaule.setTextColor(parseColor);
        }

        binding.compnay.tvMenuName.setText("企业：");
        // Counts go through String.valueOf, so 1234 shows as 1234 with no digit grouping.
        binding.compnay.tvMenuVaule.setText(String.valueOf(data.companyCount));


        binding.position.tvMenuName.setText("职位：");
        binding.position.tvMenuVaule.setText(String.valueOf(data.infoCount));

        binding.resume.tvMenuName.setText("简历：");
        binding.resume.tvMenuVaule.setText(String.valueOf(data.resumeCount));

        // The route strings "/enterprise" and "/job" are all that InnerJumpBean subscribers
        // receive; this binder does not navigate itself.
        binding.compnay.cslMenu.setOnClickListener(view -> {
            LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean("/enterprise"));
        });
        binding.position.cslMenu.setOnClickListener(view -> {
            LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean("/job"));
        });
        // Unlike the other two rows, the resume row posts no event. It shows a dialog pointing the
        // user to the 我要招人 button at the top right, with a single 我知道了 button.
        binding.resume.cslMenu.setOnClickListener(view -> {
            DialogUtils.INSTANCE.showMessage(getContext(), "温馨提示", "请点击页面右上角【我要招人】",
                    "我知道了", null);
        });
    }
}
