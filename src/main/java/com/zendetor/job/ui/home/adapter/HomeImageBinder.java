/*
 * Binds a home-page image grid item. After the background and bottom spacer, it builds a nested
 * adapter whose column count is the item's style and fills it with the item's list. Taps go either
 * to the in-app web view or, for internal links, to a LiveEventBus post of InnerJumpBean for an
 * observer to handle.
 */
package com.zendetor.job.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.InnerJumpBean;
import com.zendetor.job.bean.PageConfigData;
import com.zendetor.job.databinding.LayoutHomeImageBinding;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DensityUtil;
import com.zendetor.job.utils.click.ClickUtils;

/**
 * <p>
 * 首页图片
 */
public class HomeImageBinder extends QuickViewBindingItemBinder<HomeData.Image, LayoutHomeImageBinding> {

    @Override
    public LayoutHomeImageBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return LayoutHomeImageBinding.inflate(layoutInflater,viewGroup,false);
    }

    @Override
    public void convert(BinderVBHolder<LayoutHomeImageBinding> holder, HomeData.Image data) {
        LayoutHomeImageBinding binding = holder.getViewBinding();
        if (data.is_transparent){
            binding.flHomeImage.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        }else {
            binding.flHomeImage.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF));
        }

        //是否显示底部透明占位
        if (data.margin_bottom>=0){
            // Runs for zero too, so a margin_bottom of 0 sets the spacer height to 0 px.
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) binding.linearViewDivider.getLayoutParams();
            params.width=LinearLayout.LayoutParams.MATCH_PARENT;
            params.height=DensityUtil.dp2px(getContext(),data.margin_bottom);
            binding.linearViewDivider.setLayoutParams(params);
        }

        // style doubles as the number of grid columns; zero or a negative value stops here,
        // leaving the nested list without an adapter or layout manager from this bind.
        int gridCount = data.style;
        if(gridCount<=0){
            return;
        }
        BinderAdapter adapter = new BinderAdapter();
        // The item binder also receives the column count and the corner radius from img_radius.
        adapter.addItemBinder(PageConfigData.ContentBean.ListDataBean.class,new HomeImageItemBinder(gridCount,data.img_radius));
        binding.rlImage.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),gridCount);
        binding.rlImage.setLayoutManager(layoutManager);
        adapter.setList(data.list);
        ClickUtils.adapterItemClick(adapter, item -> {
            PageConfigData.ContentBean.ListDataBean entry = (PageConfigData.ContentBean.ListDataBean) item.adapter.getItem(item.position);
            // Entries without a link or without a url ignore the tap.
            if (entry.getLink()==null||entry.getLink().getUrl()==null){
                return;
            }
            // The web view opens when inner_link is explicitly false or the url starts with http,
            // so an http url wins even if inner_link is true. A null inner_link with any other url
            // goes to the internal jump.
            if ((entry.getLink().getInner_link() != null&&!entry.getLink().getInner_link()) || entry.getLink().getUrl().startsWith("http")) {
                WebViewActivity.skipTo(getContext(), entry.getLink().getUrl(), entry.getTitle(), true);
            } else {
                //内部跳转
                LiveEventBus.get(InnerJumpBean.class).post(new InnerJumpBean(entry.getLink().getUrl(), entry.getTitle()));
            }
        });
    }
}
