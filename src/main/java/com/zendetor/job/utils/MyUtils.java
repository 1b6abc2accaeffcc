package com.zendetor.job.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Small helpers.
 */
public class MyUtils {
    /** A "#RRGGBB" or "#AARRGGBB" color; the theme color when empty or malformed. */
    public static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException ignored) {
                // falls back to the theme color
            }
        }
        return Color.parseColor(MyThemeUtils.mMainColor);
    }
}
