/*
 * Fills one job-list row from a JobBean.Items. Each call to convert sets the salary colour, the
 * new and part-time badges, the title, distance and update time, a chip row of region, trading
 * area, experience and education, and the company badges. Every branch sets visibility both ways
 * because holders are recycled, and a row would otherwise keep the previous item's state. The
 * company badges are decided before the company name's maximum width is computed, since that width
 * is derived from which badges are visible.
 */
package com.zendetor.job.ui.person.job.list;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.databinding.ItemPositionBinding;
import com.zendetor.job.utils.CompanyWidthUtils;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class JobBinder extends QuickViewBindingItemBinder<JobBean.Items, ItemPositionBinding> {
    /**
     * Colour resource id, not a colour value: convert resolves it through ContextCompat.getColor
     * for the row background on every bind.
     */
    private int bgColor;
   public JobBinder(int bgColor){
       this.bgColor=bgColor;
   }

    @Override
    public ItemPositionBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return ItemPositionBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemPositionBinding> holder, JobBean.Items item) {
       ItemPositionBinding viewBinding=holder.getViewBinding();
       viewBinding.cslPosition.setBackgroundColor(ContextCompat.getColor(getContext(),bgColor));
        // A non-empty minor colour string is parsed by MyUtils.parseColor; an empty or null one
        // falls back to the fixed salary colour resource.
        if (!TextUtils.isEmpty(item.getMinor_color())){
            viewBinding.tvSalary.setTextColor(MyUtils.parseColor(item.getMinor_color()));
        }else {
            viewBinding.tvSalary.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF6000));
        }
       //标签
       boolean isNew=item.isNewly();
       // Work type 2 is treated as part-time. The outer label container shows when either flag is
       // set and each inner badge follows its own flag, so a new part-time job shows both.
       boolean isPartTime=item.getWork_type()==2;
       if (isNew||isPartTime){
           viewBinding.label.cslLabel.setVisibility(View.VISIBLE);
           viewBinding.label.labelNew.cslLabel.setVisibility(isNew?View.VISIBLE:View.GONE);
           viewBinding.label.labelPartTime.cslLabel.setVisibility(isPartTime?View.VISIBLE:View.GONE);
       }else {
           viewBinding.label.cslLabel.setVisibility(View.GONE);
       }
       viewBinding.tvTitle.setText(item.getTitle());
       // A distance of -1 means no distance and hides the view instead of formatting it.
       if (item.getDistance()!=-1){
           viewBinding.tvRecommend.setVisibility(View.VISIBLE);
           viewBinding.tvRecommend.setText(FormatDateUtils.formatDistance(item.getDistance()));
           viewBinding.tvRecommend.setTextColor(getContext().getResources().getColor(R.color.color_BBBBBB));
       }else {
           viewBinding.tvRecommend.setVisibility(View.GONE);
       }
       viewBinding.tvSalary.setText(item.getSalary_display());
       viewBinding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getInfo_updated_at()));
       // Chips are added in a fixed order: region, trading area, experience, education. Each bean
       // uses the same string for code and value, and any empty source is skipped, so the row
       // holds zero to four chips.
       List<CodeValueBean> list=new ArrayList<>();
       String region=SystemConst.getResumeRegionName(item.getRegion());
       if (!TextUtils.isEmpty(region)){
           CodeValueBean bean=new CodeValueBean(region,region);
           list.add(bean);
       }
        // The trading area object can be null, so both it and its name are checked before the name
        // is read.
        if (item.getTrading_area()!=null&&!TextUtils.isEmpty(item.getTrading_area().getName())){
            CodeValueBean bean=new CodeValueBean(item.getTrading_area().getName(),item.getTrading_area().getName());
            list.add(bean);
        }
       String year=item.getWork_years_value();
       if (!TextUtils.isEmpty(year)){
           // The bare literal gets a field prefix so the chip says which field it belongs to: 不限
           // becomes 经验不限 here, and the education branch below does the same with 学历.
           if (year.equals("不限")){
               year="经验"+year;
           }
           CodeValueBean bean=new CodeValueBean(year,year);
           list.add(bean);
       }
        String xueli=item.getEdu_value();
       if (!TextUtils.isEmpty(xueli)){
           if (xueli.equals("不限")){
               xueli="学历"+xueli;
           }
           CodeValueBean bean=new CodeValueBean(xueli,xueli);
           list.add(bean);
       }
       // With no chips the whole label view is hidden, so an empty row takes no space.
       if (list.size()==0){
           viewBinding.lvInfo.setVisibility(View.GONE);
       }else {
           viewBinding.lvInfo.setVisibility(View.VISIBLE);
           // The callback runs once per chip: it applies 8dp by 3dp padding, a 2dp rounded light
           // grey background and 12sp grey text, and returns the bean's value as the chip text.
           viewBinding.lvInfo.setLabels(list, (label, position, data) -> {
                label.setPadding(DensityUtil.dp2px(getContext(),8),DensityUtil.dp2px(getContext(),3),
                        DensityUtil.dp2px(getContext(),8),DensityUtil.dp2px(getContext(),3));
                GradientDrawable drawable=new GradientDrawable();
                drawable.setCornerRadius(DensityUtil.dp2px(getContext(),2));
                drawable.setColor(getContext().getResources().getColor(R.color.color_F5F5F5));
                label.setBackground(drawable);
                label.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                label.setTextSize(12);
               return data.getValue();
           });
       }
       viewBinding.tvCompany.setText(item.getCompany_name());
        // An is_service of 1 shows the service badge and always hides the auth badge; otherwise
        // the auth badge follows the company's VIP flag.
        if (item.getCompany().getIs_service()==1){
            viewBinding.service.cslService.setVisibility(View.VISIBLE);
            viewBinding.auth.cslAuth.setVisibility(View.GONE);
        }else {
            viewBinding.service.cslService.setVisibility(View.GONE);
            viewBinding.auth.cslAuth.setVisibility(item.getCompany().isIs_vip()?View.VISIBLE:View.GONE);
        }
        // Raw company labels are mapped through SystemConst.getLabel, and the mapped result may
        // itself be empty, which is why emptiness is tested again after mapping.
        String tag=item.getCompany().getLabels();
        if (!TextUtils.isEmpty(tag)){
            tag=SystemConst.getLabel(tag);
        }
        if (TextUtils.isEmpty(tag)){
            viewBinding.company.cslCompany.setVisibility(View.GONE);
        }else {
            viewBinding.company.tvLabel.setText(tag);
            viewBinding.company.cslCompany.setVisibility(View.VISIBLE);
        }
        // The last argument scales the label's character count by 58, so a four-character label
        // passes 232; the three flags are read back from the visibilities set just above, so this
        // must stay after them.
        viewBinding.tvCompany.setMaxWidth(CompanyWidthUtils.getMaxWidth(getContext(),
                viewBinding.service.cslService.getVisibility()==View.VISIBLE,
                viewBinding.auth.cslAuth.getVisibility()==View.VISIBLE,
                viewBinding.company.cslCompany.getVisibility()==View.VISIBLE,
                viewBinding.company.tvLabel.getText().length()*58));
    }
}
