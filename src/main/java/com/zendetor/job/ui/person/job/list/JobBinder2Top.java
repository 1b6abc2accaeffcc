/*
 * Binds an ImmediateJobBean.Items into the same logo row layout used for ordinary jobs, reading
 * every job field through getJobInfo(). convert fills salary, badges, title and a combined
 * location line, and always shows the relative update time. The chip row starts with one status
 * chip, followed by the welfare entries. The company logo, badges and label come next, and the
 * company name is rewritten last from which badges are visible. setLabelStyle supplies the
 * outlined badge look, and visibility is always set both ways because recycled rows keep old
 * state.
 */
package com.zendetor.job.ui.person.job.list;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.databinding.ItemPosition2Binding;
import com.zendetor.job.utils.CompanyWidthUtils;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.HandleStringUtils;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Same layout as JobBinder2, for immediate-hire jobs. Every job field comes from getJobInfo(),
 * and a promotion chip leads the welfare row.
 */
public class JobBinder2Top extends QuickViewBindingItemBinder<ImmediateJobBean.Items, ItemPosition2Binding> {
    @Override
    public void convert(BinderVBHolder<ItemPosition2Binding> holder, ImmediateJobBean.Items item) {
        ItemPosition2Binding viewBinding=holder.getViewBinding();
        // An empty or null minor colour falls back to the fixed salary colour resource.
        if (!TextUtils.isEmpty(item.getJobInfo().getMinor_color())){
            viewBinding.tvSalary.setTextColor(MyUtils.parseColor(item.getJobInfo().getMinor_color()));
        }else {
            viewBinding.tvSalary.setTextColor(getContext().getResources().getColor(R.color.color_FF6000));
        }
        //标签
        boolean isNew=item.getJobInfo().isNewly();
        // Work type 2 marks part-time. The outer container shows if either flag is set, and each
        // badge follows its own flag.
        boolean isPartTime=item.getJobInfo().getWork_type()==2;
        if (isNew||isPartTime){
            viewBinding.label.cslLabel.setVisibility(View.VISIBLE);
            viewBinding.label.labelNew.cslLabel.setVisibility(isNew?View.VISIBLE:View.GONE);
            viewBinding.label.labelPartTime.cslLabel.setVisibility(isPartTime?View.VISIBLE:View.GONE);
        }else {
            viewBinding.label.cslLabel.setVisibility(View.GONE);
        }
        viewBinding.tvTitle.setText(item.getJobInfo().getTitle());
        viewBinding.tvSalary.setText(item.getJobInfo().getSalary_display());
        // The base string comes from HandleStringUtils for the whole item. Experience and
        // education are appended after a middle dot only when non-empty, so base X with Y and Z
        // gives X·Y·Z.
        String local= HandleStringUtils.getHandlerString(item);
        String year=item.getJobInfo().getWork_years_value();
        if (!TextUtils.isEmpty(year)){
            // The bare literal gains a field prefix, so 不限 becomes 经验不限; education does the same
            // with 学历.
            if (year.equals("不限")){
                year="经验"+year;
            }
            local+="·"+year;
        }
        String xueli=item.getJobInfo().getEdu_value();
        if (!TextUtils.isEmpty(xueli)){
            if (xueli.equals("不限")){
                xueli="学历"+xueli;
            }
            local+="·"+xueli;
        }

        viewBinding.tvInfo.setText(local);
        // Unlike JobBinder2, this row has no distance branch and always shows the update time.
        viewBinding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getJobInfo().getInfo_updated_at()));
        List<CodeValueBean> list=new ArrayList<>();
        // Exactly one lead chip is added: code -1 when the item is super and -2 otherwise. These
        // codes let the style callback tell it apart from welfare chips keyed by the map. Because
        // this chip is always added, the list is never empty here and the chip row is always
        // shown.
        if (item.isSuper()){
            CodeValueBean bean=new CodeValueBean("-1","推广");
            list.add(bean);
        }else {
            CodeValueBean bean=new CodeValueBean("-2","急聘");
            list.add(bean);
        }
        // Welfare entries follow the lead chip in the map's iteration order, with the key as code
        // and the value as text.
        if (item.getJobInfo().getWelfare_value()!=null){
            for (Map.Entry<String, String> entry : item.getJobInfo().getWelfare_value().entrySet()) {
                CodeValueBean bean=new CodeValueBean(entry.getKey(), entry.getValue());
                list.add(bean);
            }
        }

        if (list.size()==0){
            viewBinding.lvWelfare.setVisibility(View.GONE);
        }else {
            viewBinding.lvWelfare.setVisibility(View.VISIBLE);
            viewBinding.lvWelfare.setLabels(list, (label, position, data) -> {
                label.setPadding(DensityUtil.dp2px(getContext(),4),DensityUtil.dp2px(getContext(),2),
                        DensityUtil.dp2px(getContext(),4),DensityUtil.dp2px(getContext(),2));
                GradientDrawable drawable=new GradientDrawable();
                drawable.setCornerRadius(DensityUtil.dp2px(getContext(),2));
                // Code -1 gets the accent text colour and a matching translucent outline. Code -2
                // and welfare chips share the grey outline, and -2 uses a lighter grey text than
                // welfare chips.
                if (data.getCode().equals("-1")){
                    label.setTextColor(getContext().getResources().getColor(R.color.color_FF6000));
                    drawable.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_80FF6000));
                }else {
                    if (data.getCode().equals("-2")){
                        label.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    }else {
                        label.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                    }
                    drawable.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_DCDFE6));
                }
                label.setBackground(drawable);
                return data.getValue();
            });
        }
        // A new outlined background is built on each bind and sits behind the logo image.
        GradientDrawable companyBack=new GradientDrawable();
        companyBack.setCornerRadius(DensityUtil.dp2px(getContext(),2));
        companyBack.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_E5E5E5));
        viewBinding.ivCompany.setBackground(companyBack);
        // The URL is read from the logo object, so a null logo loads the placeholder instead.
        if (item.getJobInfo().getCompany().getLogo()!=null){
        Glide.with(getContext()).load(item.getJobInfo().getCompany().getLogo().getUrl()).placeholder(R.drawable.avatat_default_company).into(viewBinding.ivCompany);
        }else {
            // With no logo object the placeholder drawable itself is loaded as the model, so a
            // request left on this recycled view from an earlier item is replaced.
            Glide.with(getContext()).load(R.drawable.avatat_default_company).into(viewBinding.ivCompany);
        }
        viewBinding.tvCompany.setText(item.getJobInfo().getCompany_name());
        // Both badges are restyled on every bind, before their visibility is decided, so either
        // one is ready if a later item shows it.
        setLabelStyle(viewBinding.tvService,1);
        setLabelStyle(viewBinding.tvAuth,2);
        // The service flag is read from the job info. A value of 1 shows service and hides auth;
        // otherwise auth follows the company VIP flag.
        if (item.getJobInfo().getIs_service()==1){
            viewBinding.tvService.setVisibility(View.VISIBLE);
            viewBinding.tvAuth.setVisibility(View.GONE);
        }else {
            viewBinding.tvService.setVisibility(View.GONE);
            viewBinding.tvAuth.setVisibility(item.getJobInfo().getCompany().isIs_vip()?View.VISIBLE:View.GONE);
        }
        // The mapped label may be empty even when the raw one is not, so emptiness is checked
        // again after mapping.
        String tag=item.getJobInfo().getCompany().getLabels();
        if (!TextUtils.isEmpty(tag)){
            tag=SystemConst.getLabel(tag);
        }
        if (TextUtils.isEmpty(tag)){
            viewBinding.tvLabel.setVisibility(View.GONE);
        }else {
            setLabelStyle(viewBinding.tvLabel,3);
            viewBinding.tvLabel.setText(tag);
            viewBinding.tvLabel.setVisibility(View.VISIBLE);
        }
        // getWidth returns the width from the view's last layout pass, so this logs the size from
        // before the new label text has been laid out.
        LogUtils.d("convert: "+viewBinding.tvLabel.getWidth());
        // This must run after the three visibilities are set; the name just written is read back
        // and replaced by a version fitted to the visible badges.
        viewBinding.tvCompany.setText(CompanyWidthUtils.showCompanyNameByTags(getContext(),
                viewBinding.tvService.getVisibility()==View.VISIBLE,
                viewBinding.tvAuth.getVisibility()==View.VISIBLE,
                viewBinding.tvLabel.getVisibility()==View.VISIBLE,
                viewBinding.tvCompany.getText().toString()));
    }

    @Override
    public ItemPosition2Binding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return ItemPosition2Binding.inflate(layoutInflater, parent, false);
    }
    /**
     * Type 1 styles the service badge, 2 the auth badge and 3 the company label, each with a 1dp
     * outline and text in one matching colour. Any other type only changes the padding.
     */
    public void setLabelStyle(TextView textView, int type){
        textView.setPadding(DensityUtil.dp2px(getContext(),4),DensityUtil.dp2px(getContext(),2),
                DensityUtil.dp2px(getContext(),4),DensityUtil.dp2px(getContext(),2));
        GradientDrawable drawable=new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(),2));
        switch (type){
            case 1:
                drawable.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_0078FF));
                textView.setBackground(drawable);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_0078FF));
                break;
            case 2:
                drawable.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_DBA849));
                textView.setBackground(drawable);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_DBA849));
                break;
            case 3:
                drawable.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_12ADA9));
                textView.setBackground(drawable);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_12ADA9));
                break;
        }
    }
}
