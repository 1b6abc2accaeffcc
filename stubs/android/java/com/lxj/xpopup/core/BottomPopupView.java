// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup), not served by any reachable registry: a
// popup along the bottom of the screen; with enableDrag, dragging it down by a third of its height
// closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    private float downY;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (popupInfo.enableDrag && getPopupContentView() != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && event.getRawY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        View content = getPopupContentView();
        float dy = Math.max(0, event.getRawY() - downY);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(dy);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // On release the panel snaps back at once or closes with no animation, unlike XPopup,
            // which slides a bottom popup back or out.
            content.setTranslationY(0);
            if (dy > content.getHeight() / 3f) {
                dismiss();
            }
        }
        return true;
    }
}
