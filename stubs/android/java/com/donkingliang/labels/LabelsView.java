// Stand-in for LabelsView (com.donkingliang.labels), not served by any reachable registry: a flow
// layout of TextView labels that selects by its select type and reports clicks and select changes.
// Changing the select type keeps the selection the new type allows (callers clear it themselves).
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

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
    private int maxSelect;
    private ColorStateList textColor = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.parseColor("#3377FF"), Color.parseColor("#666666")});
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        super(context);
    }

    /**
     * The attrs go only to ViewGroup: this stub reads none of the library's own XML attributes,
     * such as the select type, max select or label text color, which the real LabelsView applies.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        if (list != null) {
            labels.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                addView(createLabel(i, list.get(i), provider));
            }
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY) {
            setSelects(0);
        }
    }

    private <T> TextView createLabel(int position, T data, LabelTextProvider<T> provider) {
        TextView label = new TextView(getContext());
        label.setPadding(dp(10), dp(5), dp(10), dp(5));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(textColor);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape("#FFFFFF", "#3377FF"));
        background.addState(new int[]{}, shape("#F5F5F5", "#F5F5F5"));
        label.setBackground(background);
        label.setOnClickListener(v -> onLabelClick(label, data, position));
        label.setText(provider.getLabelText(label, position, data));
        return label;
    }

    private GradientDrawable shape(String fill, String stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(4));
        drawable.setColor(Color.parseColor(fill));
        drawable.setStroke(dp(1), Color.parseColor(stroke));
        return drawable;
    }

    private void onLabelClick(TextView label, Object data, int position) {
        if (label.isSelected()) {
            if (selectType == SelectType.SINGLE || selectType == SelectType.MULTI) {
                select(position, false);
            }
        } else if (selectType == SelectType.SINGLE || selectType == SelectType.SINGLE_IRREVOCABLY) {
            deselectAllBut(position);
            select(position, true);
        } else if (selectType == SelectType.MULTI && (maxSelect <= 0 || selectedPositions().size() < maxSelect)) {
            select(position, true);
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, data, position);
        }
    }

    /** Selects or deselects one label; the select listener hears only real changes. */
    private void select(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        if (label == null || label.isSelected() == selected) {
            return;
        }
        label.setSelected(selected);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labels.get(position), selected, position);
        }
    }

    private void deselectAllBut(int keep) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i != keep) {
                select(i, false);
            }
        }
    }

    /**
     * The real LabelsView clears every selection when the type changes and then selects the first
     * label for SINGLE_IRREVOCABLY; this stub keeps whatever selection the new type allows.
     */
    public void setSelectType(SelectType type) {
        selectType = type;
        List<Integer> selected = selectedPositions();
        if (type == SelectType.NONE) {
            deselectAllBut(-1);
        } else if (type != SelectType.MULTI && !selected.isEmpty()) {
            deselectAllBut(selected.get(0));
        } else if (type == SelectType.SINGLE_IRREVOCABLY && getChildCount() > 0) {
            select(0, true);
        }
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /** Makes exactly these positions the selection, as far as the select type allows. */
    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int position : positions) {
            list.add(position);
        }
        setSelects(list);
    }

    public void setSelects(List<Integer> positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        int limit = selectType == SelectType.MULTI ? maxSelect : 1;
        List<Integer> keep = new ArrayList<>();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount() && !keep.contains(position)
                    && (limit <= 0 || keep.size() < limit)) {
                keep.add(position);
            }
        }
        for (int position : keep) {
            select(position, true);
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (!keep.contains(i)) {
                select(i, false);
            }
        }
    }

    /** Clears the selection, except in SINGLE_IRREVOCABLY where one label always stays selected. */
    public void clearAllSelect() {
        if (selectType != SelectType.SINGLE_IRREVOCABLY) {
            deselectAllBut(-1);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(labels);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> result = new ArrayList<>();
        for (int position : selectedPositions()) {
            result.add((T) labels.get(position));
        }
        return result;
    }

    private List<Integer> selectedPositions() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                result.add(i);
            }
        }
        return result;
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
        selectChangeListener = listener;
    }

    // ---- flow layout: labels left to right, wrapping to a new line when one does not fit ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int inner = maxWidth == Integer.MAX_VALUE ? maxWidth : maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(inner, 0), inner == Integer.MAX_VALUE
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Word and line gaps are a fixed 8 dp here; the real LabelsView takes them from its
            // wordMargin and lineMargin settings.
            if (lineWidth > 0 && lineWidth + dp(8) + w > inner) {
                height += lineHeight + dp(8);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? dp(8) : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + dp(8);
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + dp(8);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
