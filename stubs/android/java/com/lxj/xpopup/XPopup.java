// Stand-in for XPopup (com.lxj.xpopup), not served: shell for the home branch until the stubs
// helper's stand-in is merged.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder borderRadius(float radius) {
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirm, OnCancelListener cancel,
                                          boolean hideCancel) {
            return new ConfirmPopupView(context, dismissOnTouchOutside, title, content, cancelText, confirmText, confirm, cancel, hideCancel);
        }
    }
}
