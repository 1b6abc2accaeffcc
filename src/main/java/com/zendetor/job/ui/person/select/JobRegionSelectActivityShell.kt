package com.zendetor.job.ui.person.select

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.job.base.BaseFragment

/** Shell (resumes branch) of JobRegionSelectActivity.java (the search issue brings that file in). */
class JobRegionSelectActivity : AppCompatActivity() {
    companion object {
        /** Company mode (type 2): one region. */
        @JvmStatic
        fun skipTo(fragment: BaseFragment<*, *>, jobAreaId: String, requestCode: Int) {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            bundle.putString("jobAreaValue", jobAreaId)
            fragment.skipIntentForResult(JobRegionSelectActivity::class.java, bundle, requestCode)
        }
    }
}
