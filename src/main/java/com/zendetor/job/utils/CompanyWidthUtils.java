package com.zendetor.job.utils;

import android.content.Context;

/**
 * Fits a company's name beside its badges (service, VIP auth, company label) on one row.
 */
public class CompanyWidthUtils {
    /** Width of the service and auth badges, in dp. */
    private static final int BADGE_DP = 36;
    /** Row paddings and the time column, in dp. */
    private static final int RESERVED_DP = 120;

    /** The widest the name may be, in px: the screen less the row's margins and the shown badges. */
    public static int getMaxWidth(Context context, boolean service, boolean auth, boolean company, int labelWidth) {
        int width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, RESERVED_DP);
        if (service) {
            width -= DensityUtil.dp2px(context, BADGE_DP);
        }
        if (auth) {
            width -= DensityUtil.dp2px(context, BADGE_DP);
        }
        if (company) {
            width -= labelWidth;
        }
        return Math.max(width, DensityUtil.dp2px(context, 60));
    }

    /** The name, shortened with "…" to leave room for the shown badges (12 characters, 3 less a badge). */
    public static String showCompanyNameByTags(Context context, boolean service, boolean auth, boolean company, String name) {
        if (name == null) {
            return "";
        }
        int max = 12 - 3 * ((service ? 1 : 0) + (auth ? 1 : 0) + (company ? 1 : 0));
        return name.length() <= max ? name : name.substring(0, max) + "…";
    }
}
