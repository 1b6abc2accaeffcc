// Stand-in for AndroidPicker's LinkagePicker (com.github.gzuliyujiang.wheelpicker), not served by
// any reachable registry: a bottom dialog with up to three linked lists (wheelLayout); subclasses
// read the picks in onOk.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public class LinkagePicker extends ModalDialog {
    protected LinkageWheelLayout wheelLayout;

    public LinkagePicker(Activity activity) {
        super(activity);
    }

    public LinkagePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(LinkageProvider data) {
        wheelLayout.setData(data);
    }

    /** No listener of its own: the subclass reads wheelLayout's picks here. */
    @Override
    protected void onOk() {
    }
}
