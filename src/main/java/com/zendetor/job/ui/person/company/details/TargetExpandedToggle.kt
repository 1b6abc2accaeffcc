/*
 * Toggles the bottom sheet between collapsed and expanded and keeps its height consistent with
 * BottomSheetHeightCallback: screen height minus the style3 header when expanded, full screen
 * height when collapsed.
 */
package com.zendetor.job.ui.person.company.details

import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TargetExpandedToggle(private val behavior: BottomSheetBehavior<LinearLayout>, private val setBottomSheetHeight: (height:Int) -> Unit, private val activity: CompanyDetailActivity) : Function0<Unit> {
    override fun invoke() {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            setBottomSheetHeight(ScreenUtils.getAppScreenHeight() - activity.binding.style3.companyHeaderLayout.root.measuredHeight)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // Any state other than collapsed, including dragging or settling, collapses the sheet.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            setBottomSheetHeight(ScreenUtils.getAppScreenHeight())
        }
    }

}
