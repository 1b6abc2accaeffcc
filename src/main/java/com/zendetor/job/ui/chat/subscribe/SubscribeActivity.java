/*
 * Lets a person tick the job categories to subscribe to, and saves the ticks. Loading runs in a
 * fixed order. loadData asks for the category groups, and their success handler builds one check
 * box per group before it asks for the saved subscription, so the saved ids find the boxes they
 * should tick. Save sends the ticked ids as one comma-separated string. On success it toasts and
 * closes, and onCompleted hides the loading shown when the save started.
 */
package com.zendetor.job.ui.chat.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.MultiChooseLeftBean;
import com.zendetor.job.databinding.ActivityChooseListBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Job categories to subscribe to (a person's): the backend keeps the choice and shows it again.
 */
public class SubscribeActivity extends BaseActivity<MainViewModel, ActivityChooseListBinding> {

    public static void skipTo(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), SubscribeActivity.class));
    }

    @Override
    protected ActivityChooseListBinding getViewBinding() {
        return ActivityChooseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("订阅职位分类");
        mViewModel.getMultiChooseLiveData().observe(this, resource -> resource.handler(new InitDataCallback<List<MultiChooseLeftBean>>(this) {
            @Override
            public void loadSuccess(List<MultiChooseLeftBean> data) {
                showCategories(binding.llList, data);
                // The subscription is requested only here, after showCategories has filled llList,
                // because check can tick only boxes that already exist.
                mViewModel.getSubscribe();
            }
        }));
        mViewModel.getSubscribeLiveData().observe(this, resource -> resource.handler(new OnCallback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> data) {
                check(binding.llList, data);
            }
        }));
        mViewModel.getSaveSubscribeLiveData().observe(this, resource -> resource.handler(new OnCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort("订阅成功");
                finish();
            }

            @Override
            public void onCompleted() {
                // Save shows a loading dialog. onCompleted hides it, while onSuccess alone
                // finishes the activity.
                cancelLoading();
            }
        }));
        loadData();
    }

    @Override
    protected void loadData() {
        showLoading();
        // The argument 1 asks for the category groups, the same value
        // CompanyChooseCategoryActivity passes as its job-category constant.
        mViewModel.getMultiChooseList(1);
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> {
            showLoading();
            mViewModel.saveSubscribe(checkedIds(binding.llList));
        });
    }

    /** One check box per category group, its id as tag. */
    public static void showCategories(LinearLayout list, List<MultiChooseLeftBean> categories) {
        // Clearing first lets the method run again without doubling the boxes.
        list.removeAllViews();
        // This converts 14dp to pixels. At density 3.0 the padding is 42px on each side.
        int pad = (int) (list.getResources().getDisplayMetrics().density * 14);
        for (MultiChooseLeftBean category : categories) {
            CheckBox box = new CheckBox(list.getContext());
            box.setText(category.getName());
            box.setTag(category.getId());
            box.setButtonDrawable(R.drawable.selector_account_check);
            box.setPadding(pad, pad, pad, pad);
            list.addView(box);
        }
    }

    public static void check(LinearLayout list, List<Integer> ids) {
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            // A null id list unticks every box. Each box is set either way, so a tick whose id is
            // not in the list is cleared.
            box.setChecked(ids != null && ids.contains((Integer) box.getTag()));
        }
    }

    /** The checked categories' ids, comma-separated. */
    public static String checkedIds(LinearLayout list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            if (box.isChecked()) {
                ids.add(String.valueOf(box.getTag()));
            }
        }
        // The ids keep the order of the boxes. For example, ticked ids 3 and 7 give "3,7", and
        // with nothing ticked the result is "".
        return String.join(",", ids);
    }
}
