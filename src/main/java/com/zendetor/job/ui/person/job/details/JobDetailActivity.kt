package com.zendetor.job.ui.person.job.details

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shell (home branch): the job page issue writes this screen. The job id travels in the "id" extra. */
class JobDetailActivity : AppCompatActivity() {
    companion object {
        const val ID = "id"

        fun skipTo(fragment: Fragment, id: Int, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, JobDetailActivity::class.java).putExtra(ID, id), requestCode)
        }

        fun skipTo(context: Context, id: Int) {
            context.startActivity(Intent(context, JobDetailActivity::class.java).putExtra(ID, id))
        }
    }
}
