/*
 * Edits the salary of a job being posted and hands it back to the caller with setResult. The two
 * skipTo overloads fill different extras. initData reads all of them, lets "partTime" decide which
 * of the two layouts is visible, and fills the fields. After that, the pickers write mType and
 * mUnit, while the 面议 tap and the range picker write mFace, mLow and mHigh. save checks only the
 * visible part and returns it with RESULT_OK.
 */
package com.zendetor.job.ui.company.position.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.databinding.ActivityReleaseSalaryBinding;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.utils.picker.salary.SalaryPick;

import java.util.Arrays;
import java.util.List;

/**
 * The salary of a job being posted. Part-time: the pay model, one amount and its unit; full-time:
 * "面议" or a monthly range from the salary range picker. Answers "partTime" with "type", "low",
 * "unit" (part-time) or "face", "low", "high" (full-time).
 */
public class CompanyReleaseSalaryActivity extends BaseActivity<MainViewModel, ActivityReleaseSalaryBinding> {
    /**
     * Pay-model codes with their labels. The code travels in "type", and the label is only shown.
     */
    private static final List<CodeValueBean> TYPES = Arrays.asList(new CodeValueBean("endAll", "完工结算"),
            new CodeValueBean("day", "日结"), new CodeValueBean("week", "周结"), new CodeValueBean("month", "月结"));
    /**
     * Unit codes are strings here but are kept as an int in mUnit. They are parsed when picked and
     * turned back into strings for lookup.
     */
    private static final List<CodeValueBean> UNITS = Arrays.asList(new CodeValueBean("1", "元/时"),
            new CodeValueBean("2", "元/天"), new CodeValueBean("3", "元/次"));

    private boolean mPartTime;
    private String mType;
    /**
     * 0 means no unit has been chosen yet, and save refuses it.
     */
    private int mUnit;
    private boolean mFace;
    private String mLow;
    private String mHigh;

    /** Part-time: the pay model (endAll, day, week, month), the amount and its unit (1 hour, 2 day, 3 job). */
    public static void skipTo(BaseActivity context, String salaryModel, String low, int unit, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("partTime", true);
        bundle.putString("type", salaryModel);
        bundle.putString("low", low);
        bundle.putInt("unit", unit);
        // partTime true sends initData to the part-time layout. The full-time overload puts no
        // partTime, so it reads as false there.
        context.skipIntentForResult(CompanyReleaseSalaryActivity.class, bundle, requestCode);
    }

    /** Full-time: "面议" or the monthly range low-high (yuan). */
    public static void skipTo(BaseActivity context, boolean face, String low, String high, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("face", face);
        bundle.putString("low", low);
        bundle.putString("high", high);
        context.skipIntentForResult(CompanyReleaseSalaryActivity.class, bundle, requestCode);
    }

    @Override
    protected ActivityReleaseSalaryBinding getViewBinding() {
        return ActivityReleaseSalaryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mPartTime = intent.getBooleanExtra("partTime", false);
        mType = intent.getStringExtra("type");
        // A missing "unit" defaults to 0, which matches no UNITS code, so tvUnit shows "" until a
        // unit is picked.
        mUnit = intent.getIntExtra("unit", 0);
        mFace = intent.getBooleanExtra("face", false);
        mLow = intent.getStringExtra("low");
        mHigh = intent.getStringExtra("high");
        binding.title.tvTitle.setText("薪资待遇");
        binding.llPartTime.setVisibility(mPartTime ? View.VISIBLE : View.GONE);
        binding.llFullTime.setVisibility(mPartTime ? View.GONE : View.VISIBLE);
        if (mPartTime) {
            binding.tvType.setText(valueOf(mType, TYPES));
            binding.tvUnit.setText(valueOf(String.valueOf(mUnit), UNITS));
            binding.edtLow.setText(mLow);
        } else {
            showFullTime();
        }
    }

