/*
 * Opens one job's page from its id and fills it in stages from the view model's live data.
 * initData reads the extras and registers observers for the page config, the detail, the ads, the
 * apply result and the posting detail, then requests only the page config. showDetail,
 * setViewListener and initJobStyleLayout find their views under styleRoot and use applyButton. So
 * setStyleTypeView and initBottomView must run first, once mStyle and mActionBarStyle hold their
 * values. A successful return from login or from editing fetches the detail again.
 */
package com.zendetor.job.ui.person.job.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zendetor.job.R
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.base.SystemConst
import com.zendetor.job.bean.BannerBean
import com.zendetor.job.bean.JobDetailBean
import com.zendetor.job.bean.PageConfigData
import com.zendetor.job.bean.ReleasePositionDetailBean
import com.zendetor.job.bean.event.ResumeMatchEvent
import com.zendetor.job.databinding.ActivityJobDetailBinding
import com.zendetor.job.ui.MainActivity
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.ui.company.position.release.CompanyPositionReleaseActivity
import com.zendetor.job.ui.login.LoginActivity
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity
import com.zendetor.job.utils.CallPhoneUtils
import com.zendetor.job.utils.HandleStringUtils
import com.zendetor.job.utils.MyUtils

/**
 * A job's page, for the job whose id comes in the "id" extra. The page config picks the layout style
 * (1, 2, 3) and the bottom bar (action bar style 2: the config's own buttons), then the detail and
 * the ads load (jobDetailLoadCallback). "投递" applies as the logged-in person (jobApplyCallback); a
 * guest logs in first. A "pageType" of 1 shows the page without ads. On the logged-in company's own
 * job the bottom bar offers "编辑职位" (the posting form in edit mode) and "匹配简历" (the company
 * side's resume list filtered by the job) instead.
 */
class JobDetailActivity : BaseActivity<MainViewModel, ActivityJobDetailBinding>() {
    /**
     * Page config: initJobStyleLayout reads its is_open and colours, and initBottomView reads
     * action_bar.buttons; while it is null there are no custom buttons and no config colours.
     */
    var mJobPageData: PageConfigData? = null
    /**
     * 2 and 3 pick those layouts and apply buttons; every other value, including 0 or -1, falls
     * back to the style 1 views.
     */
    var mStyle = 1
    /**
     * Only the value 2 turns on the config's custom bottom bar (isShowCustomBottom).
     */
    var mActionBarStyle = 0
    /**
     * Job id from the "id" extra, 0 when missing; apply, edit, match and refetch all send it.
     */
    var mId = 0
    var mPageType = 0
    var hasApply = false
    /**
     * Null until the first detail arrives, so call() and the company-name tap do nothing before
     * then.
     */
    var mJobDetail: JobDetailBean? = null

    /** The shown style's root and its apply button in the bottom bar. */
    private lateinit var styleRoot: View
    /**
     * Both lateinit fields are set only by setStyleTypeView and initBottomView; reading either
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var applyButton: TextView

    override fun getViewBinding(): ActivityJobDetailBinding = ActivityJobDetailBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getIntExtra(ID, 0)
        mPageType = intent.getIntExtra(PAGE_TYPE, 0)
        binding.title.tvTitle.text = "职位详情"
        // The config's outcome is handled by jobDetailLoadCallback().
        mViewModel.jobDetailPageConfigDataLiveData.observe(this) { it.handler(jobDetailLoadCallback()) }
        mViewModel.jobDetailLiveData.observe(this) {
            it.handler(object : OnCallback<JobDetailBean>() {
                override fun onSuccess(data: JobDetailBean) {
                    showDetail(data)
                }
            })
        }
        mViewModel.bannerLiveData.observe(this) {
            it.handler(object : OnCallback<BannerBean>() {
                override fun onSuccess(data: BannerBean) {
                    // Ad slot ad36 fills the top banner and ad37 the bottom one.
                    binding.adTop.setData(data.ads.ad36, mViewModel)
                    binding.adBottom.setData(data.ads.ad37, mViewModel)
                }
            })
        }
        // The apply request's outcome is handled by jobApplyCallback().
        mViewModel.applyJobLiveData.observe(this) { it.handler(jobApplyCallback()) }
        mViewModel.releasePositionDetailLiveData.observe(this) {
            it.handler(object : OnCallback<ReleasePositionDetailBean>() {
                override fun onSuccess(data: ReleasePositionDetailBean) {
                    // Matching needs the full posting, so it runs only after
                    // getReleasePositionDetail, started by the match button, succeeds.
                    matchResumes(data)
                }
            })
        }
        loadData()
    }

    override fun loadData() {
        mViewModel.getJobDetailPageData()
    }

    override fun setListener() {
        binding.title.ivBack.setOnClickListener { finish() }
    }

    /** The bottom bar: the config's buttons, or the style's apply button. */
    fun initBottomView() {
        val bottom = binding.bottomJobDetail
        val custom = isShowCustomBottom()
        // Example: mStyle 3 picks btJobBottomSend3, while mStyle 0 or 5 picks btJobBottom.
        applyButton = when (mStyle) {
            2 -> bottom.btJobBottomSend2
            3 -> bottom.btJobBottomSend3
            else -> bottom.btJobBottom
        }
        for (button in listOf(bottom.btJobBottom, bottom.btJobBottomSend2, bottom.btJobBottomSend3)) {
            // At most one of the three shows: the chosen one, and none at all when the custom bar
            // is on.
            button.visibility = if (!custom && button == applyButton) View.VISIBLE else View.GONE
        }
        bottom.llCustomBottom.visibility = if (custom) View.VISIBLE else View.GONE
        // With no config or no action_bar the list is empty, so both custom buttons hide; entries
        // are matched by equals against "call" and "apply".
        val buttons = mJobPageData?.action_bar?.buttons ?: emptyList<Any>()
        bottom.btCustomCall.visibility = if ("call" in buttons) View.VISIBLE else View.GONE
        bottom.btCustomApply.visibility = if ("apply" in buttons) View.VISIBLE else View.GONE
    }

