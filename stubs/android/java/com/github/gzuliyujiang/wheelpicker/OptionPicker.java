// Stand-in for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker), not served: shell
// for the home branch until the stubs helper's stand-in is merged. The options show as a list dialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {
    private final Activity activity;
    private CharSequence title;
    private List<?> data = new ArrayList<>();
    private int defaultPosition;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(list).create();
        int pad = (int) (activity.getResources().getDisplayMetrics().density * 14);
        for (int i = 0; i < data.size(); i++) {
            TextView option = new TextView(activity);
            option.setText(String.valueOf(data.get(i)));
            option.setPadding(pad, pad, pad, pad);
            option.setSelected(i == defaultPosition);
            int position = i;
            option.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionPicked(position, data.get(position));
                }
            });
            list.addView(option);
        }
        dialog.show();
    }
}
