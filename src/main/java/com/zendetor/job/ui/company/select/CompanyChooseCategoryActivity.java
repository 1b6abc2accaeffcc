/*
 * Lets a company pick one job category from a two-level list. Both lists use the same item layout.
 * mLeft marks the group whose categories fill the right list, and mSelectedId, the passed id,
 * marks one category with "✓". When the list loads, the group holding that id is shown. Left taps
 * switch groups, and a right tap returns the tapped MultiChooseRightBean as "result" and closes.
 * The confirm button is hidden because a single tap already answers.
 */
package com.zendetor.job.ui.company.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.MultiChooseLeftBean;
import com.zendetor.job.bean.MultiChooseRightBean;
import com.zendetor.job.databinding.ActivityMultiChooseBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses one job category (type 2): the subarea groups on the left, their categories on the
 * right, the passed category marked. A tap on a category answers it as "result".
 */
public class CompanyChooseCategoryActivity extends BaseActivity<MainViewModel, ActivityMultiChooseBinding> {
    /** The job categories, as MultiChooseActivity's job-intent type lists them. */
    private static final int CATEGORIES = 1;

    /**
     * Backing list of the left adapter, filled on load. Left taps index into it by position.
     */
    private final List<MultiChooseLeftBean> mLefts = new ArrayList<>();
    /**
     * Compared by reference in the left adapter, so it must be one of the objects in mLefts.
     */
    private MultiChooseLeftBean mLeft;
    private String mSelectedId;
    private BaseQuickAdapter<MultiChooseLeftBean, BaseViewHolder> mLeftAdapter;
    private BaseQuickAdapter<MultiChooseRightBean, BaseViewHolder> mRightAdapter;

    public static void skipTo(BaseActivity context, int type, String selectedCategoryId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", selectedCategoryId);
        context.skipIntentForResult(CompanyChooseCategoryActivity.class, bundle, requestCode);
    }

    @Override
    protected ActivityMultiChooseBinding getViewBinding() {
        return ActivityMultiChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSelectedId = getIntent().getStringExtra("id");
        binding.title.tvTitle.setText("职位类别");
        binding.tvConfirm.setVisibility(View.GONE);
        mLeftAdapter = new BaseQuickAdapter<MultiChooseLeftBean, BaseViewHolder>(R.layout.item_multi_choose, mLefts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiChooseLeftBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setBackgroundResource(R.id.tv_name, item == mLeft ? R.color.white : R.color.color_F5F5F5);
                holder.setTextColor(R.id.tv_name, color(item == mLeft));
            }
        };
        mRightAdapter = new BaseQuickAdapter<MultiChooseRightBean, BaseViewHolder>(R.layout.item_multi_choose) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiChooseRightBean item) {
                // The id is compared as a string because mSelectedId arrives as a string extra. A
                // null mSelectedId marks nothing.
                boolean selected = String.valueOf(item.getId()).equals(mSelectedId);
                holder.setText(R.id.tv_name, selected ? "✓ " + item.getName() : item.getName());
                holder.setTextColor(R.id.tv_name, color(selected));
            }
        };
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLeft.setAdapter(mLeftAdapter);
        binding.rvRight.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRight.setAdapter(mRightAdapter);

        mViewModel.getMultiChooseLiveData().observe(this, resource -> resource.handler(new InitDataCallback<List<MultiChooseLeftBean>>(this) {
            @Override
            public void loadSuccess(List<MultiChooseLeftBean> data) {
                mLefts.addAll(data);
                // the group of the passed category shows first
                MultiChooseLeftBean show = mLefts.isEmpty() ? null : mLefts.get(0);
                // Every category is scanned and the last match wins. With no match, or no passed
                // id, the first group stays. For example, an id in the third group shows the third
                // group.
                for (MultiChooseLeftBean left : mLefts) {
                    for (MultiChooseRightBean right : left.getList()) {
                        show = String.valueOf(right.getId()).equals(mSelectedId) ? left : show;
                    }
                }
                // An empty list shows no group and leaves the right list empty.
                if (show != null) {
                    showLeft(show);
                }
            }
        }));
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        mViewModel.getMultiChooseList(CATEGORIES);
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> showLeft(mLefts.get(position)));
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped bean itself goes back as the extra, so the caller gets the id and name
            // together.
            setResult(RESULT_OK, new Intent().putExtra("result", mRightAdapter.getItem(position)));
            finish();
        });
    }

    private void showLeft(MultiChooseLeftBean left) {
        mLeft = left;
        // The whole left list is redrawn so the old group loses its highlight and the new one
        // gains it.
        mLeftAdapter.notifyDataSetChanged();
        // setList replaces the right items, dropping the previous group's categories.
        mRightAdapter.setList(left.getList());
    }

    /**
     * Shared by both lists: the accent colour for the chosen entry, dark grey otherwise.
     */
    private int color(boolean chosen) {
        return ContextCompat.getColor(this, chosen ? R.color.color_FF6000 : R.color.color_333333);
    }
}
