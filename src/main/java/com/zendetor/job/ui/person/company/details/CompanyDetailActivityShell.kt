package com.zendetor.job.ui.person.company.details

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Shell (home branch) of CompanyDetailActivity.kt (the company page issue brings that file in). */
class CompanyDetailActivity : AppCompatActivity() {
    companion object {
        const val ID = "id"

        fun skipTo(context: Context, id: Int) {
            context.startActivity(Intent(context, CompanyDetailActivity::class.java).putExtra(ID, id))
        }
    }
}
