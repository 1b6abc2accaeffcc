/*
 * Binds one JobBean.Items into the logo row layout and styles every badge and chip in code.
 * convert fills salary, badges, title, a combined location line, either the distance or the update
 * time, welfare chips, the company logo and badges. It then rewrites the company name from which
 * badges ended up visible. setLabelStyle gives the service, auth and company-label badges their
 * outlined look, and convert calls it on each bind. Each branch sets visibility both ways, so
 * recycled rows do not keep the previous job's state.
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
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.databinding.ItemPosition2Binding;
import com.zendetor.job.utils.CompanyWidthUtils;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.HandleStringUtils;
import com.zendetor.job.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds one job row in the logo layout. Location, experience and education are joined into one
 * line, and welfare entries become chips.
 */
public class JobBinder2 extends QuickViewBindingItemBinder<JobBean.Items, ItemPosition2Binding> {
    @Override
    public void convert(BinderVBHolder<ItemPosition2Binding> holder, JobBean.Items item) {
        ItemPosition2Binding viewBinding=holder.getViewBinding();
        // An empty or null minor colour falls back to the fixed salary colour resource.
        if (!TextUtils.isEmpty(item.getMinor_color())){
            viewBinding.tvSalary.setTextColor(MyUtils.parseColor(item.getMinor_color()));
        }else {
            viewBinding.tvSalary.setTextColor(getContext().getResources().getColor(R.color.color_FF6000));
        }
        //标签
        boolean isNew=item.isNewly();
        // Work type 2 marks part-time. The outer badge container shows if either flag is set, and
        // each badge follows its own flag.
        boolean isPartTime=item.getWork_type()==2;
        if (isNew||isPartTime){
            viewBinding.label.cslLabel.setVisibility(View.VISIBLE);
            viewBinding.label.labelNew.cslLabel.setVisibility(isNew?View.VISIBLE:View.GONE);
            viewBinding.label.labelPartTime.cslLabel.setVisibility(isPartTime?View.VISIBLE:View.GONE);
        }else {
            viewBinding.label.cslLabel.setVisibility(View.GONE);
        }
        viewBinding.tvTitle.setText(item.getTitle());
        viewBinding.tvSalary.setText(item.getSalary_display());
        // The line starts from HandleStringUtils.getHandlerString, then experience and education
        // are appended after a middle dot only when they are non-empty. For base X, experience Y
        // and education Z the text is X·Y·Z; with both empty it is just X.
        String local= HandleStringUtils.getHandlerString(item);
        String year=item.getWork_years_value();
        if (!TextUtils.isEmpty(year)){
            // The bare literal gains a field prefix, so 不限 becomes 经验不限; education does the same
            // with 学历.
            if (year.equals("不限")){
                year="经验"+year;
            }
            local+="·"+year;
        }
        String xueli=item.getEdu_value();
        if (!TextUtils.isEmpty(xueli)){
            if (xueli.equals("不限")){
                xueli="学历"+xueli;
            }
            local+="·"+xueli;
        }

        viewBinding.tvInfo.setText(local);
        // This one view shows either the distance, when it is not the -1 sentinel, or the relative
        // update time, never both.
        if (item.getDistance()!=-1){
            viewBinding.tvTime.setText(FormatDateUtils.formatDistance(item.getDistance()));
        }else {
            viewBinding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getInfo_updated_at()));
        }
        List<CodeValueBean> list=new ArrayList<>();
        // Each welfare map entry becomes a chip with the key as code and the value as text, in the
        // map's iteration order. A null map leaves the list empty and the chip row hidden.
        if (item.getWelfare_value()!=null){
            for (Map.Entry<String, String> entry : item.getWelfare_value().entrySet()) {
                CodeValueBean bean=new CodeValueBean(entry.getKey(), entry.getValue());
                list.add(bean);
            }
        }
        if (list.size()==0){
            viewBinding.lvWelfare.setVisibility(View.GONE);
        }else {
            viewBinding.lvWelfare.setVisibility(View.VISIBLE);
            // Per chip the callback sets 4dp by 2dp padding, 2dp corners, a 1dp grey outline and
            // grey text, and returns the value as the chip text.
            viewBinding.lvWelfare.setLabels(list, (label, position, data) -> {
                label.setPadding(DensityUtil.dp2px(getContext(),4),DensityUtil.dp2px(getContext(),2),
                        DensityUtil.dp2px(getContext(),4),DensityUtil.dp2px(getContext(),2));
                GradientDrawable drawable=new GradientDrawable();
                drawable.setCornerRadius(DensityUtil.dp2px(getContext(),2));
                drawable.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_DCDFE6));
                label.setBackground(drawable);
                label.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                return data.getValue();
            });
        }
        // A fresh outlined background is built on each bind, and the Glide load below draws the
        // logo into the same view.
        GradientDrawable companyBack=new GradientDrawable();
        companyBack.setCornerRadius(DensityUtil.dp2px(getContext(),2));
        companyBack.setStroke(DensityUtil.dp2px(getContext(),1),getContext().getResources().getColor(R.color.color_E5E5E5));
        viewBinding.ivCompany.setBackground(companyBack);
        // A null logo object passes a null model, and Glide then shows the placeholder instead of
        // loading a URL.
        Glide.with(getContext()).load(item.getCompany().getLogo()!=null?item.getCompany().getLogo().getUrl():null).placeholder(R.drawable.avatat_default_company).into(viewBinding.ivCompany);
        viewBinding.tvCompany.setText(item.getCompany_name());
        // Both badges are restyled on every bind, before their visibility is decided, so a hidden
        // badge is already styled when a later item shows it.
        setLabelStyle(viewBinding.tvService,1);
        setLabelStyle(viewBinding.tvAuth,2);
        // Unlike JobBinder, the service flag is read from the item itself, not from its company. A
        // value of 1 shows the service badge and hides auth; otherwise auth follows the company
        // VIP flag.
        if (item.getIs_service()==1){
            viewBinding.tvService.setVisibility(View.VISIBLE);
            viewBinding.tvAuth.setVisibility(View.GONE);
        }else {
            viewBinding.tvService.setVisibility(View.GONE);
            viewBinding.tvAuth.setVisibility(item.getCompany().isIs_vip()?View.VISIBLE:View.GONE);
        }
        // The mapped label may come back empty, so emptiness is checked again after
        // SystemConst.getLabel.
        String tag=item.getCompany().getLabels();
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
        // This must run after all three visibilities are set: the name text set above is read back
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
