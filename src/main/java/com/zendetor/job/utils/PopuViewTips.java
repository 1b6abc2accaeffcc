package com.zendetor.job.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zendetor.job.R;

import java.lang.ref.WeakReference;

/**
 * Shared tip popup added directly to the WindowManager at the top of the screen and closed by a
 * touch outside it.
 */
public class PopuViewTips {
    View contentView;
    WindowManager[] windowManager;

    private static WeakReference<Context> mContext;
    private static final PopuViewTips INSTANCE = new PopuViewTips();

    private PopuViewTips(){}


    /**
     * Every call replaces the static context, so the next showDialog inflates and gets its
     * WindowManager from the most recent caller's context. It is held weakly, so a closed screen
     * is not kept alive.
     */
    public static PopuViewTips getInstance(Context context) {
        mContext = new WeakReference<>(context);
        return INSTANCE;
    }

    public void showDialog(String title, String content) {
        // The default offset is 30, applied as layoutParams.y in pixels from the top.
        showDialog(title, content, 30);
    }
    public void showDialog(String title, String content,int topOffset) {
        showDialog( title,  content,  topOffset, -1,  null);
    }

    /**
     * layout -1 uses layout_tips with an optional title; an empty title hides it. Any other layout
     * must contain tv_change_site_tips and tv_change_site, and its click goes to the listener when
     * one is given. Empty content keeps the layout's own text.
     */
    public void showDialog(String title, String content,int topOffset,int layout,ChangeSiteListener changeSiteListener) {
        // A tip still on screen is removed first, so only the newest one shows.
        dismissDialog();
        if (layout == -1){
            contentView = LayoutInflater.from(mContext.get()).inflate(R.layout.layout_tips, null);
            TextView tvTitle = contentView.findViewById(R.id.title);
            TextView tvContent = contentView.findViewById(R.id.content);
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }else {
                tvTitle.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(content)){
                tvContent.setText(content);
            }
        } else {
            contentView = LayoutInflater.from(mContext.get()).inflate(layout, null);
            TextView tvContent = contentView.findViewById(R.id.tv_change_site_tips);
            TextView tv_change_site = contentView.findViewById(R.id.tv_change_site);
            if (!StringUtils.isEmpty(content)){
                tvContent.setText(content);
            }
            tv_change_site.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (changeSiteListener!=null) changeSiteListener.changeSite();
                }
            });
        }
        // Held in an array so dismissDialog can null the slot to mark the popup as closed.
        windowManager = new WindowManager[]{(WindowManager) mContext.get().getSystemService(Context.WINDOW_SERVICE)};
        if (windowManager[0] != null) {
            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // NOT_FOCUSABLE leaves key input with the window below, NOT_TOUCH_MODAL passes outside
            // touches through, and WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE for
            // dismissal.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.y         = topOffset;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.popwindowAnimStyle;
            // contentView is replaced on each show, after the previous one has been removed.
            windowManager[0].addView(contentView, layoutParams);
            //点击别处会消失
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismissDialog();
                    }
                    // Returning false leaves the touch unconsumed for the view itself.
                    return false;
                }
            });
        }
    }
    //关闭弹窗
    public void dismissDialog() {
        // Nulling the slot makes a second dismiss a no-op until the next showDialog builds a new
        // array. A view without a parent has already left its window (its screen was closed).
        if (windowManager != null && windowManager[0] != null && contentView.getParent() != null) {
            windowManager[0].removeViewImmediate(contentView);
            windowManager[0] = null;
            contentView = null;
        }
    }

    public interface ChangeSiteListener {
        void changeSite();
    }

}
