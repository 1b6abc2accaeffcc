/*
 * Shows a company's profile page in one of three layout styles, chosen from the system config,
 * with tabs or a bottom sheet for company info and open jobs. initData reads the company id from
 * the intent and requests page config. initDatas, which is not called inside this class and is
 * left internal for module code, binds the chosen style's views into shared fields, builds tabs
 * and the job list, registers LiveData observers and then sends the requests in loadData. Each
 * response fills its own part of the screen: detail fills the header, intro, album and map link;
 * the job list fills the jobs view; subscription state drives the collect icon. Every view field
 * must be bound by setStyleTypeView before anything else touches it, and mCompanyBean exists only
 * after the detail request succeeds.
 */
package com.zendetor.job.ui.person.company.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.donkingliang.labels.LabelsView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zendetor.job.R
import com.zendetor.job.adapter.BinderAdapter
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.base.BaseFragment
import com.zendetor.job.base.SystemConst
import com.zendetor.job.bean.BannerBean
import com.zendetor.job.bean.CheckSubscribeCompanyBean
import com.zendetor.job.bean.CompanyDetailBean
import com.zendetor.job.bean.CompanyInfoAlipayBean
import com.zendetor.job.bean.IMUserIdBean
import com.zendetor.job.bean.JobBean
import com.zendetor.job.bean.PageConfigData
import com.zendetor.job.bean.request.SubscribeCompanyRequest
import com.zendetor.job.databinding.ActivityCompanyDetailBinding
import com.zendetor.job.databinding.LayoutCompanyAlipayInfoBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.ui.map.MapShowActivity
import com.zendetor.job.ui.person.job.details.JobDetailActivity
import com.zendetor.job.utils.DensityUtil
import com.zendetor.job.utils.DialogUtils
import com.zendetor.job.utils.FormatDateUtils
import com.zendetor.job.utils.LogUtils
import com.zendetor.job.utils.MyThemeUtils
import com.zendetor.job.utils.TUIKitUtil
import com.zendetor.job.widget.ad.AdView

/**
 * mViewModel and binding are inherited through these type arguments and carry every request and
 * every style's views used below.
 */
class CompanyDetailActivity: BaseActivity<MainViewModel, ActivityCompanyDetailBinding>() {

    /**
     * Assigned only in the company detail success callback. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why the share icon checks isInitialized
     * first.
     */
    lateinit var mCompanyBean: CompanyDetailBean
    /**
     * Company id from the intent extras. It stays 0 when the intent has none, is sent as a string
     * to every request, and is compared with the logged-in company's id.
     */
    private var mId = 0
    lateinit var ivTitleRight1: ImageView
    lateinit var ivTitleRight2: ImageView
    lateinit var ivTitleLeft: ImageView
    private lateinit var btnPoster: Button
    private lateinit var btnShare: Button
    private lateinit var tabLayout: TabLayout
    private lateinit var companyInfoLayout: LinearLayout
    private lateinit var rvCompanyJob: RecyclerView

    private lateinit var ivCompanyLogo: ImageView
    private lateinit var tagChecking: TextView
    private lateinit var tagService: TextView
    private lateinit var tagAuth: TextView
    private lateinit var tagVerified: TextView
    private lateinit var ivContentMore: ImageView
    private lateinit var tvCompanyName: TextView
    private lateinit var tvCompanyScale: TextView
    private lateinit var lvTags: LabelsView
    private lateinit var llTags: LinearLayout
    private lateinit var tvCompanyContent: TextView
    private lateinit var tvContentMore: TextView
    private lateinit var llAlbum: LinearLayout
    private lateinit var rvAlbum: RecyclerView
    private lateinit var tvCompanyAddress: TextView
    private lateinit var llContentMore: LinearLayout
    private lateinit var layoutCompanyAlipay: FrameLayout
    private lateinit var layoutCompanyAlipayInfoBinding: LayoutCompanyAlipayInfoBinding
    private lateinit var tvShowMap: TextView

    private lateinit var myCompanyBottomLayout: LinearLayout
    private lateinit var companyBottomLayout: LinearLayout
    lateinit var btCompanyBottom: Button

    private lateinit var llCompanyChat: LinearLayout
    /**
     * Null until the job list request returns items. The share titles read its first entry.
     */
    var mJobList: List<JobBean.Items>? = null
    var mJobAdapter: BinderAdapter? = null
    var mCompanyPageData: PageConfigData? = null
    /**
     * Null until checkSubscribeCompany answers, and loadData only requests that for logged-in
     * personal accounts. The collect icon click does nothing while it is null.
     */
    var mCheckSubscribeCompanyBean: CheckSubscribeCompanyBean? = null
    lateinit var nsv: NestedScrollView
    lateinit var cslTitle: ConstraintLayout
    lateinit var adTop: AdView
    lateinit var adBottom: AdView
    /**
     * 2 and 3 select their own layouts. Any other value, including a missing config, falls into
     * the style 1 branches.
     */
    var mCompanyDetailStyle: Int = 1

