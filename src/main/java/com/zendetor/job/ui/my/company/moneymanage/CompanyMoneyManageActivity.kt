/*
 * Shows a company's financial account: a header with its current balances and six paged record
 * lists. It also lets the company buy virtual currency through WeChat Pay and exchange that
 * currency for SMS messages. Balances come from loadData, whose companyRights result fills the
 * header, and a successful SMS exchange calls loadData again. A purchase is a chain of view-model
 * calls, each started by the previous observer: authentication, buyECoin, buyECoinOrder,
 * wxPaySign, and finally WeChatUtils.wxPay. mPaySelectType and mVirtualMoneys carry the popup's
 * choice from the click listener to the authentication observer.
 */
package com.zendetor.job.ui.my.company.moneymanage

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.google.android.material.appbar.AppBarLayout
import com.zendetor.job.R
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.base.BaseFragment
import com.zendetor.job.base.SystemConst
import com.zendetor.job.bean.BuyCoinBean
import com.zendetor.job.bean.CompanyRightsBean
import com.zendetor.job.bean.ConfigBean
import com.zendetor.job.bean.OrderBean
import com.zendetor.job.bean.TabEntity
import com.zendetor.job.bean.VipMealOrderRequest
import com.zendetor.job.databinding.ActivityCompanyMoneyManageBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.utils.DialogUtils
import com.zendetor.job.utils.LogUtils
import com.zendetor.job.utils.MyThemeUtils
import com.zendetor.job.utils.OnDialogListener
import com.zendetor.job.utils.wechat.WeChatUtils
import com.zendetor.job.widget.popup.OnMoneyBuyEbListener
import com.zendetor.job.widget.popup.OnMoneyBuySmsListener

/**
 * 财务管理
 */
