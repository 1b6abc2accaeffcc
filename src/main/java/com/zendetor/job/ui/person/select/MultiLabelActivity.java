/*
 * Shows six single-choice label groups and returns one code per group. skipToCompany stores the
 * current codes under KEYS. initData builds each group from the matching dictionary list and ticks
 * the stored code. Confirm writes the chosen codes back under the same keys. KEYS, mGroups and the
 * options list are matched by index, so all three must keep the same order.
 */
package com.zendetor.job.ui.person.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.donkingliang.labels.LabelsView;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.DictBean;
import com.zendetor.job.databinding.ActivityMultiLabelBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" filter of the resume list: one option (or none) in each of age, education, photo,
 * gender, start time and work type, from the dictionary. Answers the six codes, "" where none is
 * chosen.
 */
public class MultiLabelActivity extends BaseActivity<MainViewModel, ActivityMultiLabelBinding> {
    /**
     * Index i ties an extra key to mGroups[i] and to the i-th dictionary list.
     */
    private static final String[] KEYS = {"age", "edu", "photo", "gender", "instant", "workType"};

    private LabelsView[] mGroups;

    public static void skipToCompany(Activity activity, String age, String edu, String photo, String gender, String instant,
                                     String workType, int requestCode) {
        Intent intent = new Intent(activity, MultiLabelActivity.class);
        String[] codes = {age, edu, photo, gender, instant, workType};
        // A null code is stored as a null extra, which matches no option, so that group opens
        // empty.
        for (int i = 0; i < KEYS.length; i++) {
            intent.putExtra(KEYS[i], codes[i]);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityMultiLabelBinding getViewBinding() {
        return ActivityMultiLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("更多筛选");
        mGroups = new LabelsView[]{binding.lvAge, binding.lvEdu, binding.lvPhoto, binding.lvGender, binding.lvInstant, binding.lvWorkType};
        DictBean dict = SystemConst.getDict();
        // List.of throws NullPointerException if any dictionary list is null.
        List<List<CodeValueBean>> options = List.of(dict.getAGE(), dict.getEDUCATION(), dict.getPHOTO(), dict.getSEX(),
                dict.getINSTANT(), dict.getWORK_TYPE());
        for (int i = 0; i < mGroups.length; i++) {
            // "0" (不限) is what no choice means
            List<CodeValueBean> group = new ArrayList<>(options.get(i));
            group.removeIf(option -> option.getCode().equals("0"));
            mGroups[i].setSelectType(LabelsView.SelectType.SINGLE);
            // Each label shows the option's value, and a selection hands back the whole bean.
            mGroups[i].setLabels(group, (label, position, option) -> option.getValue());
            for (int j = 0; j < group.size(); j++) {
                // An unknown code, or "0", matches nothing, so that group starts with no choice.
                if (group.get(j).getCode().equals(getIntent().getStringExtra(KEYS[i]))) {
                    mGroups[i].setSelects(j);
                }
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        // Reset only clears the labels; the caller gets nothing until confirm.
        binding.tvReset.setOnClickListener(v -> {
            for (LabelsView group : mGroups) {
                group.clearAllSelect();
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            Intent data = new Intent();
            for (int i = 0; i < mGroups.length; i++) {
                List<CodeValueBean> chosen = mGroups[i].getSelectLabelDatas();
                // A single-select group holds at most one choice; with none chosen the key gets
                // "".
                data.putExtra(KEYS[i], chosen.isEmpty() ? "" : chosen.get(0).getCode());
            }
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
