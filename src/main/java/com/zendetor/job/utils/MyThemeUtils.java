package com.zendetor.job.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The theme (main) color applied to controls.
 */
public class MyThemeUtils {
    public static String mMainColor = "#FF6000";
    public static int mMainColorInt = Color.parseColor(mMainColor);

    /** Text color: the selected color when selected, the normal one otherwise. */
    public static ColorStateList createColorStateSelectedList(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    /** A button outlined and lettered in the main color, on a background of it at that alpha. */
    public static void setButton(TextView button, float alpha) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(button.getResources().getDisplayMetrics().density * 4);
        background.setColor(Color.argb(Math.round(alpha * 255), Color.red(mMainColorInt), Color.green(mMainColorInt), Color.blue(mMainColorInt)));
        background.setStroke(Math.round(button.getResources().getDisplayMetrics().density), mMainColorInt);
        button.setBackground(background);
        button.setTextColor(mMainColorInt);
    }

    /** A button filled with the main color, lettered white. */
    public static void setButtonBackground(TextView button) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(button.getResources().getDisplayMetrics().density * 4);
        background.setColor(mMainColorInt);
        button.setBackground(background);
        button.setTextColor(Color.WHITE);
    }

    /** Fills a shape drawable with the main color. */
    public static void setShapeColor(Drawable drawable) {
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(mMainColorInt);
        } else if (drawable != null) {
            drawable.setTint(mMainColorInt);
        }
    }

    public static void setTextViewColor(TextView view) {
        view.setTextColor(mMainColorInt);
    }

    public static void setImageViewColor(ImageView view) {
        view.setColorFilter(mMainColorInt);
    }

    public static void setImageViewColorClear(ImageView view) {
        view.clearColorFilter();
    }
}