class CompanyMoneyManageActivity :
    BaseActivity<MainViewModel, ActivityCompanyMoneyManageBinding>() {

    /**
     * Last rights snapshot written by setCompanyRights; while it is still null, the SMS popup is
     * given a balance of 0.
     */
    private var mCompanyRightsBean: CompanyRightsBean? = null
    var mPayEbNum = 0

    /**
     * Price picked in the virtual-currency popup; it stays 0.0 until a choice is made, and the
     * authentication observer rejects any value of 0 or less with a toast.
     */
    var mVirtualMoneys = 0.0

    /**
     * Parallel to mFragmentList: the entry at index i titles the page at index i, so both lists
     * must keep the same length and order.
     */
    private var mTabEntities = ArrayList<CustomTabEntity>()
    private var mFragmentList = ArrayList<Fragment>()

    /**
     * Read once when the activity is built, so button visibility and the pay_switch branch use
     * that snapshot for the whole screen.
     */
    private var mConfigBean: ConfigBean = SystemConst.getConfig()
    /**
     * Set by the popup listener just before authenticationPay, then sent as selectType with
     * buyECoin.
     */
    var mPaySelectType = "preset"  //支付方式，【定额：preset，自定义：custom】

    override fun getViewBinding(): ActivityCompanyMoneyManageBinding =
        ActivityCompanyMoneyManageBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Runs first so the binding views are configured before any rights result writes into the
        // header.
        initView()

        // Only a result with non-null data fills the header and closes the loading shown by
        // loadData.
        mViewModel.companyRightsLiveData.observe(this) {
            it.data?.let {
                cancelLoading()

                setCompanyRights(it)
            }
        }

        mViewModel.companyAuthenticationCenterLiveData.observe(this) {
            it.handler(object : OnCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                }
            })
        }

        // After a successful exchange, the server message is shown and the rights are reloaded so
        // the SMS count and balance refresh.
        mViewModel.companyExchangeSmsLiveData.observe(this) {
            it.data?.let {
                ToastUtils.showShort(it.message)

                loadData()
            }
        }

        // Called after the rights observer is registered, so the first result has a receiver.
        loadData()

        // Step one of the purchase chain, triggered by authenticationPay("virtual_money") in the
        // recharge click listener.
        val cashRechargeLiveData = mViewModel.authenticationPayLiveData()
        cashRechargeLiveData.observe(this) {
            it.handler(object : OnCallback<Boolean?>() {
                override fun onSuccess(data: Boolean?) {
                    // Only an explicit true continues the chain; false or null ends it without a
                    // message.
                    if (data == true) {
                        if (mVirtualMoneys <= 0) {
                            ToastUtils.showShort("选择的套餐异常")
                        } else {
                            DialogUtils.showLoading(context)
                            val params =
                                java.util.HashMap<String, Any?>()
                            // Sent here as the string "1", while the order step below sends
                            // payType as the integer 1.
                            params["payType"] = "1"
                            params["selectType"] = mPaySelectType
                            params["virtualMoneys"] = mVirtualMoneys
                            mViewModel.buyECoin(params)
                        }
                    }
                }
            })
        }

        /**
         * 购买E币返回
         */
        val buyCoinLiveData = mViewModel.buyCoinLiveData()
        // Step two: the id returned by buyECoin becomes the id of the unified order request.
        buyCoinLiveData.observe(this) {
            it.handler(object : OnCallback<BuyCoinBean?>() {
                override fun onSuccess(data: BuyCoinBean?) {
                    LogUtils.v("it:" + it.data)
                    VipMealOrderRequest()
                    if (data != null) {
                        //请求统一下单接口
                        val params =
                            HashMap<String, Any?>()
                        params["id"] = data.id
                        params["payType"] = 1
                        params["tradeType"] = "APP"
                        mViewModel.buyECoinOrder(params)
                    }
                }

                // Closes the loading dialog opened just before buyECoin was sent.
                override fun onCompleted() {
                    super.onCompleted()
                    DialogUtils.cancelLoading()
                }
            })
        }

        /**
         * 购买E币商品统一下单返回
         */
        val buyCoinOrderLiveData = mViewModel.buyCoinOrderLiveData()
        // Step three maps the order response onto the sign request's names: nonce_str becomes
        // noncestr, mch_id becomes partnerid and prepay_id becomes prepayid.
        buyCoinOrderLiveData.observe(this) {
            it.handler(object : OnCallback<OrderBean?>() {
                override fun onSuccess(data: OrderBean?) {
                    if (data != null) {
                        // Converts milliseconds to whole seconds, for example 1700000000123
                        // becomes 1700000000.
                        val aa = System.currentTimeMillis() / 1000
                        val params = HashMap<String, Any?>()
                        params["appid"] = data.appid
                        params["noncestr"] = data.nonce_str
                        params["partnerid"] = data.mch_id
                        params["prepayid"] = data.prepay_id
                        params["timestamp"] = aa
                        // Fixed package value that WeChat app payment expects.
                        params["package"] = "Sign=WXPay"
                        mViewModel.wxPaySign(params)
                    }
                }
            })
        }

        /**
         * 微信支付参数
         */
        val wxPaySignLiveData = mViewModel.wxPaySign()
        // Step four: the signed fields are handed to WeChatUtils.wxPay, which starts the payment.
        wxPaySignLiveData.observe(this) {
            it.handler(object : OnCallback<OrderBean?>() {
                override fun onSuccess(data: OrderBean?) {
                    if (data != null) {
                        LogUtils.v("148---------date : $data")
                        WeChatUtils.wxPay(
                            data.appid, data.partnerid,
                            data.prepayid, data.noncestr,
                            data.timestamp, data.sign
                        )
                    }
                }
            })
        }
    }

    /**
     * Shows loading and requests the rights; the companyRights observer closes the loading when
     * data arrives.
     */
    override fun loadData() {
        showLoading()
        mViewModel.getCompanyRights()
    }

    /**
     * Keeps the bean for the SMS popup's balance and writes the four counters as plain numbers.
     */
    private fun setCompanyRights(bean: CompanyRightsBean) {
        this.mCompanyRightsBean = bean

        binding.header.tvEb.text = bean.e_money.toString()
        binding.header.tvSms.text = bean.sms_count.toString()
        binding.header.tvResume.text = bean.view_resumes.toString()
        binding.header.tvJobFair.text = bean.fair_ticket.toString()
    }

    private fun initView() {
        binding.title.root.setBackgroundResource(R.color.transparent)
        binding.title.tvTitle.text = "财务管理"

        binding.header.tvEbText.text = "剩余" + SystemConst.getEbTextName()

        mTabEntities = ArrayList()
        mTabEntities.add(TabEntity("会员购买记录", 0, 0))
        mTabEntities.add(TabEntity(SystemConst.getEbTextName() + "充值记录", 0, 0))
        mTabEntities.add(TabEntity(SystemConst.getEbTextName() + "支出记录", 0, 0))
        mTabEntities.add(TabEntity("简历夹充值记录", 0, 0))
        mTabEntities.add(TabEntity("简历夹消耗记录", 0, 0))
        mTabEntities.add(TabEntity("发布/刷新数消耗记录", 0, 0))

        mFragmentList = ArrayList()
        // Record types 1001 to 1006 pair in order with the six titles above.
        mFragmentList.add(CompanyMoneyManageFragment.getInstance(1001))
        mFragmentList.add(CompanyMoneyManageFragment.getInstance(1002))
        mFragmentList.add(CompanyMoneyManageFragment.getInstance(1003))
        mFragmentList.add(CompanyMoneyManageFragment.getInstance(1004))
        mFragmentList.add(CompanyMoneyManageFragment.getInstance(1005))
        mFragmentList.add(CompanyMoneyManageFragment.getInstance(1006))

        // apply returns the ViewPager, so also binds the tab layout only after the adapter is set.
        binding.viewPager.apply {
            adapter = object :
                FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int =
                    mFragmentList.size

                override fun getItem(position: Int): Fragment =
                    mFragmentList[position]

                override fun getPageTitle(position: Int): CharSequence? =
                    mTabEntities[position].tabTitle
            }
        }.also {
            binding.tabLayout.setViewPager(it)
        }

        binding.tabLayout.currentTab = 0
        binding.tabLayout.setIndicatorColor(MyThemeUtils.mMainColorInt)
        binding.tabLayout.setTextSelectColor(MyThemeUtils.mMainColorInt)

        // The recharge button shows only when the configured price for the company's VIP status is
        // above 0; a missing company bean counts as non-VIP.
        binding.header.btnEbRecharge.visibility =
            if (mConfigBean.getBuyVirtualCurrency(SystemConst.getCompanyBean()?.isIs_vip ?: false) > 0)
                View.VISIBLE else View.GONE

        // Hidden when the exchange price for the current VIP status is 0 or less.
        binding.header.btnSmsRecharge.visibility =
            if (mConfigBean.getExchangeSmsPrice(SystemConst.getCompanyBean()?.isIs_vip ?: false) <= 0)
                View.GONE else View.VISIBLE
    }

    override fun setListener() {
        binding.title.ivLeft.setOnClickListener { finish() }

        // Only the fully expanded and fully collapsed states change colors; during intermediate
        // scrolling the last colors remain.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                if (state == State.EXPANDED) {
                    // When expanded, the title sits on the
                    // header image.
                    binding.title.tvTitle.setTextColor(Color.WHITE)
                    binding.title.ivLeft.setImageResource(R.drawable.back_white)
                } else if (state == State.COLLAPSED) {
                    // It is black once the bar collapses
                    // onto a light background.
                    binding.title.tvTitle.setTextColor(Color.BLACK)
                    binding.title.ivLeft.setImageResource(R.drawable.back)
                }
            }
        })

        binding.header.btnEbRecharge.setOnClickListener {
            // With payment switched off, the user is offered a call to customer service instead of
            // the purchase popup.
            if (mConfigBean.isPay_switch) {
                DialogUtils.showMoneyBuyEbPopup(
                    this,
                    object : OnMoneyBuyEbListener {
                        override fun onBuyEb(
                            ebNum: Long,
                            price: Double,
                            mIsDefault: Boolean
                        ) {
                            LogUtils.v("选择 $ebNum ，价格 $price, 是否选择默认：$mIsDefault")
                            // A preset package maps to "preset"; any custom amount maps to
                            // "custom".
                            mPaySelectType =
                                if (mIsDefault)
                                    "preset"
                                else "custom"
                            mVirtualMoneys = price
                            mViewModel.authenticationPay("virtual_money")
                        }
                    }
                )
            } else {
                val phone: String = SystemConst.getKefuPhone()

                DialogUtils.showMessage(
                    context,
                    "提示", "如需购买，请联系客服 $phone",
                    getString(R.string.str_contract_kefu), "取消",
                    object : OnDialogListener {
                        override fun onClickSure() {
                            //跳转系统拨号界面
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                            startActivity(intent)
                        }

                        override fun onClickCancel() {}
                    }
                )
            }
        }

        binding.header.btnSmsRecharge.setOnClickListener {
            // Passes the current balance so the popup can limit the exchange; this is 0 before the
            // first rights load.
            DialogUtils.showMoneyBuySmsPopup(
                this, this.mCompanyRightsBean?.e_money ?: 0,
                object : OnMoneyBuySmsListener {
                    override fun onBuySms(ebNum: Int, smsNum: Int) {
                        LogUtils.v("选择 $ebNum eb 兑换 $smsNum 条短信")

                        // Only the SMS count is sent; ebNum is used just for logging.
                        mViewModel.exchangeSms(smsNum)
                    }
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun skipTo(fragment: BaseFragment<*, *>, requestCode: Int) {
            // Opens the activity from the given fragment for a result, using requestCode.
            fragment.skipIntentForResult(CompanyMoneyManageActivity::class.java, requestCode)
        }
    }
}
