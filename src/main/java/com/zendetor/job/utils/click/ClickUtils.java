package com.zendetor.job.utils.click;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Taps that ignore a second tap within half a second (no double submits or double opens).
 */
public class ClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long sLastClick;

    public interface OnAdapterItemClick {
        void onItemClick(AdapterItemClickBean bean);
    }

    private static boolean accept() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastClick && now - sLastClick < INTERVAL_MS) {
            return false;
        }
        sLastClick = now;
        return true;
    }

    public static void viewClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (accept()) {
                listener.onClick(v);
            }
        });
    }

    public static void adapterItemClick(BaseQuickAdapter<?, ?> adapter, OnAdapterItemClick listener) {
        adapter.setOnItemClickListener((a, v, position) -> {
            if (accept()) {
                listener.onItemClick(new AdapterItemClickBean(a, v, position));
            }
        });
    }
}
