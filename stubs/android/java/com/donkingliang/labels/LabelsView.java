// Stand-in for LabelsView (com.donkingliang.labels), not served: shell for the home branch until the
// stubs helper's stand-in is merged. Labels flow in rows; selection as the library's select types.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType {NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI}

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private ColorStateList textColor;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setLabels(List<T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        for (int i = 0; list != null && i < list.size(); i++) {
            T data = list.get(i);
            TextView label = new TextView(getContext());
            int pad = (int) (getResources().getDisplayMetrics().density * 6);
            label.setPadding(pad, pad / 2, pad, pad / 2);
            if (textColor != null) {
                label.setTextColor(textColor);
            }
            label.setText(provider.getLabelText(label, i, data));
            int position = i;
            label.setOnClickListener(v -> {
                if (selectType == SelectType.SINGLE_IRREVOCABLY || selectType == SelectType.SINGLE) {
                    select(position, selectType == SelectType.SINGLE ? !label.isSelected() : true);
                } else if (selectType == SelectType.MULTI) {
                    setSelected(label, position, !label.isSelected());
                }
                if (clickListener != null) {
                    clickListener.onLabelClick(label, data, position);
                }
            });
            labels.add(data);
            addView(label);
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !labels.isEmpty()) {
            setSelects(0);
        }
    }

    private void select(int position, boolean selected) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i != position) {
                setSelected((TextView) getChildAt(i), i, false);
            }
        }
        setSelected((TextView) getChildAt(position), position, selected);
    }

    private void setSelected(TextView label, int position, boolean selected) {
        if (label.isSelected() != selected) {
            label.setSelected(selected);
            if (selectListener != null) {
                selectListener.onLabelSelectChange(label, labels.get(position), selected, position);
            }
        }
    }

    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                if (selectType == SelectType.MULTI) {
                    setSelected((TextView) getChildAt(position), position, true);
                } else {
                    select(position, true);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(labels);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                result.add((T) labels.get(i));
            }
        }
        return result;
    }

    public void setSelectType(SelectType type) {
        if (type != selectType) {
            selectType = type;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
            if (type == SelectType.SINGLE_IRREVOCABLY && getChildCount() > 0) {
                setSelects(0);
            }
        }
    }

    public void setLabelTextColor(ColorStateList color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = (int) (getResources().getDisplayMetrics().density * 6);
        int x = 0, y = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + child.getMeasuredWidth() > max) {
                x = 0;
                y += row + gap;
                row = 0;
            }
            x += child.getMeasuredWidth() + gap;
            row = Math.max(row, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + row + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingLeft() - getPaddingRight();
        int gap = (int) (getResources().getDisplayMetrics().density * 6);
        int x = 0, y = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > max) {
                x = 0;
                y += row + gap;
                row = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            row = Math.max(row, child.getMeasuredHeight());
        }
    }
}
