/*
 * Shows the welfare dictionary as multi-select labels and preselects every entry whose code
 * appears in the comma-separated "ids" extra. Confirm sends the chosen entries back to the caller
 * in two forms, as a joined code string and as the beans themselves. The same "ids" format goes in
 * and comes out, so a caller can pass back the string it last received.
 */
package com.zendetor.job.ui.company.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.donkingliang.labels.LabelsView;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.databinding.ActivityCompanyWelfareBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses a job's welfare from the dictionary, those with the passed ids already chosen. Answers
 * "ids" (comma-separated codes) and "welfare" (the chosen CodeValueBeans).
 */
public class CompanyWelfareActivity extends BaseActivity<MainViewModel, ActivityCompanyWelfareBinding> {

    /**
     * Opens the chooser for a result, so the caller's onActivityResult receives the "ids" and
     * "welfare" extras under requestCode.
     */
    public static void skipTo(BaseActivity context, String welfareIds, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ids", welfareIds);
        context.skipIntentForResult(CompanyWelfareActivity.class, bundle, requestCode);
    }

    @Override
    protected ActivityCompanyWelfareBinding getViewBinding() {
        return ActivityCompanyWelfareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText("职位福利");
        binding.lvWelfare.setSelectType(LabelsView.SelectType.MULTI);
        List<CodeValueBean> welfare = SystemConst.getDict().getWELFARE();
        // Each label shows the entry's value, while its code is what gets matched and returned.
        binding.lvWelfare.setLabels(welfare, (label, position, data) -> data.getValue());
        String ids = getIntent().getStringExtra("ids");
        // A missing or empty extra gives an empty list, so nothing is preselected. For example,
        // "3,8" becomes ["3", "8"].
        List<String> chosen = TextUtils.isEmpty(ids) ? new ArrayList<>() : Arrays.asList(ids.split(","));
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < welfare.size(); i++) {
            // Matching is on the code string, and the positions follow the dictionary's order.
            // With WELFARE codes [1, 3, 5] and ids "3,5", selects is [1, 2].
            if (chosen.contains(welfare.get(i).getCode())) {
                selects.add(i);
            }
        }
        binding.lvWelfare.setSelects(selects);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.tvConfirm.setOnClickListener(v -> {
            // The selection is copied into an ArrayList, the type that putParcelableArrayListExtra
            // takes.
            ArrayList<CodeValueBean> welfare = new ArrayList<>(binding.lvWelfare.<CodeValueBean>getSelectLabelDatas());
            List<String> ids = new ArrayList<>();
            for (CodeValueBean bean : welfare) {
                ids.add(bean.getCode());
            }
            // With nothing chosen, "ids" is an empty string and "welfare" is an empty list.
            setResult(RESULT_OK, new Intent().putExtra("ids", TextUtils.join(",", ids)).putParcelableArrayListExtra("welfare", welfare));
            finish();
        });
    }
}
