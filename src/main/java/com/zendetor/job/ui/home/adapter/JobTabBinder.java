/*
 * Binds the job tab header in one of two modes chosen by jobTab.style. For any style other than
 * -1, it builds a 关注 tab plus one tab per info category and shows a single-choice label row from
 * tagList; category taps and label taps become LiveEventBus posts. For style -1, it builds tabs
 * straight from tagList and posts TabSelectBusBean on selection when isJobType is set. Both modes
 * restore the selection from the static HomeFragment.mTabSelectPos, and viewStyle 3 adds an 8dp
 * bottom divider.
 */
package com.zendetor.job.ui.home.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.HomeSubareaBean;
import com.zendetor.job.bean.ResumeBean;
import com.zendetor.job.bean.TabSelectBusBean;
import com.zendetor.job.databinding.HomeTabBinding;
import com.zendetor.job.ui.home.HomeFragment;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.LogUtils;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.MyUtils;

public class JobTabBinder extends QuickViewBindingItemBinder<HomeData.JobTab, HomeTabBinding> {
    private static final String TAG = "JobTabBinder";
    /**
     * Only the value 3 changes anything: it shows the bottom divider.
     */
    private int viewStyle = 1;
    /**
     * When false, tab selections in the style -1 mode post nothing.
     */
    private boolean isJobType = true;

    public JobTabBinder(int viewStyle, boolean isJobType) {
        this.viewStyle = viewStyle;
        this.isJobType = isJobType;
    }

