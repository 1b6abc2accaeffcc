/*
 * On dialog confirm, posts an InnerJumpBean for the "/mine" route on LiveEventBus and then
 * finishes CompanyDetailActivity.
 */
package com.zendetor.job.ui.person.company.details

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zendetor.job.bean.InnerJumpBean
import com.zendetor.job.utils.OnDialogListener

class MineJumpDialogListener(private val activity: CompanyDetailActivity) : OnDialogListener {
    override fun onConfirm() {
        LiveEventBus.get(InnerJumpBean::class.java).post(InnerJumpBean("/mine", ""))

        activity.finish()
    }

}
