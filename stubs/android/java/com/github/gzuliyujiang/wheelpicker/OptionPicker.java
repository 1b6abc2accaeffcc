// Stand-in for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker), not served by
// any reachable registry: a bottom dialog with one list of items; OK hands the picked position and
// item to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    protected WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    public OptionPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelView = new WheelView(activity);
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && wheelView.getCurrentPosition() >= 0) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }
}
