/*
 * Takes the page-configuration JSON for JobDetailActivity and then starts loading the job page. A
 * non-empty string is parsed with the shared Gson into mJobPageData. mStyle and mActionBarStyle
 * are copied from it only when the config is open and its action bar has at least one button. The
 * container background then follows mStyle. Success, failure and error all end in initLoad, so the
 * job detail is requested even when no configuration arrives.
 */
package com.zendetor.job.ui.person.job.details

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.hjq.gson.factory.GsonFactory
import com.zendetor.job.R
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.bean.PageConfigData
import com.zendetor.job.databinding.ActivityJobDetailBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.utils.LogUtils

// OnCallback is an inner class of BaseActivity, so it is created with the activity as its outer instance.
fun JobDetailActivity.jobDetailLoadCallback(): BaseActivity<MainViewModel, ActivityJobDetailBinding>.OnCallback<String> {
    val jobActivity = this
    return object : BaseActivity<MainViewModel, ActivityJobDetailBinding>.OnCallback<String>() {

        override fun onSuccess(data: String?) {
            val gson = GsonFactory.getSingletonGson()
            LogUtils.v("442   data : $data")
            if (!TextUtils.isEmpty(data)) {
                jobActivity.mJobPageData = gson.fromJson(data, PageConfigData::class.java)
                LogUtils.v("data : $data")
                // Example: if is_open is true but buttons is empty, mStyle and mActionBarStyle
                // keep the values they held before this response.
                jobActivity.mJobPageData?.run {
                    if (is_open) {
                        if (action_bar.buttons.size > 0) {
                            mStyle = style
                            mActionBarStyle = action_bar.style
                        }
                    }
                }
            }

            LogUtils.v("mStyle  : ${jobActivity.mStyle}")
            // Only style 3 gets color_F4F5F8. Every other mStyle value, including one never set
            // from the config, gets color_FFFFFF.
            if (jobActivity.mStyle == 3) {
                jobActivity.binding.activityJobContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        jobActivity.context,
                        R.color.color_F4F5F8
                    )
                )
            } else {
                jobActivity.binding.activityJobContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        jobActivity.context,
                        R.color.color_FFFFFF
                    )
                )
            }

            // initLoad runs after mStyle and mActionBarStyle are settled, so the view setup below
            // sees the final values for this response.
            initLoad()
        }

        /**
         * Failure and error pass through the base handling first and then continue exactly like
         * success, keeping whatever style was set before.
         */
        override fun onFailure(code: String?, msg: String?) {
            super.onFailure(code, msg)
            initLoad()
        }

        override fun onError(throwable: Throwable?) {
            super.onError(throwable)
            initLoad()
        }

        /**
         * All three outcomes share this method, so the bottom view, style views, listeners and
         * style layout are set up once per response, before the job detail request is made.
         */
        private fun initLoad() {
            jobActivity.initBottomView()
            jobActivity.setStyleTypeView()
            jobActivity.setViewListener()
            jobActivity.initJobStyleLayout()
            jobActivity.mViewModel?.getJobDetail("1", jobActivity.mId)

            // The banner request is skipped only when mPageType is 1. "36,37" is passed as one
            // comma-separated string.
            if (jobActivity.mPageType != 1) {
                jobActivity.mViewModel?.getBanner("36,37")
            }
        }
    }
}