    /**
     * The binding holds all three style layouts at once, and setStyleTypeView makes one of them
     * visible.
     */
    override fun getViewBinding(): ActivityCompanyDetailBinding {
        return ActivityCompanyDetailBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without extras, mId stays 0 and no page config request is made from here.
        intent.extras?.let {
            mId = it.getInt(ID)
            mViewModel.getCompanyDetailPageData()
        }
        mCompanyDetailStyle = SystemConst.getConfig()?.system_app_layout?.company_detail_style ?: 1
        LogUtils.v("mCompanyDetailStyle : $mCompanyDetailStyle")

        // Page config results are handed to CompanyDetailInitDataCallback together with the saved
        // state bundle.
        mViewModel.companyDetailPageConfigDataLiveData.observe(this) {
            it.handler(CompanyDetailInitDataCallback(this, savedInstanceState))
        }
    }

    /**
     * The order is fixed. setStyleTypeView binds every view field, so it must come first.
     * setTitleLayout shows both title icons before the owner check hides them. setJobList creates
     * mJobAdapter before the job observer and setListeners use it. Observers are registered before
     * loadData sends the requests.
     */
    internal fun initDatas(savedInstanceState: Bundle?){
        setStyleTypeView()
        setTitleLayout()
        setTabLayout()
        setJobList()
        // The scroll content stays hidden until the company detail request finishes and onAfter
        // shows it.
        nsv.visibility = View.GONE
        llCompanyChat.visibility = View.VISIBLE
        // Without login, neither bottom bar's visibility is set here, and the title icons keep the
        // state from setTitleLayout.
        if (isLogin()) {
            // The viewer is treated as the owner when mId equals the logged-in company's id, with 0
            // when there is none. Style 3 is excluded and always takes the visitor branch.
            if (mId == (SystemConst.getCompanyBean()?.id ?: 0) && mCompanyDetailStyle != 3) {
                myCompanyBottomLayout.visibility = View.VISIBLE
                companyBottomLayout.visibility = View.GONE
                ivTitleRight1.visibility = View.GONE
                ivTitleRight2.visibility = View.GONE
            } else {
                myCompanyBottomLayout.visibility = View.GONE
                companyBottomLayout.visibility = View.VISIBLE
                // With the own company id this branch is only reached in style 3. For example, a
                // company account with id 12 viewing mId 12 keeps the visitor bar but loses the
                // collect icon.
                ivTitleRight2.visibility = if (mId == (SystemConst.getCompanyBean()?.id ?: 0) && isCompanyAccount()) View.GONE else View.VISIBLE
            }
        }
        initLoadCallback()
        loadData()
        setListeners()
    }

