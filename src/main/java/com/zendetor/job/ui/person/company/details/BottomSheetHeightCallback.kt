/*
 * Resizes the bottom sheet through the supplied setter when its state changes: the full app screen
 * height on collapse, and the screen height minus the style3 header's measured height once
 * dragging starts.
 */
package com.zendetor.job.ui.person.company.details

import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightCallback(private val setBottomSheetHeight: (height: Int) -> Unit, private val activity: CompanyDetailActivity): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only dragging and collapsed resize; expanded, settling and hidden keep the last height
        // set.
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                setBottomSheetHeight(ScreenUtils.getAppScreenHeight() - activity.binding.style3.companyHeaderLayout.root.measuredHeight)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                setBottomSheetHeight(ScreenUtils.getAppScreenHeight())
            }
        }
    }

    /**
     * Sliding changes no height.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
