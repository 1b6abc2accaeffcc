/*
 * Lets the user pick items in a two-pane list and returns the choice to the caller. initData
 * requests the list for the type, and the answer fills mLefts, the same list the left adapter
 * shows. preselect then marks the caller's ids and opens a group. mSelected is the one shared
 * state: the left pane counts from it, the right pane ticks from it, choose changes it and redraws
 * both panes, and confirm turns it into the result.
 */
package com.zendetor.job.ui.person.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.MultiChooseLeftBean;
import com.zendetor.job.bean.MultiChooseRightBean;
import com.zendetor.job.databinding.ActivityMultiChooseBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Two-level chooser: groups on the left, their items on the right. Type 1 (job intent) and 5
 * (job-intent filter): job categories, several from any subarea; type 6 (work area): one region;
 * type 8 (area filter): regions of one site. Answers "selectLeftIds", "selectRightIds" (ids,
 * comma-separated) and "selectRightNames" (names; for 6 and 8 after the site and a dash).
 */
public class MultiChooseActivity extends BaseActivity<MainViewModel, ActivityMultiChooseBinding> {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_LEFT_IDS = "leftIds";
    /**
     * Comma-separated ids; preselect trims spaces around each one.
     */
    public static final String EXTRA_RIGHT_IDS = "rightIds";

    /**
     * Defaults to 1 when the extra is missing.
     */
    private int mType;
    /**
     * The left adapter is built on this very list, so adding to it and then notifying is enough to
     * show new groups.
     */
    private final List<MultiChooseLeftBean> mLefts = new ArrayList<>();
    /**
     * Chosen items in tap order; the first one's group gives the name prefix for types 6 and 8.
     */
    private final List<MultiChooseRightBean> mSelected = new ArrayList<>();
    /**
     * The group shown on the right, highlighted by identity (==), not by id.
     */
    private MultiChooseLeftBean mLeft;
    private BaseQuickAdapter<MultiChooseLeftBean, BaseViewHolder> mLeftAdapter;
    private BaseQuickAdapter<MultiChooseRightBean, BaseViewHolder> mRightAdapter;

