// Stand-in for AndroidPicker's ModalDialog (com.github.gzuliyujiang.dialog), not served by any
// reachable registry: a panel at the bottom of the screen with cancel, title and OK over the body
// that the picker builds. OK runs onOk, then closes; cancel or a tap outside only closes.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView okView;

    public ModalDialog(Activity activity) {
        this(activity, 0);
    }

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId == 0 ? android.R.style.Theme_Translucent_NoTitleBar : themeResId);
        this.activity = activity;
        int pad = dp(16);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = text("取消", Color.parseColor("#666666"), pad);
        titleView = text("", Color.parseColor("#333333"), pad);
        titleView.setGravity(Gravity.CENTER);
        okView = text("确定", Color.parseColor("#3377FF"), pad);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.addView(header);
        panel.addView(createBodyView(activity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(0x80000000);
        screen.setOnClickListener(v -> dismiss());
        screen.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(screen);

        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    private TextView text(String text, int color, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The picker's own views, shown under the header. Called once, from the constructor. */
    protected abstract View createBodyView(Activity activity);

    /** Hands the picked value on; runs when OK is tapped, before the dialog closes. */
    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }
}
