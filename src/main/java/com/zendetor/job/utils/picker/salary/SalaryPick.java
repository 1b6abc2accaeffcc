/*
 * Salary-range picker dialog with two linked wheels whose data is fixed: createBodyView installs a
 * SalaryWheelLayout, which loads SalaryProvider on its own, and onOk hands the two selected
 * strings to the registered listener.
 */
package com.zendetor.job.utils.picker.salary;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

public class SalaryPick extends LinkagePicker {

    /**
     * Stays null until setOnSalaryPickedListener is called, and while null onOk reports nothing.
     */
    private SalaryPickedListener salaryPickedListener;

    /**
     * 构造器
     *
     * @param activity 上下文
     */
    public SalaryPick(Activity activity) {
        super(activity);
    }

    /**
     * 构造器
     *
     * @param activity   上下文
     * @param themeResId 主题
     */
    public SalaryPick(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    public void setData(LinkageProvider linkageData) {
        // The wheels already get their data from SalaryWheelLayout, so replacing it through this
        // method is refused.
        throw new UnsupportedOperationException("Data already preset");
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelLayout = new SalaryWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (salaryPickedListener != null) {
            // The wheel items are the provider's strings, for example "3K" on the first wheel and
            // "6K" on the second.
            String first = wheelLayout.getFirstWheelView().getCurrentItem();
            String second = wheelLayout.getSecondWheelView().getCurrentItem();
            salaryPickedListener.onSalaryPicked(first, second);
        }
    }
    public void setOnSalaryPickedListener(SalaryPickedListener listener) {
        this.salaryPickedListener = listener;
    }
}