    /**
     * leftIds only decides which group opens when none of rightIds matches.
     */
    public static void skipTo(Activity activity, int type, String leftIds, String rightIds, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiChooseActivity.class).putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_LEFT_IDS, leftIds).putExtra(EXTRA_RIGHT_IDS, rightIds), requestCode);
    }

    public static void skipTo(Activity activity, int type, String rightIds, int requestCode) {
        skipTo(activity, type, null, rightIds, requestCode);
    }

    @Override
    protected ActivityMultiChooseBinding getViewBinding() {
        return ActivityMultiChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        // Type 6 gives 工作区域, type 8 gives 求职区域, and every other type gives 求职意向.
        binding.title.tvTitle.setText(mType == 6 ? "工作区域" : mType == 8 ? "求职区域" : "求职意向");
        mLeftAdapter = new BaseQuickAdapter<MultiChooseLeftBean, BaseViewHolder>(R.layout.item_multi_choose, mLefts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiChooseLeftBean item) {
                // Counts chosen items per group: with two of group 4's items chosen, its row reads
                // "name (2)".
                int count = 0;
                for (MultiChooseRightBean right : mSelected) {
                    count += right.getLeftId() == item.getId() ? 1 : 0;
                }
                holder.setText(R.id.tv_name, count > 0 ? item.getName() + " (" + count + ")" : item.getName());
                holder.setBackgroundResource(R.id.tv_name, item == mLeft ? R.color.white : R.color.color_F5F5F5);
                holder.setTextColor(R.id.tv_name, color(item == mLeft ? R.color.color_FF6000 : R.color.color_333333));
            }
        };
        mRightAdapter = new BaseQuickAdapter<MultiChooseRightBean, BaseViewHolder>(R.layout.item_multi_choose) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiChooseRightBean item) {
                boolean selected = indexOf(item.getId()) >= 0;
                holder.setText(R.id.tv_name, selected ? "✓ " + item.getName() : item.getName());
                holder.setTextColor(R.id.tv_name, color(selected ? R.color.color_FF6000 : R.color.color_333333));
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
                // preselect needs mLefts filled, so it runs right after the list arrives.
                preselect();
            }
        }));
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        mViewModel.getMultiChooseList(mType);
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        // The position indexes mLefts, the same list the left adapter shows.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> showLeft(mLefts.get(position)));
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> choose(mRightAdapter.getItem(position)));
        binding.tvConfirm.setOnClickListener(v -> confirm());
    }

    /** The items whose ids the caller passed are chosen; the first one's group (or the passed left) shows. */
    private void preselect() {
        String rightIds = getIntent().getStringExtra(EXTRA_RIGHT_IDS);
        String leftIds = getIntent().getStringExtra(EXTRA_LEFT_IDS);
        Set<String> ids = new LinkedHashSet<>();
        // Null or empty rightIds marks nothing; "12, 15" gives {"12", "15"} after trimming.
        for (String id : TextUtils.isEmpty(rightIds) ? new String[0] : rightIds.split(",")) {
            ids.add(id.trim());
        }
        // Only the first left id counts: "3,7" gives "3".
        String firstLeft = TextUtils.isEmpty(leftIds) ? "" : leftIds.split(",")[0].trim();
        MultiChooseLeftBean show = null;
        for (MultiChooseLeftBean left : mLefts) {
            for (MultiChooseRightBean right : left.getList()) {
                if (ids.contains(String.valueOf(right.getId()))) {
                    mSelected.add(right);
                    // Keeps the first group, in list order, that holds a chosen item.
                    show = show == null ? left : show;
                }
            }
        }
        // Falls back to the passed left id, then to the first group; with no groups nothing opens.
        for (MultiChooseLeftBean left : mLefts) {
            show = show == null && firstLeft.equals(String.valueOf(left.getId())) ? left : show;
        }
        show = show == null && !mLefts.isEmpty() ? mLefts.get(0) : show;
        if (show != null) {
            showLeft(show);
        }
    }

    private void showLeft(MultiChooseLeftBean left) {
        mLeft = left;
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.setList(left.getList());
    }

    /** Tapping an item chooses or unchooses it. Type 6 keeps one item, type 8 items of one site. */
    private void choose(MultiChooseRightBean item) {
        int index = indexOf(item.getId());
        // Tapping a chosen item removes it. For type 8, with two items of site A chosen, tapping
        // an item of site B leaves only that item.
        if (index >= 0) {
            mSelected.remove(index);
        } else {
            if (mType == 6) {
                mSelected.clear();
            } else if (mType == 8) {
                mSelected.removeIf(right -> right.getLeftId() != item.getLeftId());
            }
            mSelected.add(item);
        }
        // Both panes are redrawn because the left counts change too.
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();
    }

    private int indexOf(int rightId) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getId() == rightId) {
                return i;
            }
        }
        return -1;
    }

    private void confirm() {
        // With nothing chosen a toast shows and the screen stays open.
        if (mSelected.isEmpty()) {
            ToastUtils.showShort("请至少选择一项");
            return;
        }
        // The set drops repeated group ids and keeps first-seen order. Items 12 and 15 from group
        // 3 plus 20 from group 5 give "3,5" and "12,15,20".
        Set<String> leftIds = new LinkedHashSet<>();
        List<String> rightIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (MultiChooseRightBean right : mSelected) {
            leftIds.add(String.valueOf(right.getLeftId()));
            rightIds.add(String.valueOf(right.getId()));
            names.add(right.getName());
        }
        String rightNames = TextUtils.join(",", names);
        if (mType == 6 || mType == 8) {
            // Example: group "深圳" with items "南山" and "福田" gives "深圳-南山,福田". Type 8 keeps one
            // group only, so a single prefix fits.
            rightNames = mSelected.get(0).getLeftName() + "-" + rightNames;
        }
        Intent data = new Intent();
        data.putExtra("selectLeftIds", TextUtils.join(",", leftIds));
        data.putExtra("selectRightIds", TextUtils.join(",", rightIds));
        data.putExtra("selectRightNames", rightNames);
        setResult(RESULT_OK, data);
        finish();
    }

    private int color(int res) {
        return ContextCompat.getColor(this, res);
    }
}
