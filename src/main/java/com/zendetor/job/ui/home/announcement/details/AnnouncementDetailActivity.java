/*
 * Shows one notice, fetched by the int id passed in the intent. The loading indicator is shown,
 * the detail is requested, and the observer fills in the title, relative time and content when the
 * data arrives.
 */
package com.zendetor.job.ui.home.announcement.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.AnnouncementBean;
import com.zendetor.job.databinding.ActivityAnnouncementDetailBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.FormatDateUtils;

/**
 * One notice, by the id it is opened with: its title, date and text.
 */
public class AnnouncementDetailActivity extends BaseActivity<MainViewModel, ActivityAnnouncementDetailBinding> {
    public static final String ID = "id";

    /**
     * The id travels as an int extra under ID, and loadData reads it back.
     */
    public static void skipTo(Context context, int id) {
        context.startActivity(new Intent(context, AnnouncementDetailActivity.class).putExtra(ID, id));
    }

    @Override
    protected ActivityAnnouncementDetailBinding getViewBinding() {
        return ActivityAnnouncementDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("公告详情");
        mViewModel.getAnnouncementDetailLiveData().observe(this, resource -> resource.handler(new InitDataCallback<AnnouncementBean.Items>(this) {
            @Override
            public void loadSuccess(AnnouncementBean.Items data) {
                binding.tvName.setText(data.getTitle());
                // addtime is shown relative to now through FormatDateUtils.
                binding.tvTime.setText(FormatDateUtils.getRelativeTime(data.getAddtime()));
                binding.tvContent.setText(data.getContent());
            }
        }));
        // The observer is registered before the request is made.
        showLoading();
        loadData();
    }

    @Override
    protected void loadData() {
        // Without an id extra the request goes out for id 0.
        mViewModel.getAnnouncementDetail(getIntent().getIntExtra(ID, 0));
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
    }
}
