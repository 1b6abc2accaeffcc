package com.zendetor.job.utils.click;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Taps that ignore a second tap within half a second (no double submits or double opens).
 */
public class ClickUtils {
    private static final long INTERVAL_MS = 500;

    public interface OnAdapterItemClick {
        void onItemClick(AdapterItemClickBean bean);
    }

    /** Whether a tap now counts, given the time of the last one that counted (kept in last[0]). */
    private static boolean accept(long[] last) {
        long now = SystemClock.elapsedRealtime();
        if (last[0] != 0 && now - last[0] < INTERVAL_MS) {
            return false;
        }
        last[0] = now;
        return true;
    }

    public static void viewClick(View view, View.OnClickListener listener) {
        long[] last = {0};
        view.setOnClickListener(v -> {
            if (accept(last)) {
                listener.onClick(v);
            }
        });
    }

    public static void adapterItemClick(BaseQuickAdapter<?, ?> adapter, OnAdapterItemClick listener) {
        long[] last = {0};
        adapter.setOnItemClickListener((clickedAdapter, itemView, position) -> {
            if (accept(last)) {
                listener.onItemClick(new AdapterItemClickBean(clickedAdapter, itemView, position));
            }
        });
    }
}
