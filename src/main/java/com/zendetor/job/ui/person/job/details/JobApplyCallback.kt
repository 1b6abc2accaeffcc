/*
 * Builds the callback that JobDetailActivity uses for a job-application request. On success it
 * clears loading and sets hasApply. It then updates whichever bottom bar is active, either the
 * custom bottom through setCustomBottomApplyJob or the send button that matches mStyle. After that
 * it calls call(), shows a toast and sets RESULT_OK. On failure, code 202400 opens a picture
 * dialog that leads to MyResumeActivity, and every other code goes to the base OnCallback
 * handling.
 */
package com.zendetor.job.ui.person.job.details

import android.app.Activity

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.zendetor.job.R
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.bean.ApplyJobBean
import com.zendetor.job.databinding.ActivityJobDetailBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.ui.my.person.myresume.MyResumeActivity
import com.zendetor.job.utils.DialogUtils

// OnCallback is an inner class of BaseActivity, so it is created with the activity as its outer instance.
fun JobDetailActivity.jobApplyCallback(): BaseActivity<MainViewModel, ActivityJobDetailBinding>.OnCallback<ApplyJobBean> {
    // Holds the activity in a named value so the anonymous object's members can refer to it
    // without confusing it with the object's own this.
    val jobActivity = this
    return object : BaseActivity<MainViewModel, ActivityJobDetailBinding>.OnCallback<ApplyJobBean>() {

        override fun onSuccess(data: ApplyJobBean) {
            // Both onSuccess and onFailure call cancelLoading first, so the loading indicator is
            // dismissed whatever the outcome.
            jobActivity.cancelLoading()
            jobActivity.hasApply = true
            // When the custom bottom is shown, mStyle is not consulted. For any mStyle other than
            // 1, 2 or 3, no button changes, but hasApply is still true.
            if (jobActivity.isShowCustomBottom()) {
                jobActivity.setCustomBottomApplyJob(true)
            } else {
                when (jobActivity.mStyle) {
                    1 -> {
                        // Each style has its own button and its own background drawable, so
                        // branches 2 and 3 mirror this one with different views and resources.
                        jobActivity.binding.bottomJobDetail.btJobBottom.background = ContextCompat.getDrawable(
                            jobActivity.context,
                            R.drawable.shape_button_job_expired_bg
                        )
                        jobActivity.binding.bottomJobDetail.btJobBottom.text = "已申请"
                        // Disabling the button stops a second application being sent from it.
                        jobActivity.binding.bottomJobDetail.btJobBottom.isEnabled = false
                    }
                    2 -> {
                        jobActivity.binding.bottomJobDetail.btJobBottomSend2.background =
                            ContextCompat.getDrawable(jobActivity.context, R.drawable.shape_button_job_expired_bg2)
                        jobActivity.binding.bottomJobDetail.btJobBottomSend2.text = "已申请"
                        jobActivity.binding.bottomJobDetail.btJobBottomSend2.isEnabled = false
                    }
                    3 -> {
                        jobActivity.binding.bottomJobDetail.btJobBottomSend3.background =
                            ContextCompat.getDrawable(jobActivity.context, R.drawable.shape_button_job_expired_bg3)
                        jobActivity.binding.bottomJobDetail.btJobBottomSend3.text = "已申请"
                        jobActivity.binding.bottomJobDetail.btJobBottomSend3.isEnabled = false
                    }
                }
            }
            jobActivity.call()
            ToastUtils.showShort("投递成功 ")

            // setResult only stores the result, and the caller receives it once this activity
            // finishes.
            jobActivity.setResult(Activity.RESULT_OK)
        }

        override fun onFailure(code: String, msg: String) {
            jobActivity.cancelLoading()
            // Only code 202400 gets this dialog, which shows the server's msg instead of the base
            // handling.
            if (code == "202400") {
                DialogUtils.showPicDialog(
                    jobActivity.context,
                    R.drawable.resume_complete,
                    "提示",
                    msg,
                    "立即完善"
                ) {
                    // The dialog's action button runs this lambda, which opens MyResumeActivity
                    // through skipTo with 3.
                    MyResumeActivity.skipTo(jobActivity, 3)
                }
            } else {
                // All other codes keep whatever behaviour the base OnCallback defines.
                super.onFailure(code, msg)
            }
        }
    }
}
