/*
 * Shows the list of VIP meal packages and runs a chained WeChat Pay purchase when one is bought.
 * Each step's LiveData observer starts the next request on success: authenticationPay, then
 * buyVipMeal, then mealOrder, then wxPaySign, and finally WeChatUtils.wxPay. A loading dialog is
 * shown before each request, and the matching observer's onCompleted cancels it. The meal picked
 * in the details popup is kept in mBuyId for the authentication step to read.
 */
package com.zendetor.job.ui.my.vip

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zendetor.job.adapter.BinderAdapter
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.base.SystemConst
import com.zendetor.job.bean.OrderBean
import com.zendetor.job.bean.VipBuyMaelBean
import com.zendetor.job.bean.VipMealBean
import com.zendetor.job.bean.VipMealOrderRequest
import com.zendetor.job.databinding.ActivityBuyVipBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.ui.my.vip.details.OnVipMealDetailsPopupListener
import com.zendetor.job.utils.CallPhoneUtils
import com.zendetor.job.utils.DialogUtils
import com.zendetor.job.utils.LogUtils
import com.zendetor.job.utils.wechat.WeChatUtils

class BuyVipActivity : BaseActivity<MainViewModel, ActivityBuyVipBinding>() {


    /**
     * Created in initData. setListener attaches the item click listener to it, so initData must
     * run before setListener or the lateinit access throws.
     */
    private lateinit var mAdapter: BinderAdapter

    /**
     * Stays null until a popup's onBuy sets it. Each later purchase overwrites it, and it is never
     * cleared.
     */
    private var mBuyId: Int? = null

    override fun getViewBinding(): ActivityBuyVipBinding {
        return ActivityBuyVipBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mAdapter = BinderAdapter().also {
            it.addItemBinder(VipMealBean::class.java, BuyVipBinder())
        }
        binding.rl.layoutManager = LinearLayoutManager(this)
        binding.rl.adapter = mAdapter
        initCallback()
        loadData()
    }

    private fun initCallback() {
        // Each result replaces the whole adapter list with the data delivered.
        mViewModel.vipMealListLiveData.observe(this) {
            it.handler(object : OnCallback<List<VipMealBean>>() {
                override fun onSuccess(data: List<VipMealBean>?) {
                    mAdapter.setList(data)
                }
            })
        }
        mViewModel.authenticationPayLiveData().observe(this) {
            it.handler(object : OnCallback<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    // Only an explicit true moves the flow on. False or null just ends this step
                    // when onCompleted dismisses the loading dialog.
                    if (data == true) {
                        if (mBuyId == null) {
                            ToastUtils.showShort("选择的套餐异常")
                            return
                        }
                        // Opens a fresh loading dialog for buyVipMeal, since this observer's
                        // onCompleted cancels the earlier one.
                        DialogUtils.showLoading(context)
                        mViewModel.buyVipMeal(mBuyId!!)
                    }
                }

                override fun onCompleted() {
                    super.onCompleted()
                    DialogUtils.cancelLoading()
                }
            })
        }
        mViewModel.buyVipMealLiveData().observe(this){
            it.handler(object : OnCallback<VipBuyMaelBean>() {
                override fun onSuccess(data: VipBuyMaelBean?) {
                    // The request is built every time but is sent only when the response body is
                    // non-null.
                    val request = VipMealOrderRequest()
                    if (data != null) {
                        DialogUtils.showLoading(context)
                        request.id = data.id
                        // Every order is sent with these same fixed payType and tradeType values.
                        request.payType = 1
                        request.tradeType = "APP"
                        mViewModel.mealOrder(request)
                    }
                }

                override fun onCompleted() {
                    super.onCompleted()
                    DialogUtils.cancelLoading()
                }
            })
        }
        mViewModel.mealOrderLiveData().observe(this){
            it.handler(object : OnCallback<OrderBean>() {
                override fun onSuccess(data: OrderBean?) {
                    if (data != null) {
                        // WeChat Pay expects the timestamp in seconds
                        val timestamp = System.currentTimeMillis() / 1000
                        // These entries are the parameters sent to the server to be signed. The
                        // timestamp is stored as a Long, not a String.
                        val map = HashMap<String, Any>()
                        map["appid"] = data.appid
                        map["noncestr"] = data.nonce_str
                        map["partnerid"] = data.mch_id
                        map["prepayid"] = data.prepay_id
                        map["timestamp"] = timestamp
                        map["package"] = "Sign=WXPay"
                        mViewModel.wxPaySign(map)
                    }
                }

                override fun onCompleted() {
                    super.onCompleted()
                    DialogUtils.cancelLoading()
                }
            })
        }
        // This is the last step: the signed fields go to WeChatUtils.wxPay in the order shown. No
        // onCompleted is overridden here, so no loading dialog is cancelled.
        mViewModel.wxPaySign().observe(this){
            it.handler(object : OnCallback<OrderBean>() {
                override fun onSuccess(data: OrderBean?) {
                    if (data != null) {
                        LogUtils.v("148---------date : $data")
                        WeChatUtils.wxPay(
                            data.appid,
                            data.partnerid,
                            data.prepayid,
                            data.noncestr,
                            data.timestamp,
                            data.sign
                        )
                    }
                }
            })
        }
    }

    override fun setListener() {
        binding.ivLeft.setOnClickListener { onBackPressed() }
        binding.btnKefu.setOnClickListener {
            CallPhoneUtils.call(this,"联系客服",SystemConst.getKefuPhone())
        }
        // The cast holds because the adapter is only ever filled from the List<VipMealBean>
        // delivered to the list observer.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as VipMealBean
            DialogUtils.showBuyVipMealDetailsPopup(
                this,
                bean,
                object : OnVipMealDetailsPopupListener {
                    override fun onBuy(mealBean: VipMealBean) {
                        // This dialog stays up until the authentication observer's onCompleted
                        // cancels it.
                        DialogUtils.showLoading(context)
                        mBuyId = mealBean.id
                        mViewModel.authenticationPay("meal")
                    }
                })
        }
    }

    override fun loadData() {
        // The result comes back through the vipMealListLiveData observer, which initData registers
        // before it calls this.
        mViewModel.getVipMealList()
    }
}