    /** Shows the chosen style's layout only. */
    fun setStyleTypeView() {
        val styles = listOf(binding.style1.root, binding.style2.root, binding.style3.root)
        // Maps the style to a list index: 2 gives index 1 and 3 gives index 2; 0, 1, 4 or -1 all
        // give index 0.
        styleRoot = styles[if (mStyle in 2..3) mStyle - 1 else 0]
        styles.forEach { it.visibility = if (it == styleRoot) View.VISIBLE else View.GONE }
    }

    fun setViewListener() {
        val bottom = binding.bottomJobDetail
        listOf(bottom.btJobBottom, bottom.btJobBottomSend2, bottom.btJobBottomSend3, bottom.btCustomApply)
            .forEach { it.setOnClickListener { applyJob() } }
        listOf(bottom.tvJobCall, bottom.btCustomCall).forEach { it.setOnClickListener { call() } }
        // The posting form opens with REQUEST_EDIT, and a RESULT_OK coming back refetches the
        // detail.
        bottom.btEditJob.setOnClickListener { CompanyPositionReleaseActivity.skipTo(this, mId.toString(), REQUEST_EDIT) }
        bottom.btMatchResume.setOnClickListener { mViewModel.getReleasePositionDetail(mId.toString()) }
        // text() searches under styleRoot, so this needs setStyleTypeView to have run.
        text(R.id.tv_company_name).setOnClickListener {
            mJobDetail?.let { CompanyDetailActivity.skipTo(this, it.company_id) }
        }
    }

    /** The page config's colours: the salary in its minor colour, the apply button in its major one. */
    fun initJobStyleLayout() {
        // When is_open is false or there is no config, the salary and the button keep their layout
        // colours.
        mJobPageData?.takeIf { it.is_open }?.let {
            text(R.id.tv_job_salary).setTextColor(MyUtils.parseColor(it.minor_color))
            applyButton.setBackgroundColor(MyUtils.parseColor(it.major_color))
        }
    }

    fun isShowCustomBottom() = mActionBarStyle == 2

    /**
     * true relabels and disables the custom apply button; false restores "投递" and enables it.
     */
    fun setCustomBottomApplyJob(applied: Boolean) {
        binding.bottomJobDetail.btCustomApply.text = if (applied) "已申请" else "投递"
        binding.bottomJobDetail.btCustomApply.isEnabled = !applied
    }

    /** Calls the job's contact, when the job gives a phone. */
    fun call() {
        mJobDetail?.phone?.takeIf { it.isNotEmpty() }?.let { CallPhoneUtils.call(this, "联系企业", it) }
    }

    private fun applyJob() {
        // A guest is sent to login with REQUEST_LOGIN; after a successful login the detail is
        // fetched again, and applying needs another tap.
        if (isLogin()) {
            showLoading()
            mViewModel.applyJob(mId)
        } else {
            LoginActivity.skipTo(this, "", REQUEST_LOGIN)
        }
    }

