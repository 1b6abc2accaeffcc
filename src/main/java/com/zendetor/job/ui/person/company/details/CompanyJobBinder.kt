package com.zendetor.job.ui.person.company.details

import com.zendetor.job.R
import com.zendetor.job.ui.person.job.list.JobBinder

/**
 * A job of the company page, drawn as the job lists draw it.
 */
class CompanyJobBinder : JobBinder(R.color.color_FFFFFF)