    @Override
    public HomeTabBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return HomeTabBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<HomeTabBinding> holder, HomeData.JobTab jobTab) {
        HomeTabBinding binding = holder.getViewBinding();
        // The earlier bind's listener goes first, so adding the tabs again posts nothing. Tabs are
        // cleared so rebinding does not add them a second time.
        binding.tab.clearOnTabSelectedListeners();
        binding.tab.removeAllTabs();
        if (jobTab.style != -1) {
            // The indicator uses jobTab.major_color when given, otherwise the theme main color.
            if (TextUtils.isEmpty(jobTab.major_color))
                binding.tab.setSelectedTabIndicatorColor(MyThemeUtils.mMainColorInt);
            else
                binding.tab.setSelectedTabIndicatorColor(MyUtils.parseColor(jobTab.major_color));
            // The 关注 tab has id -1 so the listener can tell it apart. Category tabs use their list
            // index as id, which is how onTabSelected finds the category again.
            binding.tab.addTab(holder.getViewBinding().tab.newTab().setText("关注").setId(-1));
            if (jobTab.infoCateforyArrObj != null && jobTab.infoCateforyArrObj.size() > 0) {
                for (int i = 0; i < jobTab.infoCateforyArrObj.size(); i++) {
                    ResumeBean.InfoCateforyArrObj infoCateforyArrObj = jobTab.infoCateforyArrObj.get(i);
                    binding.tab.addTab(binding.tab.newTab().setText(infoCateforyArrObj.getName()).setId(i));
                }
                //Tab选中事件
                binding.tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        LogUtils.v("------------64----------------");
                        // The id, not the tab position, indexes the category list: position 1
                        // holds category 0 because 关注 sits at position 0.
                        int position = tab.getId();
                        if (position != -1) {
                            ResumeBean.InfoCateforyArrObj data = jobTab.infoCateforyArrObj.get(position);
                            HomeSubareaBean bean = new HomeSubareaBean();
                            bean.setId(data.getSubarea_id());
                            bean.setCatefory_id(data.getId());
                            bean.setName(data.getName());

                            // Posts on the same HomeSubareaBean channel as the subarea grid taps
                            // in HomeSubareaBinder, carrying the category's subarea id, category
                            // id and name.
                            LiveEventBus.get(HomeSubareaBean.class).post(bean);
                        }
                        // Selection always jumps back to 关注, so category tabs act as buttons
                        // rather than staying selected. Selecting 关注 again while it is selected
                        // counts as a reselect, which this listener ignores, so there is no loop.
                        binding.tab.getTabAt(0).select();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            binding.lvJobType.setVisibility(View.VISIBLE);
            binding.ivTabAdd.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(jobTab.major_color)) {
                // Labels use #666666 when unselected and the main color when selected, taken from
                // major_color if present and from the theme otherwise.
                ColorStateList colorStateList = MyThemeUtils.createColorStateSelectedList(MyUtils.parseColor("#666666"), MyUtils.parseColor(MyThemeUtils.mMainColor));
                binding.lvJobType.setLabelTextColor(colorStateList);
            } else {
                ColorStateList colorStateList = MyThemeUtils.createColorStateSelectedList(MyUtils.parseColor("#666666"), MyUtils.parseColor(jobTab.major_color));
                binding.lvJobType.setLabelTextColor(colorStateList);
            }


            // SINGLE_IRREVOCABLY keeps exactly one label selected; tapping the selected label does
            // not clear it.
            binding.lvJobType.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            binding.lvJobType.setLabels(jobTab.tagList, new LabelsView.LabelTextProvider<HomeData.JobTab.TabBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HomeData.JobTab.TabBean data) {
                    return data.title;
                }
            });
            binding.lvJobType.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    if (data instanceof HomeData.JobTab.TabBean) {
                        HomeData.JobTab.TabBean tabItem = (HomeData.JobTab.TabBean) data;
                        LogUtils.v("position : " + position + "    ((HomeData.JobTab.TabBean) data).type :" + tabItem.type);
                        // The event carries the label's type string and its index; for example,
                        // tapping the second label posts its type with position 1.
                        LiveEventBus.get(TabSelectBusBean.class).post(new TabSelectBusBean(tabItem.type, position));
                    }
                }
            });
            LogUtils.d("HomeFragment.mTabSelectPos : " + HomeFragment.mTabSelectPos);
            // Restores the label selection from the position kept statically in HomeFragment, so
            // it survives rebinds.
            binding.lvJobType.setSelects(HomeFragment.mTabSelectPos);
        } else {
            binding.lvJobType.setVisibility(View.GONE);
            binding.ivTabAdd.setVisibility(View.GONE);
            binding.tab.setSelectedTabIndicatorColor(MyThemeUtils.mMainColorInt);
            // Each tab carries its type string as tag, which onTabSelected casts back to String.
            // The tab whose index equals HomeFragment.mTabSelectPos is added already selected; if
            // no index matches, no tab starts selected.
            for (int i = 0; i < jobTab.tagList.size(); i++) {
                HomeData.JobTab.TabBean bean = jobTab.tagList.get(i);
                TabLayout.Tab tab = binding.tab.newTab().setText(bean.title).setTag(bean.type);
                binding.tab.addTab(tab, i == HomeFragment.mTabSelectPos);
            }
            binding.tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.v("------------120----------------");
                    // This only stops the post; the tab still changes visually.
                    if (!isJobType)
                        return;
                    String type = (String) tab.getTag();
                    // The position here is the real tab index, the same index used to pre-select a
                    // tab above.
                    LiveEventBus.get(TabSelectBusBean.class).post(new TabSelectBusBean(type, tab.getPosition()));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.lvJobType.setSelects(HomeFragment.mTabSelectPos);
        }
        if (viewStyle == 3) {
            // The divider must be a direct child of a LinearLayout, since its params are cast to
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams linearParamsDivide = (LinearLayout.LayoutParams) binding.viewBottomDivide.getLayoutParams();//获取布局
            linearParamsDivide.width = LinearLayout.LayoutParams.MATCH_PARENT;
            linearParamsDivide.height = DensityUtil.dp2px(getContext(), 8);
            binding.viewBottomDivide.setLayoutParams(linearParamsDivide);
            binding.viewBottomDivide.setVisibility(View.VISIBLE);
        } else {
            binding.viewBottomDivide.setVisibility(View.GONE);
        }

    }
}
