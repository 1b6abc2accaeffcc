/*
 * Turns an AppBarLayout's continuous offset callbacks into three states and calls onStateChanged
 * only when the state differs from the last one reported. A subclass implements onStateChanged and
 * is registered with the bar through addOnOffsetChangedListener.
 */
package com.zendetor.job.ui.my.company.moneymanage

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports an AppBarLayout's state once per change: fully expanded, fully collapsed or between.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts at IDLE, so the first callback reports only if the bar is at one of its two ends.
     */
    private var mCurrentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // verticalOffset is 0 or negative as the bar collapses. With totalScrollRange 300, an
            // offset of -300 is COLLAPSED and -120 is IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != mCurrentState) {
            mCurrentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)
}
