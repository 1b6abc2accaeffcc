// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), not served by any
// reachable registry: a scrolling list five rows high instead of a wheel. A tap picks a row; the
// picked row is highlighted and kept in view. Items show TextProvider text, else toString().
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    public interface OnWheelSelectedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private final LinearLayout rows;
    private final List<Object> data = new ArrayList<>();
    private int defaultPosition;
    private int current = -1;
    private OnWheelSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Shows these items and picks the default position (the first row when it is out of range). */
    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        rows.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(formatItem(data.get(i)));
            int position = i;
            row.setOnClickListener(v -> select(position));
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));
        }
        current = -1;
        select(defaultPosition >= 0 && defaultPosition < data.size() ? defaultPosition : 0);
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
        if (position >= 0 && position < data.size()) {
            select(position);
        }
    }

    public int getCurrentPosition() {
        return current;
    }

    /** The picked item, or null when the wheel is empty. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return current >= 0 ? (T) data.get(current) : null;
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }

    public static String formatItem(Object item) {
        return item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
    }

    private void select(int position) {
        if (position >= data.size() || position == current) {
            return;
        }
        current = position;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // Row colours, the bold pick, 16sp text and 44dp rows are fixed here, unlike the
            // library's WheelView, whose text size, colours and item spacing callers can set.
            row.setTextColor(Color.parseColor(i == position ? "#333333" : "#999999"));
            row.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            row.setBackgroundColor(i == position ? Color.parseColor("#F5F5F5") : Color.TRANSPARENT);
        }
        post(() -> scrollTo(0, Math.max(0, (current - VISIBLE_ROWS / 2) * rowHeight())));
        if (listener != null) {
            listener.onWheelSelected(this, position);
        }
    }

    private int rowHeight() {
        return (int) (44 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(VISIBLE_ROWS * rowHeight(), MeasureSpec.EXACTLY));
    }
}
