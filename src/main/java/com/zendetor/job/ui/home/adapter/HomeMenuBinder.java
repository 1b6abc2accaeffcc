/*
 * Binds a home-page menu of icon entries. Each bind builds a fresh nested adapter, then chooses
 * between a five-column vertical grid and a single row that scrolls sideways. In the row layout, a
 * page indicator shows one dot per group of five entries and follows the scrolling. Taps open the
 * in-app web view for external links or post an InnerJumpBean through LiveEventBus for internal
 * ones.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.InnerJumpBean;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.LayoutHomeMenuBinding;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.MyThemeUtils;
import com.zendetor.job.utils.click.ClickUtils;

/**
 * <p>
 * 首页菜单binder
 */
public class HomeMenuBinder extends QuickViewBindingItemBinder<HomeData.Menu, LayoutHomeMenuBinding> {

    @Override
    public LayoutHomeMenuBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeMenuBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeMenuBinding> holder, HomeData.Menu data) {
        LayoutHomeMenuBinding binding = holder.getViewBinding();
        if (data.is_transparent){
            binding.llHomeMenuRoot.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        }else {
            binding.llHomeMenuRoot.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }

        //是否显示底部透明占位
        if (data.margin_bottom>=0){
            // Runs for a margin_bottom of 0 as well, giving a 0 px spacer.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();
            params.width=LinearLayout.LayoutParams.MATCH_PARENT;
            params.height= DensityUtil.dp2px(getContext(),data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(params);
        }

        BinderAdapter adapter = new BinderAdapter();
        adapter.addItemBinder(PageConfigData.ContentBean.ListDataBean.class,new HomeMenuIconBinder());
        binding.rlMenu.setAdapter(adapter);

        // Five entries fill one row in grid mode and one indicator page in row mode.
        int SPAN_COUNT = 5;
        // Grid mode needs either is_show with style 1, or style -1 while the site config enables
        // multi-row home entries; every other combination uses the scrolling row.
        if (( data.is_show&&data.style==1)||(SystemConst.getConfig().isMobile_home_entry_multiple_row()&&data.style == -1)){
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),SPAN_COUNT);
            binding.rlMenu.setLayoutManager(layoutManager);
            binding.indicator.setVisibility(View.GONE);
        }else{
            // One span in horizontal orientation lays every entry out in a single row that scrolls
            // sideways.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),1, GridLayoutManager.HORIZONTAL,false);
            binding.rlMenu.setLayoutManager(layoutManager);
            binding.rlMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The indicator updates only once scrolling settles and only while it is
                    // shown; the cast holds because GridLayoutManager extends LinearLayoutManager.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE&&binding.indicator.getVisibility()==View.VISIBLE) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int position = layoutManager.findLastVisibleItemPosition();
                        // Page = last visible position / 5, so a last visible item of 7 selects
                        // page 1.
                        binding.indicator.setSelection(position/SPAN_COUNT);
                    }
                }
            });
            Integer pageCount ;
            // The page count rounds up: 10 entries give 2 pages, and 12 entries give 12/5 + 1 = 3.
            if(data.list .size()%SPAN_COUNT==0){
                pageCount = data.list .size()/SPAN_COUNT;
            }else{
                pageCount = data.list .size()/SPAN_COUNT+1;
            }
            // A single page gets no indicator; otherwise the indicator takes the theme's main
            // color, one dot per page, and starts on the first dot.
            if(pageCount==1){
                binding.indicator.setVisibility(View.GONE);
            }else{
                binding.indicator.setVisibility(View.VISIBLE);
                binding.indicator.setSelectedColor(MyThemeUtils.mMainColorInt);
                binding.indicator.setCount(pageCount);
                binding.indicator.setSelection(0);
            }
        }

        adapter.setList(data.list);
        // Same routing as the image grid. No link or url ignores the tap, an inner_link of false
        // or an http url opens the web view with the entry title, and anything else is posted as
        // an InnerJumpBean.
        ClickUtils.adapterItemClick(adapter, item -> {
            PageConfigData.ContentBean.ListDataBean entry = (PageConfigData.ContentBean.ListDataBean) item.adapter.getItem(item.position);
            if (entry.getLink()==null||entry.getLink().getUrl()==null){
                return;
            }
            if ((entry.getLink().getInner_link() != null&&!entry.getLink().getInner_link()) || entry.getLink().getUrl().startsWith("http")) {
                WebViewActivity.skipTo(getContext(), entry.getLink().getUrl(), entry.getTitle(), true);
            } else {
                //内部跳转
                LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean(entry.getLink().getUrl(), entry.getTitle()));
            }
        });
    }
}
