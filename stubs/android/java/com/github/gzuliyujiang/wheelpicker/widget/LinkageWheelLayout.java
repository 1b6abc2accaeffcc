// Stand-in for AndroidPicker's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker), not served
// by any reachable registry: three lists side by side; picking in one reloads the lists after it
// from the LinkageProvider. onInit, then onAttributeSet, run while it is built, as in the library.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Attributes are read through an empty attribute array, so onAttributeSet gets a TypedArray
 * holding none of the XML attributes, unlike the library, whose wheel layouts read their styling
 * from the attribute set.
 */
public class LinkageWheelLayout extends LinearLayout {
    private WheelView firstWheelView;
    private WheelView secondWheelView;
    private WheelView thirdWheelView;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        firstWheelView.setOnWheelSelectedListener((view, position) -> linkSecond());
        secondWheelView.setOnWheelSelectedListener((view, position) -> linkThird());
        onInit(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[0], defStyleAttr, defStyleRes);
        onAttributeSet(context, ta);
        ta.recycle();
    }

    protected void onInit(Context context) {
    }

    protected void onAttributeSet(Context context, TypedArray ta) {
    }

    public void setData(LinkageProvider data) {
        provider = data;
        setFirstVisible(data.firstLevelVisible());
        setThirdVisible(data.thirdLevelVisible());
        firstWheelView.setData(data.provideFirstData());
        linkSecond();
    }

    private void linkSecond() {
        if (provider != null) {
            secondWheelView.setData(provider.linkageSecondData(firstWheelView.getCurrentPosition()));
            linkThird();
        }
    }

    private void linkThird() {
        if (provider != null && thirdWheelView.getVisibility() == VISIBLE) {
            thirdWheelView.setData(provider.linkageThirdData(firstWheelView.getCurrentPosition(), secondWheelView.getCurrentPosition()));
        }
    }

    public void setFirstVisible(boolean visible) {
        firstWheelView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setThirdVisible(boolean visible) {
        thirdWheelView.setVisibility(visible ? VISIBLE : GONE);
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
