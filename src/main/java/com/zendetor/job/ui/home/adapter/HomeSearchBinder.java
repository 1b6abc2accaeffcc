/*
 * Binds the home-page search header: background, spacer, search hint, a recruiter switch entry and
 * colors, and then the current sub-site. The site step reads the site list from SystemConst's dict
 * and writes the chosen id back through SystemConst.setSiteId. It also stores the shown name in
 * the static sCurrentCityName, so binding has effects outside the view.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.databinding.LayoutHomeSearchBinding;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.MyUtils;

import java.util.List;

/**
 * <p>
 * 搜索
 */
public class HomeSearchBinder extends QuickViewBindingItemBinder<HomeData.Search, LayoutHomeSearchBinding> {
    /**
     * Static and shared across instances; it is updated only when a site list exists and holds the
     * last site name shown here.
     */
    public static String sCurrentCityName="";
    @Override
    public LayoutHomeSearchBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {


        return LayoutHomeSearchBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeSearchBinding> holder, HomeData.Search data) {
        LayoutHomeSearchBinding binding = holder.getViewBinding();
        if (data.is_transparent){
            binding.cslSearchTitle.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        }else {
            binding.cslSearchTitle.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }
        binding.getRoot().setPadding(0,0,0,0);
        // 是否显示底部透明占位
        if (data.margin_bottom>0){
            // In this layout the spacer's parent is a ConstraintLayout, hence this cast; only a
            // positive margin_bottom resizes it.
            ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();
            params.width=ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height=DensityUtil.dp2px(getContext(),data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(params);
        }
        if(!TextUtils.isEmpty(data.placeholder)){
            binding.search.tvSearch.setHint(data.placeholder);
        }
        binding.cslChange.setVisibility(data.is_show_viewmode?View.VISIBLE:View.GONE);
        binding.tvChange.setText("我要招人");
        Glide.with(getContext()).load(R.drawable.home_zhaopin).into(binding.ivChange);

        // Style 1 paints the whole header with major_color and turns the city text, city arrow,
        // switch label and icon white. Other styles keep the background and color only the switch
        // label and icon, using the theme color when major_color is empty.
        if (data.style==1){
            binding.getRoot().setBackgroundColor(MyUtils.parseColor(data.major_color));
            int color = getContext().getResources().getColor(R.color.color_FFFFFF);
            binding.tvCity.setTextColor(color);
            binding.ivCityMore.setColorFilter(color);
            binding.tvChange.setTextColor(color);
            binding.ivChange.setColorFilter(color);
        }else{
            if(TextUtils.isEmpty(data.major_color)){
                //主题色
                MyThemeUtils.setTextViewColor(binding.tvChange);
                MyThemeUtils.setImageViewColor(binding.ivChange);
            }else{
                int color = MyUtils.parseColor(data.major_color);
                binding.tvChange.setTextColor(color);
                binding.ivChange.setColorFilter(color);
            }
        }

        //分站
        DictBean dict = SystemConst.getDict();
        List<DictBean.SITELIST> site_list = dict.getSITE_LIST();
        // A null or empty site list hides the city picker and resets the site id to 0.
        if(site_list !=null&& site_list.size()>0){
            binding.cslCity.setVisibility(View.VISIBLE);
            int siteId = SystemConst.getSiteId();
            // A site id of 0 means none has been chosen yet, so the first site becomes current and
            // is saved.
            if(siteId==0){
                SystemConst.setSiteId(site_list.get(0).getId());
                binding.tvCity.setText(site_list.get(0).getName());
            }else{
                // The text is cleared before the search, so an empty label afterwards means no
                // site matched the stored id.
                binding.tvCity.setText("");
                for (int i = 0; i < site_list.size(); i++) {
                    if(site_list.get(i).getId()==siteId){
                        binding.tvCity.setText(site_list.get(i).getName());
                    }
                }
                // Fallback when the stored id is missing from the list: with sites 3 and 7 and a
                // stored id of 9, site 3 is selected and saved.
                if(TextUtils.isEmpty(binding.tvCity.getText().toString())){
                    SystemConst.setSiteId(dict.getSITE_LIST().get(0).getId());
                    binding.tvCity.setText(dict.getSITE_LIST().get(0).getName());
                }
            }
            sCurrentCityName=binding.tvCity.getText().toString();
        }else{
            binding.cslCity.setVisibility(View.GONE);
            SystemConst.setSiteId(0);
        }
    }
}