    /**
     * requireViewById throws when the id is absent under the current style's root, so every style
     * layout needs each id used here.
     */
    private fun text(id: Int) = styleRoot.requireViewById<TextView>(id)

    private fun showDetail(data: JobDetailBean) {
        mJobDetail = data
        text(R.id.tv_job_title).text = data.title
        text(R.id.tv_job_salary).text = data.salary_display
        text(R.id.tv_job_region).text = HandleStringUtils.getHandlerString(data)
        // Example: work type 全职, years 不限, education 本科, amount 3 gives "全职 · 经验不限 · 本科 · 招3人".
        val experience = if (data.work_years_value == "不限") "经验不限" else data.work_years_value
        val education = if (data.edu_value == "不限") "学历不限" else data.edu_value
        text(R.id.tv_job_require).text = listOf(data.work_type_value, experience, education, "招${data.amount}人").joinToString(" · ")
        // With no welfare map the text is set to null, which leaves the view empty; values are
        // joined with two spaces.
        text(R.id.tv_job_welfare).text = data.welfare_value?.values?.joinToString("  ")
        text(R.id.tv_company_name).text = data.company_name
        text(R.id.tv_job_content).text = data.contents
        val phone = !data.phone.isNullOrEmpty()
        // The plain bar's call link needs a phone and the plain bar; the custom call button is
        // only hidden here, otherwise it stays as initBottomView left it.
        binding.bottomJobDetail.tvJobCall.visibility = if (phone && !isShowCustomBottom()) View.VISIBLE else View.GONE
        if (!phone) {
            binding.bottomJobDetail.btCustomCall.visibility = View.GONE
        }
        hasApply = data.isHas_apply
        if (hasApply && isShowCustomBottom()) {
            setCustomBottomApplyJob(true)
        } else if (hasApply) {
            // The greyed background matches the style, in the same way initBottomView picked the
            // button.
            applyButton.background = ContextCompat.getDrawable(this, when (mStyle) {
                2 -> R.drawable.shape_button_job_expired_bg2
                3 -> R.drawable.shape_button_job_expired_bg3
                else -> R.drawable.shape_button_job_expired_bg
            })
            applyButton.text = "已申请"
            applyButton.isEnabled = false
        }
        // The logged-in company's own job is edited or matched to resumes, not applied for or called.
        if (isCompanyAccount() && data.company_id == SystemConst.getCompanyBean()?.id) {
            val bottom = binding.bottomJobDetail.root
            for (i in 0 until bottom.childCount) {
                bottom.getChildAt(i).visibility = View.GONE
            }
            binding.bottomJobDetail.llOwnBottom.visibility = View.VISIBLE
        }
    }

    /** Brings up the company side's resume list, filtered by this job's site, region, intention, experience and education. */
    private fun matchResumes(job: ReleasePositionDetailBean) {
        val match = ResumeMatchEvent()
        match.site_id = job.regionInfo.site_id
        match.regions = job.regionInfo.code
        // The region's display name is looked up from its code, not taken from the posting.
        match.regions_value = SystemConst.getResumeRegionName(job.regionInfo.code)
        match.info_subarea = job.info_subarea.id
        match.info_subarea_value = job.info_subarea.name
        // toInt() throws NumberFormatException when work_years is not a plain integer.
        match.work_exp = job.work_years.toInt()
        match.work_exp_value = job.work_years_value
        match.edu = job.edu
        // The filter is posted first, then MainActivity opens the resume route in company mode.
        LiveEventBus.get(ResumeMatchEvent::class.java).post(match)
        MainActivity.skipTo(this, MainActivity.ROUTE_RESUMES, MainActivity.MODE_COMPANY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both a login and an edit that return RESULT_OK refetch the detail; a cancelled return
        // leaves the page as it is.
        if ((requestCode == REQUEST_LOGIN || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            mViewModel.getJobDetail("1", mId)
        }
    }

    companion object {
        const val ID = "id"
        const val PAGE_TYPE = "pageType"
        private const val REQUEST_LOGIN = 1
        private const val REQUEST_EDIT = 2

        /**
         * Neither skipTo puts the "pageType" extra, so pages opened through them read 0; this one
         * returns its result to the fragment's requestCode.
         */
        fun skipTo(fragment: Fragment, id: Int, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, JobDetailActivity::class.java).putExtra(ID, id), requestCode)
        }

        fun skipTo(context: Context, id: Int) {
            context.startActivity(Intent(context, JobDetailActivity::class.java).putExtra(ID, id))
        }
    }
}
