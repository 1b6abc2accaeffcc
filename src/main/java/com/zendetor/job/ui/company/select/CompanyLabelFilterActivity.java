/*
 * Lets the user pick one option of a kind, shown as labels, and returns it at once. initData reads
 * TYPE. Experience options come straight from the dictionary. Trade areas are requested for
 * SITE_ID and turned into code-value pairs when they arrive. Either way, showOptions lays them out
 * and preselects the passed id. Any other type leaves the title and labels empty. A tap on a label
 * returns its code as ID and its text as NAME, then closes.
 */
package com.zendetor.job.ui.company.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.donkingliang.labels.LabelsView;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.TradeAreaBean;
import com.zendetor.job.databinding.ActivityCompanyLabelFilterBinding;
import com.zendetor.job.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses one option of a kind: type 2 work experience (from the dictionary), type 3 a trade area
 * of the passed site (from the backend). A tap answers the option's "id" and "name".
 */
public class CompanyLabelFilterActivity extends BaseActivity<MainViewModel, ActivityCompanyLabelFilterBinding> {
    public static final String TYPE = "type";
    public static final String SITE_ID = "siteId";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final int TYPE_EXPERIENCE = 2;
    public static final int TYPE_TRADE_AREA = 3;

    public static void skipTo(Activity activity, int type, String id, int requestCode) {
        // Kinds that need no site pass a null site id.
        skipTo(activity, type, null, id, requestCode);
    }

    /** A kind that depends on the site (trade areas) names it. */
    public static void skipTo(Activity activity, int type, String siteId, String id, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CompanyLabelFilterActivity.class).putExtra(TYPE, type)
                .putExtra(SITE_ID, siteId).putExtra(ID, id), requestCode);
    }

    @Override
    protected ActivityCompanyLabelFilterBinding getViewBinding() {
        return ActivityCompanyLabelFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Single select, so preselecting one label and then tapping another never leaves two
        // chosen.
        binding.lvLabel.setSelectType(LabelsView.SelectType.SINGLE);
        if (getIntent().getIntExtra(TYPE, 0) == TYPE_EXPERIENCE) {
            binding.title.tvTitle.setText("工作经验");
            showOptions(SystemConst.getDict().getEXPERIENCE());
        } else if (getIntent().getIntExtra(TYPE, 0) == TYPE_TRADE_AREA) {
            binding.title.tvTitle.setText("所在商圈");
            mViewModel.getTradeAreaLiveData().observe(this, resource -> resource.handler(new InitDataCallback<List<TradeAreaBean>>(this) {
                @Override
                public void loadSuccess(List<TradeAreaBean> data) {
                    List<CodeValueBean> options = new ArrayList<>();
                    for (TradeAreaBean area : data) {
                        // The numeric area id becomes the string code, so it can be compared with
                        // the string ID extra in showOptions.
                        options.add(new CodeValueBean(String.valueOf(area.getId()), area.getName()));
                    }
                    showOptions(options);
                }
            }));
            mViewModel.getTradeArea(getIntent().getStringExtra(SITE_ID));
        }
    }

    /** Shows the options, the one with the passed id chosen. */
    private void showOptions(List<CodeValueBean> options) {
        // Each label's text is the option's value. The option object stays as the label's data and
        // comes back in the click listener.
        binding.lvLabel.setLabels(options, (label, position, option) -> option.getValue());
        String id = getIntent().getStringExtra(ID);
        // A null or unknown passed id matches no code, so no label starts chosen.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getCode().equals(id)) {
                binding.lvLabel.setSelects(i);
            }
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.lvLabel.setOnLabelClickListener((label, data, position) -> {
            // The data is the CodeValueBean given to setLabels, so this cast holds.
            CodeValueBean option = (CodeValueBean) data;
            setResult(RESULT_OK, new Intent().putExtra(ID, option.getCode()).putExtra(NAME, option.getValue()));
            finish();
        });
    }
}
