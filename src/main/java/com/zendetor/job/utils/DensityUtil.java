/*
 * Converts dp to pixels by the display density, rounded; at density 2.75, 36dp gives 99px.
 */
package com.zendetor.job.utils;

import android.content.Context;

/**
 * Conversions between dp and pixels.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
