/*
 * Lists notices 15 at a time using load-more. The page counter, the adapter and the view model's
 * announcement LiveData work together: loadData asks for mPage, and the observer replaces or
 * appends the items, advances mPage and ends paging on a short page. Tapping a notice sends a type
 * 2 notice to a web view, with its content used as the address, and any other notice to the detail
 * screen by id.
 */
package com.zendetor.job.ui.home.announcement.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.databinding.ActivityAnnouncementListBinding;
import com.zendetor.job.databinding.ItemAnnouncementBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.home.announcement.details.AnnouncementDetailActivity;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.FormatDateUtils;
import com.zendetor.job.utils.click.ClickUtils;

import java.util.List;

/**
 * All notices, a page at a time; a notice opens its page (a link notice its web page).
 */
public class AnnouncementListActivity extends BaseActivity<MainViewModel, ActivityAnnouncementListBinding> {
    /**
     * A page shorter than this means no more notices remain.
     */
    private static final int PAGE_SIZE = 15;
    private final BinderAdapter mAdapter = new BinderAdapter();
    /**
     * This is the next page to request. It starts at 1 and moves only after a successful answer.
     */
    private int mPage = 1;

    public static void skipTo(Context context) {
        context.startActivity(new Intent(context, AnnouncementListActivity.class));
    }

    @Override
    protected ActivityAnnouncementListBinding getViewBinding() {
        return ActivityAnnouncementListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("公告");
        mAdapter.addItemBinder(AnnouncementBean.Items.class, new ItemBinder());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mViewModel.getAnnouncementLiveData().observe(this, resource -> resource.handler(new OnCallback<AnnouncementBean>() {
            @Override
            public void onSuccess(AnnouncementBean data) {
                List<AnnouncementBean.Items> items = data.getItems();
                // The first page replaces what is shown, and later pages are appended.
                if (mPage == 1) {
                    mAdapter.setList(items);
                } else {
                    mAdapter.addData(items);
                }
                mPage++;
                // For example, 32 notices arrive as 15, 15 and 2. The third page is short, so
                // load-more ends.
                if (items.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }));
        // The observer is in place before the first page is requested.
        loadData();
    }

    @Override
    protected void loadData() {
        mViewModel.getAnnouncement(mPage, PAGE_SIZE);
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        // Each load-more call asks for the current mPage, which the last success has already
        // advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        ClickUtils.adapterItemClick(mAdapter, item -> {
            AnnouncementBean.Items notice = (AnnouncementBean.Items) mAdapter.getItem(item.position);
            // A type 2 notice carries a web address in its content, which opens in WebViewActivity
            // with the notice title.
            if (notice.getType() == 2) {
                WebViewActivity.skipTo(this, notice.getContent(), notice.getTitle(), true);
            } else {
                // Every other type opens the detail screen, which fetches the notice again by its
                // id.
                AnnouncementDetailActivity.skipTo(this, notice.getId());
            }
        });
    }

    /** A notice's title and date. */
    static class ItemBinder extends QuickViewBindingItemBinder<AnnouncementBean.Items, ItemAnnouncementBinding> {
        /**
         * The row layout is inflated without attaching it, and the adapter adds it to the list.
         */
        @Override
        public ItemAnnouncementBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return ItemAnnouncementBinding.inflate(layoutInflater, viewGroup, false);
        }

        @Override
        public void convert(BinderVBHolder<ItemAnnouncementBinding> holder, AnnouncementBean.Items data) {
            holder.getViewBinding().tvTitle.setText(data.getTitle());
            // The date is shown relative to now, as on the detail screen.
            holder.getViewBinding().tvTime.setText(FormatDateUtils.getRelativeTime(data.getAddtime()));
        }
    }
}
