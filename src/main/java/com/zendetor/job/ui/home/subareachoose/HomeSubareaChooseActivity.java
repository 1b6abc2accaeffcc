/*
 * Edits which categories the home page follows, using the list-building and checking helpers
 * shared with SubscribeActivity. First the category list is loaded and drawn. The checked ids then
 * come from the backend for a logged-in user, or from the locally stored id string for a guest.
 * Saving sends the checked ids to the backend or to local storage, then answers RESULT_OK and
 * closes.
 */
package com.zendetor.job.ui.home.subareachoose;

import android.os.Bundle;

import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.MultiChooseLeftBean;
import com.zendetor.job.databinding.ActivityChooseListBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import static com.zendetor.job.ui.chat.subscribe.SubscribeActivity.check;
import static com.zendetor.job.ui.chat.subscribe.SubscribeActivity.checkedIds;
import static com.zendetor.job.ui.chat.subscribe.SubscribeActivity.showCategories;

/**
 * The categories the home page follows: kept by the backend for a logged-in user, on the device
 * for a guest (offline editing). Saving answers RESULT_OK.
 */
public class HomeSubareaChooseActivity extends BaseActivity<MainViewModel, ActivityChooseListBinding> {

    @Override
    protected ActivityChooseListBinding getViewBinding() {
        return ActivityChooseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("我关注的分类");
        mViewModel.getMultiChooseLiveData().observe(this, resource -> resource.handler(new InitDataCallback<List<MultiChooseLeftBean>>(this) {
            @Override
            public void loadSuccess(List<MultiChooseLeftBean> data) {
                // The rows must exist before check can mark them, so the saved ids are fetched or
                // read only after this.
                showCategories(binding.llList, data);
                if (isLogin()) {
                    mViewModel.getCustomSubarea();
                } else {
                    List<Integer> ids = new ArrayList<>();
                    // The stored string is comma-separated, and an empty piece becomes 0. For
                    // example, "3,7" gives [3, 7], and an empty string gives [0]. A piece that is
                    // not a number throws NumberFormatException.
                    for (String id : SystemConst.getLocalSubareaIdsStr().split(",")) {
                        ids.add(id.isEmpty() ? 0 : Integer.parseInt(id));
                    }
                    check(binding.llList, ids);
                }
            }
        }));
        mViewModel.getCustomSubareaLiveData().observe(this, resource -> resource.handler(new OnCallback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> data) {
                check(binding.llList, data);
            }
        }));
        mViewModel.getSaveCustomSubareaLiveData().observe(this, resource -> resource.handler(new OnCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The result is set only after the backend has accepted the save.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCompleted() {
                // Loading is cleared whether the save succeeds or fails.
                cancelLoading();
            }
        }));
        loadData();
    }

    @Override
    protected void loadData() {
        // The loading indicator covers the category request. The InitDataCallback handles its
        // outcome.
        showLoading();
        mViewModel.getMultiChooseList(1);
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> {
            if (isLogin()) {
                showLoading();
                mViewModel.saveCustomSubarea(checkedIds(binding.llList));
            } else {
                // A guest's choice is stored on the device in the same format that initData reads
                // back.
                SystemConst.setLocalSubareaIdsStr(checkedIds(binding.llList));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
