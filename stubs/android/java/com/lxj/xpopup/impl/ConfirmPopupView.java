// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup), not served by any reachable registry: a
// centred card with a title, a message, and cancel and confirm buttons; each button tells its
// listener, then closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public boolean isHideCancel;
    private final LinearLayout card;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
        int pad = dp(16);
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView = text(18, Color.parseColor("#333333"), pad);
        titleView.setTypeface(null, Typeface.BOLD);
        contentView = text(15, Color.parseColor("#666666"), pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = text(16, Color.parseColor("#666666"), pad);
        confirmView = text(16, Color.parseColor("#3377FF"), pad);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        card.addView(titleView);
        card.addView(contentView);
        card.addView(buttons);
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // The confirm button here closes the popup every time, since this stub's options have no
        // autoDismiss; in XPopup it calls dismiss() after onConfirm only when the builder's
        // autoDismiss is on, which is the default.
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
    }

    private TextView text(int sp, int color, int pad) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected View onCreateImplView() {
        return card;
    }

    @Override
    protected void onCreate() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(popupInfo.borderRadius >= 0 ? popupInfo.borderRadius : dp(15));
        card.setBackground(background);
        card.setPadding(0, dp(12), 0, dp(4));
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? GONE : VISIBLE);
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
    }

    public void setTitleContent(CharSequence title, CharSequence content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setCancelText(CharSequence text) {
        // Empty text falls back to fixed Chinese words here, as in setConfirmText; XPopup takes
        // its default button texts from its string resources, which follow the device language.
        cancelView.setText(TextUtils.isEmpty(text) ? "取消" : text);
    }

    public void setConfirmText(CharSequence text) {
        confirmView.setText(TextUtils.isEmpty(text) ? "确定" : text);
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }
}
