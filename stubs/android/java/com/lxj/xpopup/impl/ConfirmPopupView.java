// Stand-in for XPopup's confirm popup (com.lxj.xpopup), not served: shell for the home branch until
// the stubs helper's stand-in is merged. A dialog with the cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog.Builder builder;

    public ConfirmPopupView(Context context, boolean dismissOnTouchOutside, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirm,
                            OnCancelListener cancel, boolean hideCancel) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(dismissOnTouchOutside)
                .setPositiveButton(confirmText, (d, w) -> {
                    if (confirm != null) {
                        confirm.onConfirm();
                    }
                });
        if (!hideCancel) {
            builder.setNegativeButton(cancelText, (d, w) -> {
                if (cancel != null) {
                    cancel.onCancel();
                }
            });
        }
    }

    public void show() {
        builder.show();
    }
}
