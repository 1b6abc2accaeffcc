/*
 * Renders one job posting row: title, salary, relative refresh time, a promoted-or-urgent marker,
 * new and part-time badges, grey info chips, and the company name with up to three company tags.
 * Nearly every value is read through data.getJobInfo() and its company, so both must be present.
 * The company tag visibilities are settled first and then passed to CompanyWidthUtils, which
 * rewrites the company name to fit beside the visible tags.
 */
package com.zendetor.job.ui.home.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.donkingliang.labels.LabelsView;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.databinding.ItemPositionBinding;
import com.zendetor.job.utils.CompanyWidthUtils;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位列表项，带标签与公司信息
 */
public class JobImmediateBinder extends QuickViewBindingItemBinder<ImmediateJobBean.Items, ItemPositionBinding> {
    /** 背景色 */
    private int bgColor;

    /**
     * bgColor is a color resource id, not a color int; convert resolves it with
     * ContextCompat.getColor on every bind.
     */
    public JobImmediateBinder(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public ItemPositionBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemPositionBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemPositionBinding> holder, ImmediateJobBean.Items data) {
        ItemPositionBinding binding = holder.getViewBinding();

        //整体背景色
        binding.cslPosition.setBackgroundColor(ContextCompat.getColor(getContext(), this.bgColor));
        //次要颜色
        if (!TextUtils.isEmpty(data.getJobInfo().getMinor_color())) {
            // Salary uses minor_color when one is given, otherwise the color_FF6000 resource.
            binding.tvSalary.setTextColor(MyUtils.parseColor(data.getJobInfo().getMinor_color()));
        } else {
            binding.tvSalary.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF6000));
        }
        boolean newly = data.getJobInfo().isNewly();
        // A work_type of 2 counts as part-time and gets its own badge.
        boolean partTime = data.getJobInfo().getWork_type() == 2;

        // The badge container is hidden when neither badge applies. Otherwise each badge shows on
        // its own, so a new part-time job shows both.
        if (!newly && !partTime) {
            binding.label.cslLabel.setVisibility(View.GONE);
        } else {
            binding.label.cslLabel.setVisibility(View.VISIBLE);

            binding.label.labelNew.cslLabel.setVisibility(newly ? View.VISIBLE : View.GONE);
            binding.label.labelPartTime.cslLabel.setVisibility(partTime ? View.VISIBLE : View.GONE);
        }

        //职位名称
        binding.tvTitle.setText(data.getJobInfo().getTitle());
        //职位标识 (推广/急聘)
        binding.tvRecommend.setVisibility(View.VISIBLE);
        // isSuper selects 推广 in color_FD5C60; any other item gets 急聘 in color_BBBBBB. The marker
        // is never hidden.
        if (data.isSuper()) {
            binding.tvRecommend.setText("推广");
            binding.tvRecommend.setTextColor(this.getContext().getResources().getColor(R.color.color_FD5C60));
        } else {
            binding.tvRecommend.setText("急聘");
            binding.tvRecommend.setTextColor(this.getContext().getResources().getColor(R.color.color_BBBBBB));
        }
        //职位薪资
        binding.tvSalary.setText(data.getJobInfo().getSalary_display());
        //刷新时间
        binding.tvTime.setText(FormatDateUtils.getRelativeTime(data.getJobInfo().getInfo_updated_at()));
        //标签集合 地点、商圈、工作经验、学历
        List<CodeValueBean> infoList = new ArrayList<>();
        // Chips are added in a fixed order: region, trading area, work experience, education. Each
        // one is skipped when its text is empty.
        String regionTxt = SystemConst.getResumeRegionName(data.getJobInfo().getRegion());//地区
        if (!TextUtils.isEmpty(regionTxt)) {
            infoList.add(new CodeValueBean(regionTxt, regionTxt));
        }
        //商圈
        if (null != data.getJobInfo().getTrading_area() && !TextUtils.isEmpty(data.getJobInfo().getTrading_area().getName())) {
            infoList.add(new CodeValueBean(data.getJobInfo().getTrading_area().getName(),
                    data.getJobInfo().getTrading_area().getName()));
        }

        String work_years_valuetxt = data.getJobInfo().getWork_years_value();//工作经验
        if (!TextUtils.isEmpty(work_years_valuetxt)) {
            // A bare 不限 would not say what is unlimited, so it gets a prefix: work years 不限
            // becomes 经验不限, while a value such as 3-5年 stays unchanged.
            if (work_years_valuetxt.equals("不限")) {
                work_years_valuetxt = "经验" + work_years_valuetxt;
            }
            infoList.add(new CodeValueBean(work_years_valuetxt, work_years_valuetxt));
        }
        String edu_valueTxt = data.getJobInfo().getEdu_value();//学历
        if (!TextUtils.isEmpty(edu_valueTxt)) {
            // Education follows the same rule: 不限 becomes 学历不限.
            if (edu_valueTxt.equals("不限")) {
                edu_valueTxt = "学历" + edu_valueTxt;
            }
            infoList.add(new CodeValueBean(edu_valueTxt, edu_valueTxt));
        }

        // With no chips at all, the LabelsView is hidden rather than shown empty.
        if (infoList.size() == 0) {
            binding.lvInfo.setVisibility(View.GONE);
        } else {
            binding.lvInfo.setVisibility(View.VISIBLE);
            binding.lvInfo.setLabels(infoList, new LabelsView.LabelTextProvider<CodeValueBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, CodeValueBean data) {
                    //设置label上的文本与padding和background
                    label.setPadding(DensityUtil.dp2px(getContext(), 8), DensityUtil.dp2px(getContext(), 3), DensityUtil.dp2px(getContext(), 8), DensityUtil.dp2px(getContext(), 3));
                    // Each chip gets 8dp horizontal and 3dp vertical padding, a color_F5F5F5
                    // background with 2dp corners, and 12sp color_999999 text; the CodeValueBean
                    // value is the chip text.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 2));
                    gradientDrawable.setColor(getContext().getResources().getColor(R.color.color_F5F5F5));
                    label.setBackground(gradientDrawable);
                    label.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    label.setTextSize(12);

                    return data.getValue();
                }
            });
        }
        //公司名称
        binding.tvCompany.setText(data.getJobInfo().getCompany_name());
        //企业标签
        if (data.getJobInfo().getCompany().getIs_service() == 1) {
            binding.service.cslService.setVisibility(View.VISIBLE);
            binding.auth.cslAuth.setVisibility(View.GONE);
        } else {
            binding.service.cslService.setVisibility(View.GONE);
            if (data.getJobInfo().getCompany().isIs_vip()) {
                binding.auth.cslAuth.setVisibility(View.VISIBLE);
            } else {
                binding.auth.cslAuth.setVisibility(View.GONE);
            }
        }

        //企业标签文字
        String labels = data.getJobInfo().getCompany().getLabels();
        // Raw labels are mapped through SystemConst.getLabel; if the mapping yields empty text,
        // the tag is hidden as well.
        if (!TextUtils.isEmpty(labels)) {
            labels = SystemConst.getLabel(labels);
        }
        if (TextUtils.isEmpty(labels)) {
            binding.company.cslCompany.setVisibility(View.GONE);
        } else {
            binding.company.tvLabel.setText(labels);
            binding.company.cslCompany.setVisibility(View.VISIBLE);
        }
        LogUtils.d("convert: " + binding.company.getRoot().getWidth());
        // This must run after every tag visibility above and after the raw name is set, because it
        // reads both. For example, a service company with labels passes true, false, true.
        binding.tvCompany.setText(CompanyWidthUtils.showCompanyNameByTags(getContext(), binding.service.cslService.getVisibility() == View.VISIBLE, binding.auth.cslAuth.getVisibility() == View.VISIBLE,
                binding.company.cslCompany.getVisibility() == View.VISIBLE, binding.tvCompany.getText().toString()));
    }

}
