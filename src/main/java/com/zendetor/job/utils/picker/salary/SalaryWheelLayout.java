/*
 * Wheel layout that loads a SalaryProvider into itself during initialisation, then shows the first
 * wheel and hides the third, leaving one wheel for the low salary and one for the high salary.
 */
package com.zendetor.job.utils.picker.salary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public class SalaryWheelLayout   extends LinkageWheelLayout {

    SalaryProvider salaryProvider;

    public SalaryWheelLayout(Context context) {
        super(context);
    }

    public SalaryWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SalaryWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SalaryWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onInit(Context context) {
        super.onInit(context);
        // onAttributeSet reads this field, so it has to be set before that callback runs, or the
        // call there fails.
        salaryProvider=new SalaryProvider();
        setData(salaryProvider);
    }

    @Override
    protected void onAttributeSet(Context context, TypedArray ta) {
        super.onAttributeSet(context, ta);
        setFirstVisible(salaryProvider.firstLevelVisible());
        //截去第三个item
        setThirdVisible(salaryProvider.thirdLevelVisible());
    }
}