    /**
     * Shows one style root and points each shared view field at that style's views. Fields that
     * have only style1 and style2 variants (the bottom bars, tab layout, chat button, poster and
     * share buttons) fall back to style1 for style 3, whose root is hidden then. For style 1 the
     * tag views come from the header layout; for 2 and 3 they come from the info layout.
     */
    private fun setStyleTypeView(){
        binding.let {
            when(mCompanyDetailStyle){
                2->{
                    it.style1.root.visibility = View.GONE
                    it.style2.root.visibility = View.VISIBLE
                    it.style3.root.visibility = View.GONE
                }
                3->{
                    it.style1.root.visibility = View.GONE
                    it.style2.root.visibility = View.GONE
                    it.style3.root.visibility = View.VISIBLE
                }else->{
                    it.style1.root.visibility = View.VISIBLE
                    it.style2.root.visibility = View.GONE
                    it.style3.root.visibility = View.GONE
                }
            }
            myCompanyBottomLayout = when(mCompanyDetailStyle){
                2->it.style2.myCompanyBottomLayout.root
                else ->it.style1.myCompanyBottomLayout.root
            }
            companyBottomLayout = when(mCompanyDetailStyle){
                2->it.style2.companyBottomLayout.root
                else ->it.style1.companyBottomLayout.root
            }
            cslTitle = when(mCompanyDetailStyle){
                2->{
                    it.style2.title.cslTitle
                }3->{
                    it.style3.title.cslTitle
                }else->{
                    it.style1.title.cslTitle
                }
            }
            ivTitleLeft = when(mCompanyDetailStyle){
                2->{
                    it.style2.title.ivLeft
                }3->{
                    it.style3.title.ivLeft
                }else->{
                    it.style1.title.ivLeft
                }
            }
            ivTitleRight1 = when(mCompanyDetailStyle){
                2->{
                    LogUtils.v("----2222222-----")
                    it.style2.title.ivRight1
                }3->{
                    LogUtils.v("----333333333333333-----")
                    it.style3.title.ivRight1
                }else->{
                    LogUtils.v("----11111111111111-----")
                    it.style1.title.ivRight1
                }
            }
            ivTitleRight2 = when(mCompanyDetailStyle){
                2->{
                    it.style2.title.ivRight2
                }3->{
                    it.style3.title.ivRight2
                }else->{
                    it.style1.title.ivRight2
                }
            }
            tabLayout = when(mCompanyDetailStyle){
                2->it.style2.tabLayout
                else ->it.style1.tabLayout
            }
            companyInfoLayout = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.root
                3->it.style3.companyInfoLayout.root
                else ->it.style1.companyInfoLayout.root
            }
            rvCompanyJob = when(mCompanyDetailStyle){
                2->it.style2.rvCompanyJob
                3->it.style3.rvCompanyJob
                else ->it.style1.rvCompanyJob
            }
            adTop = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.adTop
                3->it.style3.companyInfoLayout.adTop
                else ->it.style1.companyInfoLayout.adTop
            }
            adBottom = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.adBottom
                3->it.style3.companyInfoLayout.adBottom
                else ->it.style1.companyInfoLayout.adBottom
            }
            tvCompanyName = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.tvCompanyName
                3->it.style3.companyHeaderLayout.tvCompanyName
                else ->it.style1.companyHeaderLayout.tvCompanyName
            }
            ivCompanyLogo = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.ivCompanyLogo
                3->it.style3.companyHeaderLayout.ivCompanyLogo
                else ->it.style1.companyHeaderLayout.ivCompanyLogo
            }
            tvCompanyScale = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.tvCompanyScale
                3->it.style3.companyHeaderLayout.tvCompanyScale
                else ->it.style1.companyHeaderLayout.tvCompanyScale
            }
            tagChecking = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.tagChecking.root
                3->it.style3.companyHeaderLayout.tagChecking.root
                else ->it.style1.companyHeaderLayout.tagChecking.root
            }
            tagService = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.tagService.root
                3->it.style3.companyHeaderLayout.tagService.root
                else ->it.style1.companyHeaderLayout.tagService.root
            }
            tagAuth = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.tagAuth.root
                3->it.style3.companyHeaderLayout.tagAuth.root
                else ->it.style1.companyHeaderLayout.tagAuth.root
            }
            tagVerified = when(mCompanyDetailStyle){
                2->it.style2.companyHeaderLayout.tagVerified.root
                3->it.style3.companyHeaderLayout.tagVerified.root
                else ->it.style1.companyHeaderLayout.tagVerified.root
            }
            llTags = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.llTags
                3->it.style3.companyInfoLayout.llTags
                else ->it.style1.companyHeaderLayout.llTags
            }
            lvTags = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.lvTags
                3->it.style3.companyInfoLayout.lvTags
                else ->it.style1.companyHeaderLayout.lvTags
            }
            tvCompanyContent = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.tvCompanyContent
                3->it.style3.companyInfoLayout.tvCompanyContent
                else ->it.style1.companyInfoLayout.tvCompanyContent
            }
            tvContentMore = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.tvContentMore
                3->it.style3.companyInfoLayout.tvContentMore
                else ->it.style1.companyInfoLayout.tvContentMore
            }
            ivContentMore = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.ivContentMore
                3->it.style3.companyInfoLayout.ivContentMore
                else ->it.style1.companyInfoLayout.ivContentMore
            }
            llAlbum = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.llAlbum
                3->it.style3.companyInfoLayout.llAlbum
                else ->it.style1.companyInfoLayout.llAlbum
            }
            rvAlbum = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.rvAlbum
                3->it.style3.companyInfoLayout.rvAlbum
                else ->it.style1.companyInfoLayout.rvAlbum
            }
            tvCompanyAddress = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.tvCompanyAddress
                3->it.style3.companyInfoLayout.tvCompanyAddress
                else ->it.style1.companyInfoLayout.tvCompanyAddress
            }
            llContentMore = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.llContentMore
                3->it.style3.companyInfoLayout.llContentMore
                else ->it.style1.companyInfoLayout.llContentMore
            }
            layoutCompanyAlipay = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.layoutCompanyAlipayInfo
                3->it.style3.companyInfoLayout.layoutCompanyAlipayInfo
                else ->it.style1.companyInfoLayout.layoutCompanyAlipayInfo
            }
            layoutCompanyAlipayInfoBinding = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.llCompanyAlipayInfo
                3->it.style3.companyInfoLayout.llCompanyAlipayInfo
                else ->it.style1.companyInfoLayout.llCompanyAlipayInfo
            }
            tvShowMap = when(mCompanyDetailStyle){
                2->it.style2.companyInfoLayout.tvShowMap
                3->it.style3.companyInfoLayout.tvShowMap
                else ->it.style1.companyInfoLayout.tvShowMap
            }
            llCompanyChat = when(mCompanyDetailStyle){
                2->it.style2.companyBottomLayout.llCompanyChat
                else ->it.style1.companyBottomLayout.llCompanyChat
            }
            btnPoster = when(mCompanyDetailStyle){
                2->it.style2.myCompanyBottomLayout.btnPoster
                else ->it.style1.myCompanyBottomLayout.btnPoster
            }
            btnShare = when(mCompanyDetailStyle){
                2->it.style2.myCompanyBottomLayout.btnShare
                else ->it.style1.myCompanyBottomLayout.btnShare
            }

            nsv = when(mCompanyDetailStyle){
                2->it.style2.nsv
                3->it.style3.nsv
                else ->it.style1.nsv
            }

            // In style 3 the job count view fills the bottom button field. The job list callback
            // writes its text, and setListeners gives it the bottom sheet toggle instead of the
            // tab jump.
            btCompanyBottom = when(mCompanyDetailStyle){
                2->it.style2.companyBottomLayout.btCompanyBottom
                3->it.style3.tvCompanyJobCount
                else ->it.style1.companyBottomLayout.btCompanyBottom
            }


            // Theme colors are applied only after binding, so they reach the chosen style's views.
            MyThemeUtils.setButton(btnPoster,0.1f)
            MyThemeUtils.setButtonBackground(btnShare)
            MyThemeUtils.setButton(btCompanyBottom,0.1f)

            MyThemeUtils.setTextViewColor(tvContentMore)
            MyThemeUtils.setImageViewColor(ivContentMore)

        }

    }

    /**
     * Registers one lifecycle-bound observer per LiveData. Each handler sends its result to the
     * matching part of the screen and to the fields other methods read.
     */
    private fun initLoadCallback(){
        mViewModel.companyDetailLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<CompanyDetailBean>(){
                // A null body leaves mCompanyBean unset and the company layout unfilled.
                override fun onSuccess(data: CompanyDetailBean?) {
                    data?.let { bean ->
                        mCompanyBean = bean
                        setCompanyInfoLayout()
                    }
                }

                // A failed detail load shows the message and closes the page.
                override fun onError(msg: String, code: Int?) {
                    super.onError(msg, code)
                    ToastUtils.showShort(msg)
                    finish()
                }
                // Dismisses the loading indicator shown by loadData and reveals nsv, which
                // initDatas hid.
                override fun onAfter() {
                    super.onAfter()
                    cancelLoading()
                    nsv.visibility = View.VISIBLE
                }
            })
        }

        mViewModel.alipayCompanyInfoLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<CompanyInfoAlipayBean>(){
                // The Alipay company panel becomes visible only when this delivers data.
                override fun onSuccess(data: CompanyInfoAlipayBean?) {
                    LogUtils.v("1085--------data : $data")
                    data?.let { info -> setAlipayCompanyDetailsLayout(info) }
                }
            })
        }

        mViewModel.imUserIdLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<IMUserIdBean>(){
                override fun onSuccess(data: IMUserIdBean?) {
                    // Second half of chat(): the IM user id returned for the company's user opens
                    // a chat, passed along with the company name.
                    data?.let { user -> TUIKitUtil.openChat(getContext(), user.userId, mCompanyBean.name) }
                }
            })
        }

        mViewModel.companyJobListLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<JobBean>(){
                override fun onSuccess(data: JobBean?) {
                    // The adapter receives the list even when it is null. The tab label and the
                    // style 3 count change only when items exist; with 5 items the second tab
                    // reads 在招职位(5).
                    mJobAdapter?.setList(data?.items)
                    data?.items?.let { items->
                        mJobList = items
                        setTabText(1, "在招职位(${items.size})")
                        if(mCompanyDetailStyle == 3){
                            binding.style3.tvCompanyJobCount.text = "查看${items.size}个在招职位"
                        }
                    }
                }
            })
        }

        mViewModel.checkSubscribeCompanyLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<CheckSubscribeCompanyBean>(){
                override fun onSuccess(data: CheckSubscribeCompanyBean?) {
                    mCheckSubscribeCompanyBean = data
                    // Filled icon when subscribed, outline otherwise, including for a null body.
                    ivTitleRight2.setImageResource(if(data?.isSubscribe == true) R.drawable.ic_collect_white_fill else R.drawable.ic_collect_white)
                }
            })
        }

        mViewModel.subscribeCompanyResultLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<Boolean>(){
                // The Boolean result is not read. Any success flips the cached state, so the
                // toast, icon and, on subscribe, SubscribeSuccessDialog follow the click's
                // request.
                override fun onSuccess(data: Boolean?) {
                    mCheckSubscribeCompanyBean?.let { bean ->
                        bean.isSubscribe = !bean.isSubscribe
                        if(bean.isSubscribe){
                            ToastUtils.showShort("订阅成功")
                            XPopup.Builder(this@CompanyDetailActivity).asCustom(SubscribeSuccessDialog(this@CompanyDetailActivity)).show()
                        }else{
                            ToastUtils.showShort("取消订阅成功")
                        }
                        ivTitleRight2.setImageResource(if(bean.isSubscribe) R.drawable.ic_collect_white_fill else R.drawable.ic_collect_white)
                    }
                }
            })
        }

        // The two slot ids match those requested by getBanner in loadData. Each AdView is given
        // the whole banner bean plus its own id.
        mViewModel.bannerLiveData.observe(this@CompanyDetailActivity){
            it.handler(object: OnResourceCallback<BannerBean>(){
                override fun onSuccess(data: BannerBean?) {
                    data?.let { banner ->
                        adTop.setAds(banner, "36")
                        adBottom.setAds(banner, "37")
                    }
                }
            })
        }
    }

    /**
     * Sends the requests back to back under one loading indicator, which only the detail
     * callback's onAfter dismisses. The subscription check is skipped for guests and company
     * accounts.
     */
    override fun loadData() {
        showLoading()
        mViewModel.getCompanyDetail("$mId")
        mViewModel.getCompanyJobList("$mId")
        mViewModel.getBanner("36,37")
        if(isLogin() && isPersonAccount()){
            mViewModel.checkSubscribeCompany("$mId")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK triggers a full reload of every request.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    /**
     * Sets a transparent title bar with white icons. Both right icons start visible, and the owner
     * check in initDatas may hide them.
     */
    private fun setTitleLayout() {
        cslTitle.setBackgroundResource(R.color.transparent)
        ivTitleLeft.setImageResource(R.drawable.back_white)
        ivTitleRight1.setImageResource(R.drawable.ic_share_white)
        ivTitleRight1.visibility = View.VISIBLE
        ivTitleRight2.setImageResource(R.drawable.ic_collect_white)
        ivTitleRight2.visibility = View.VISIBLE
    }

    /**
     * Tab ids, not positions, decide what each tab shows. Id 1 is company info at position 0, and
     * id 2 is jobs at position 1.
     */
    private fun setTabLayout() {
        fun newTab(id: Int , title: String): TabLayout.Tab {
            val tab = tabLayout.newTab()
            tab.id = id
            tab.contentDescription = title
            tab.text = title
            return tab
        }
        // The two tabs are added only when the layout has none, so a repeat call does not
        // duplicate them.
        if(tabLayout.tabCount <=0){
            tabLayout.addTab(newTab(1, "公司信息"))
            tabLayout.addTab(newTab(2, "在招职位" ))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                when (tab.id) {
                    1 -> {
                        companyInfoLayout.visibility = View.VISIBLE
                        rvCompanyJob.visibility = View.GONE
                        // The owner's page keeps its own bar instead of the visitor's.
                        companyBottomLayout.visibility = if (myCompanyBottomLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    2 -> {
                        companyInfoLayout.visibility = View.GONE
                        rvCompanyJob.visibility = View.VISIBLE
                        // The visitor bar is hidden on the jobs tab whichever bar was showing.
                        companyBottomLayout.visibility = View.GONE
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * The position is zero based, so 1 is the jobs tab. Nothing happens if no tab exists there.
     */
    internal fun setTabText(position: Int, title: String) {
        tabLayout.getTabAt(position)?.text = title
    }

    /**
     * Fills the header, tags, intro, album, address and map link from mCompanyBean. It must only
     * run after the detail success callback has assigned that field.
     */
    internal fun setCompanyInfoLayout() {

        tvCompanyName.text = mCompanyBean.name
        // A missing logo URL becomes an empty string, and the company placeholder shows while
        // loading.
        Glide.with(getContext())
            .load(mCompanyBean.logo?.url ?: "")
            .placeholder(R.drawable.avatat_default_company)
            .into(ivCompanyLogo)
        ivCompanyLogo.setOnClickListener { v: View? ->
            DialogUtils.showImageViewer(this@CompanyDetailActivity, ivCompanyLogo, mCompanyBean.logo?.url ?: "")
        }
        // Missing parts become empty text; for example, no subarea gives the scale followed by " ·
        // ".
        tvCompanyScale.text =
            "${mCompanyBean.scale_value ?: ""} · ${mCompanyBean.subarea?.name ?: ""}"
        // tagChecking covers auth 0 and 3, and tagVerified covers auth 1; other auth values show
        // neither. tagService and tagAuth never show together, because tagAuth needs is_service 0.
        tagChecking.visibility = if (mCompanyBean.auth == 3 || mCompanyBean.auth == 0) View.VISIBLE else View.GONE
        tagService.visibility = if (mCompanyBean.is_service == 1) View.VISIBLE else View.GONE
        tagAuth.visibility = if (mCompanyBean.is_service == 0 && mCompanyBean.is_vip == true) View.VISIBLE else View.GONE
        tagVerified.visibility = if (mCompanyBean.auth == 1) View.VISIBLE else View.GONE

        // Welfare entries are reduced to their values. A null or empty list hides the whole tag
        // row.
        val list = mCompanyBean.welfare_value?.map { it.value }
        if (list != null && list.isNotEmpty()) {
            llTags.visibility = View.VISIBLE
            lvTags.setLabels(list)
        } else {
            llTags.visibility = View.GONE
        }
        tvCompanyContent.text = mCompanyBean.intro


        val config = SystemConst.getConfig()
        // && binds tighter than ||. The album shows when the flag is 1 and the company is VIP, or
        // when the flag is 0; any other flag value hides it.
        if(config.company_photo_album_show == 1  && mCompanyBean.is_vip == true || config.company_photo_album_show == 0){
            llAlbum.visibility = View.VISIBLE

            val adapter = BinderAdapter()
            // A binder is registered only for an item type that is actually added below.
            if(!TextUtils.isEmpty(mCompanyBean.default_video?.url)){
                adapter.addItemBinder(CompanyDetailBean.DefaultVideoBean::class.java, CompanyAlbumVideoBinder())
            }
            if((mCompanyBean.elegantDemeanour?.size ?: 0) > 0){
                adapter.addItemBinder(CompanyDetailBean.CompanyAlbumBean::class.java, CompanyAlbumBinder())
            }
            rvAlbum.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
            rvAlbum.adapter = adapter

            val createLocalMedia: (type: String, path: String)->LocalMedia = { type,path->
                val localMedia = LocalMedia()
                localMedia.mimeType = type
                localMedia.path = path
                localMedia.chooseModel = SelectMimeType.ofImage()
                localMedia.cutPath = ""
                localMedia.compressPath = ""
                localMedia
            }

            // imageList is built in the same order as the adapter data, video first and then
            // photos, so a clicked adapter position opens the same item in the viewer. Changing
            // one order without the other would open the wrong media.
            val imageList = ArrayList<LocalMedia>()
            mCompanyBean.default_video?.takeIf { !TextUtils.isEmpty(it.url) }?.let{ video ->
                adapter.addData(video)
                imageList.add(createLocalMedia("video/*", video.url))
            }
            mCompanyBean.elegantDemeanour?.let{
                if(it.size > 0){
                    adapter.addData(it)
                    it.forEach{ imgModel ->
                        imageList.add(createLocalMedia("image/*", imgModel.url))
                    }
                }
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                DialogUtils.showImageList(
                    this,
                    position,
                    imageList
                )
            }
            // The flag allows the album, but with no video and no photos the section is hidden
            // anyway.
            if(adapter.data.size <=0 ){
                llAlbum.visibility = View.GONE
            }
        }else{
            llAlbum.visibility = View.GONE
        }


        // Prefers display_name and falls back to address when display_name is null or empty.
        tvCompanyAddress.text = if(TextUtils.isEmpty(mCompanyBean.addressInfo?.display_name ?: "")) mCompanyBean.address else mCompanyBean.addressInfo?.display_name

        // lineCount is 0 until the text is laid out, so the check waits for a layout pass that has
        // lines. The listener then removes itself; otherwise each later layout would collapse the
        // intro again. For example, a 6-line intro is cut to 4 with the toggle shown, while a
        // 3-line intro hides the toggle.
        tvCompanyContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (tvCompanyContent.lineCount > 0) {
                    if (tvCompanyContent.lineCount <= 4) {
                        llContentMore.visibility = View.GONE
                    } else {
                        isShowPutAway(true)
                        llContentMore.visibility = View.VISIBLE
                    }
                    tvCompanyContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        LogUtils.v("SystemConst.isCheckFlag() : ${SystemConst.isCheckFlag()} -------mCompanyBean.addressInfo : ${mCompanyBean.addressInfo}")
        LogUtils.v(" ==========(mCompanyBean.addressInfo?.location?.size ?: 0) > 1 : ${(mCompanyBean.addressInfo?.location?.size ?: 0) > 1}" +
                "    -----SystemConst.getConfig().isMap_switch:${SystemConst.getConfig().isMap_switch}")
        // The map link needs all four conditions: the check flag off, an address info, at least
        // two location entries, and the map switch on. A location list with one entry hides it.
        if(SystemConst.isCheckFlag() || mCompanyBean.addressInfo == null || (mCompanyBean.addressInfo?.location?.size ?: 0) <= 1 || !SystemConst.getConfig().isMap_switch){
            tvShowMap.visibility = View.GONE
        }else{
            tvShowMap.visibility = View.VISIBLE
            // location[1] is passed before location[0]. Keep this order if the stored pair ever
            // changes.
            tvShowMap.setOnClickListener { v: View? ->
                MapShowActivity.skipTo(this, 0,
                    mCompanyBean.id,
                    mCompanyBean.name,
                    mCompanyBean.addressInfo?.display_address ?: mCompanyBean.addressInfo.address ?: "",
                    mCompanyBean.addressInfo?.location?.get(1) ?: 0.0,
                    mCompanyBean.addressInfo?.location?.get(0) ?: 0.0)
            }
        }
    }

    /**
     * Shows the Alipay panel and copies its fields. The established time is parsed and reformatted
     * with the pattern yyyy年M月d日, so month and day have no leading zeros.
     */
    internal fun setAlipayCompanyDetailsLayout(data:CompanyInfoAlipayBean){
        layoutCompanyAlipay.visibility = View.VISIBLE
        layoutCompanyAlipayInfoBinding.tvName.text = data.epName

        layoutCompanyAlipayInfoBinding.tvChargeName.text = data.chargePersonName
        layoutCompanyAlipayInfoBinding.tvCreateTime.text = FormatDateUtils.formatDate(FormatDateUtils.getDate(data.establishedTime), "yyyy年M月d日")
        layoutCompanyAlipayInfoBinding.tvRegisteredCapital.text = data.registeredCapital
        layoutCompanyAlipayInfoBinding.tvLocation.text = data.location
        layoutCompanyAlipayInfoBinding.tvCertNo.text = data.epCertNo
    }

    /**
     * One binder handles job items. The same adapter instance gets its click listener in
     * setListeners and its data from the job list observer.
     */
    private fun setJobList() {
        mJobAdapter = BinderAdapter()
        mJobAdapter?.addItemBinder(JobBean.Items::class.java, CompanyJobBinder())
        rvCompanyJob.layoutManager = LinearLayoutManager(getContext())
        rvCompanyJob.adapter = mJobAdapter
    }

    private fun setListeners() {
        ivTitleLeft.setOnClickListener {
            onBackPressed()
        }

        // 107 dp converted to pixels for this device, handed to the scroll listener as the header
        // height.
        val headerHeight = DensityUtil.dp2px(getApplicationContext(), 107f)
        nsv.setOnScrollChangeListener(CompanyDetailScrollListener(headerHeight, this))

        // The label text holds the state: if it currently reads 收起, the intro collapses; otherwise
        // it expands.
        llContentMore.setOnClickListener { v: View? -> isShowPutAway(tvContentMore.text == "收起") }

        mJobAdapter?.let {
            it.setOnItemClickListener { adapter, view, position ->
                val item = mJobAdapter?.data?.get(position) as? JobBean.Items
                item?.let {
                    JobDetailActivity.skipTo(getContext(), it.id)
                }

            }
        }

        llCompanyChat.setOnClickListener { v: View? -> chat() }

        if(mCompanyDetailStyle == 3){
            // Style 3 has no tabs. The job list sits in a bottom sheet, and both the sheet and the
            // job count view toggle it.
            val behavior = BottomSheetBehavior.from(binding.style3.bottomSheet)

            // Writes a new height into the sheet's layout params. The cast requires the sheet's
            // parent to be a CoordinatorLayout and throws otherwise.
            val setBottomSheetHeight: (Int) -> Unit = { height ->
                val layoutParams = binding.style3.bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = height
                binding.style3.bottomSheet.layoutParams = layoutParams
            }

            val targetExpanded = TargetExpandedToggle(behavior, setBottomSheetHeight, this)
            binding.style3.bottomSheet.setOnClickListener {
                targetExpanded()
            }

            binding.style3.tvCompanyJobCount.setOnClickListener {
                targetExpanded()
            }

            // The sheet callback is handed the same height setter as the toggle.
            behavior.addBottomSheetCallback(BottomSheetHeightCallback(setBottomSheetHeight, this))
        }
        else{
            // In the other styles the bottom button jumps to the jobs tab at position 1.
            btCompanyBottom.setOnClickListener { v: View? -> tabLayout.selectTab(tabLayout.getTabAt(1)) }
        }

        ivTitleRight1.setOnClickListener { v: View? ->
            LogUtils.v("804------------------804------------")
            if (this::mCompanyBean.isInitialized) {
                // With jobs loaded, the title names the company and its first job's title;
                // otherwise it is just the company name.
                val title = if ((mJobList?.size ?: 0) > 0) "${mCompanyBean.name}在招${mJobList?.get(0)?.title}等职位" else mCompanyBean.name
                DialogUtils.showShareDetailPopup(
                    this@CompanyDetailActivity,
                    "${mCompanyBean.id}",
                    "",
                    title,
                    mCompanyBean.intro, mCompanyBean.logo?.url ?: "", true
                )
            }else{
                ToastUtils.showShort("请等待公司详情加载完毕")
            }
        }

        ivTitleRight2.setOnClickListener {
            LogUtils.v("804------------------8055555------------")
            // Guests are sent to the login prompt, and company accounts get the switch prompt;
            // only personal accounts send a subscription request.
            if (isLogin()) {
                // Company accounts cannot subscribe. Confirming goes to the account page so the user
                // can switch to a personal account.
                if (isCompanyAccount()) {
                    DialogUtils.showMessage(
                        getContext(),
                        "提示",
                        "您当前是企业用户无法订阅",
                        "切换个人", "取消",
                        MineJumpDialogListener(this)
                    )
                }else{
                    if(mCheckSubscribeCompanyBean != null){
                        val request = SubscribeCompanyRequest()
                        // Asks for the opposite of the cached state. The result observer flips the
                        // cache on success.
                        request.isSubscribe = !(mCheckSubscribeCompanyBean!!.isSubscribe())
                        request.company_id = mId
                        mViewModel.subscribeCompany(request)
                    }
                }
            } else {
                DialogUtils.showMessage(
                    getContext(),
                    "提示",
                    "请登录后再订阅该企业",
                    LoginDialogListener(this)
                )
            }
        }

        btnPoster.setOnClickListener { v: View? -> DialogUtils.showSharePosterPopup(this@CompanyDetailActivity, "${mCompanyBean.id}", "") }

        btnShare.setOnClickListener {
            // Same title rule as the share icon, with a null company name turned into an empty
            // string.
            val title = if ((mJobList?.size ?: 0) > 0) "${mCompanyBean.name}在招${mJobList?.get(0)?.title}等职位" else mCompanyBean.name ?: ""
            DialogUtils.shareUrl(
                this@CompanyDetailActivity,
                "${mCompanyBean.id}",
                "",
                title,
                mCompanyBean.intro, mCompanyBean.logo?.url ?: ""
            ) }
    }

    /**
     * true collapses the intro to 4 lines and shows 查看全部. false lifts the limit to 99999 lines and
     * shows 收起, the text the toggle click checks.
     */
    private fun isShowPutAway(isPutAway: Boolean) {
        if (isPutAway) {
            tvCompanyContent.maxLines = 4
            tvContentMore.text = "查看全部"
            ivContentMore.setImageResource(R.drawable.job_content_down)
        } else {
            tvCompanyContent.maxLines = 99999
            tvContentMore.text = "收起"
            ivContentMore.setImageResource(R.drawable.job_content_up)
        }
    }

    /**
     * Company accounts get a prompt that names their company. Personal accounts request the IM
     * user id of the company's user, and the imUserIdLiveData observer opens the chat.
     */
    fun chat() {
        if (isLogin()) {
            if (isCompanyAccount()) {
                showLogin("提示", getCompanyNotLoginTips())
                return
            }
            mViewModel.getIMUserId(mCompanyBean.userInfo.id.toString(), "")
        } else {
            showLogin("提示", "请先登录后再进行此操作")
        }
    }

    /**
     * Names the logged-in company when it has a non-empty name; otherwise it returns a generic
     * message.
     */
    private fun getCompanyNotLoginTips(): String {
        val name = SystemConst.getCompanyBean()?.name
        return if (name != null && name.isNotEmpty())
            "您当前登录的是\"" + name + "\"企业账号\n" + "请登录个人账号进行操作" else ("当前为企业账号，" + "请登录个人账号")
    }

    /**
     * Left empty. Listeners are attached in setListeners once the view fields are bound.
     */
    override fun setListener() {

    }

    /**
     * Every entry point stores the company id under ID, which initData reads back with getInt.
     */
    companion object {
        const val ID = "id"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
         * the application context.
         */
        fun skipToNewTask(context: Context, id: Int) {
            val bundle = Bundle()
            bundle.putInt(ID, id)
            val intent = Intent(context, CompanyDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun skipTo(context: Context, id: Int) {
            val bundle = Bundle()
            bundle.putInt(ID, id)
            val intent = Intent(context, CompanyDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The request-code variants start through skipIntentForResult, passing the same id bundle
         * and the caller's request code.
         */
        fun skipTo(fragment: BaseFragment<*, *>, id: Int, requestCode: Int) {
            val bundle = Bundle()
            bundle.putInt(ID, id)
            fragment.skipIntentForResult(CompanyDetailActivity::class.java, bundle, requestCode)
        }

        fun skipTo(activity: BaseActivity<*,*>, id: Int, requestCode: Int) {
            val bundle = Bundle()
            bundle.putInt(ID, id)
            activity.skipIntentForResult(CompanyDetailActivity::class.java, bundle, requestCode)
        }
    }
}
