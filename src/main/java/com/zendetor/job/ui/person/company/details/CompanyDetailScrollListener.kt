package com.zendetor.job.ui.person.company.details

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.core.widget.NestedScrollView

/**
 * 滑动渐变
 */
class CompanyDetailScrollListener(private val foldHeight: Int, private val activity: CompanyDetailActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // With foldHeight 400 and scrollY 100, it is 191, so the white background's alpha is 64 and
        // the icons are 191. At 0 the bar is transparent with white icons; at or past foldHeight it
        // is white with black icons. Moves wholly past foldHeight change nothing.
        if (scrollY < foldHeight || oldScrollY < foldHeight) {
            ((foldHeight - minOf(scrollY, foldHeight)) * 1.0 / foldHeight * 255).toInt().let {
                activity.cslTitle.setBackgroundColor(Color.argb(255 - it, 255, 255, 255))
                val color = Color.rgb(it, it, it)
                activity.ivTitleLeft.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
                activity.ivTitleRight1.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
                activity.ivTitleRight2.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
            }
        }

    }
}