    /**
     * Returns the label of a code, or "" when no entry has that code, a null code included.
     */
    private static String valueOf(String code, List<CodeValueBean> list) {
        for (CodeValueBean bean : list) {
            if (bean.getCode().equals(code)) {
                return bean.getValue();
            }
        }
        return "";
    }

    /**
     * Gives the position to preselect in the picker. An unknown or null code falls back to 0, the
     * first entry.
     */
    private static int indexOf(String code, List<CodeValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCode().equals(code)) {
                return i;
            }
        }
        return 0;
    }

    /** The chosen one of "面议" and the range stands out. */
    private void showFullTime() {
        // The range text shows only when 面议 is off and both ends are set. Otherwise tvRange is
        // cleared.
        boolean range = !mFace && !TextUtils.isEmpty(mLow) && !TextUtils.isEmpty(mHigh);
        binding.tvRange.setText(range ? mLow + "-" + mHigh + "元/月" : "");
        // 面议 is marked chosen by the accent colour. The range row changes no colour, and its text
        // alone shows it.
        binding.tvFace.setTextColor(ContextCompat.getColor(this, mFace ? R.color.color_FF6000 : R.color.color_333333));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.llType.setOnClickListener(v -> showSinglePicker("选择结算方式", TYPES, indexOf(mType, TYPES), (index, item) -> {
            mType = TYPES.get(index).getCode();
            binding.tvType.setText(TYPES.get(index).getValue());
        }));
        binding.llUnit.setOnClickListener(v -> showSinglePicker("选择薪资单位", UNITS, indexOf(String.valueOf(mUnit), UNITS), (index, item) -> {
            mUnit = Integer.parseInt(UNITS.get(index).getCode());
            binding.tvUnit.setText(UNITS.get(index).getValue());
        }));
        binding.tvFace.setOnClickListener(v -> {
            // Tapping 面议 keeps mLow and mHigh, and they still travel in the result. showFullTime
            // hides the range while mFace is true.
            mFace = true;
            showFullTime();
        });
        binding.llRange.setOnClickListener(v -> {
            SalaryPick picker = new SalaryPick(this);
            picker.setTitle("薪资范围");
            // "不限" as the low end leaves the pay open: 面议
            picker.setOnSalaryPickedListener((first, second) -> {
                // A null second value clears both ends. Otherwise the picked "5K" and "8K" become
                // "5000" and "8000", in yuan per month like the extras.
                mFace = second == null;
                mLow = mFace ? null : String.valueOf(Integer.parseInt(first.replace("K", "")) * 1000);
                mHigh = mFace ? null : String.valueOf(Integer.parseInt(second.replace("K", "")) * 1000);
                showFullTime();
            });
            picker.show();
        });
        binding.tvSave.setOnClickListener(v -> save());
    }

    private void save() {
        Intent data = new Intent().putExtra("partTime", mPartTime);
        if (mPartTime) {
            String low = getStringByUI(binding.edtLow);
            if (TextUtils.isEmpty(mType)) {
                ToastUtils.showShort("请选择结算方式");
                return;
            }
            // An amount of 0 counts as missing, the same as an empty field.
            if (TextUtils.isEmpty(low) || Integer.parseInt(low) == 0) {
                ToastUtils.showShort("请输入薪资金额");
                return;
            }
            if (mUnit == 0) {
                ToastUtils.showShort("请选择薪资单位");
                return;
            }
            data.putExtra("type", mType).putExtra("low", low).putExtra("unit", mUnit);
        } else {
            // 面议 needs no range. Without 面议, both ends must be set.
            if (!mFace && (TextUtils.isEmpty(mLow) || TextUtils.isEmpty(mHigh))) {
                ToastUtils.showShort("请选择薪资范围");
                return;
            }
            data.putExtra("face", mFace).putExtra("low", mLow).putExtra("high", mHigh);
        }
        // Only the extras that match "partTime" are filled, so the caller reads them by that flag.
        setResult(RESULT_OK, data);
        finish();
    }
}
