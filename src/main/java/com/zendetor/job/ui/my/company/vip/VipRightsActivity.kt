/*
 * Shows the company VIP rights screen: a price, a tip and a list of rights that comes from the
 * view model. initData sets up the list adapter and registers the companyRightsLiveData observer
 * before loadData calls getCompanyRights, so the observer is already listening when the result
 * arrives. On success the response fills the header texts and is parsed into CodeValueBean rows
 * for VipRightsBinder. The back icon closes the screen and the button opens BuyVipActivity.
 */
package com.zendetor.job.ui.my.company.vip

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendetor.job.adapter.BinderAdapter
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.base.BaseFragment
import com.zendetor.job.bean.CodeValueBean
import com.zendetor.job.bean.CompanyRightsBean
import com.zendetor.job.databinding.ActivityVipRightsBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.ui.my.vip.BuyVipActivity
import kotlin.jvm.JvmStatic

class VipRightsActivity : BaseActivity<MainViewModel, ActivityVipRightsBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        // mBinderAdapter is lateinit. It must be assigned here, before the observer or loadData
        // can use it.
        mBinderAdapter = BinderAdapter()
        mBinderAdapter.addItemBinder(CodeValueBean::class.java,VipRightsBinder())
        binding.rl.layoutManager = LinearLayoutManager(context)
        binding.rl.adapter = mBinderAdapter
        // With nested scrolling off, the list does not take scroll gestures for itself and lets
        // its parent scroll instead.
        binding.rl.isNestedScrollingEnabled = false
        mViewModel.companyRightsLiveData.observe(this){
            it.handler(object : InitDataCallback<CompanyRightsBean>(this){
                override fun loadSuccess(data: CompanyRightsBean?) {
                    data?.let {
                        // The price string gets the per-year yuan suffix, so a price of "99" is
                        // shown as "99元/年".
                        binding.tvVipRightsPrice.text = it.price+"元/年"
                        binding.tvVipRightsName.text = it.tip
                        val rightBeans = mutableListOf<CodeValueBean>()
                        // Each CRLF-separated line is one right written as "code,value";
                        // "a,b\r\nc,d" gives two beans, and anything after a second comma is
                        // dropped. Blank lines are skipped, and a line with no comma is a right
                        // with an empty value.
                        it.rights.split("\r\n").forEachIndexed { index, line ->
                            val parts = line.split(",")
                            if (line.isNotBlank()) rightBeans.add(CodeValueBean(parts[0],parts.getOrElse(1) { "" }))
                        }
                        // The parsed rows are kept in mCodeValueBeans as well as handed to the
                        // adapter. Each successful response replaces the whole list.
                        mCodeValueBeans = ArrayList(rightBeans)
                        mBinderAdapter.setList(mCodeValueBeans)
                    }
                }
            })
        }
        loadData()
    }

    override fun setListener() {
        binding.ivVipRightsBack.setOnClickListener {
            finish()
        }
        binding.btVipRights.setOnClickListener {
            skipIntent(BuyVipActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityVipRightsBinding {
        return ActivityVipRightsBinding.inflate(layoutInflater)
    }

    companion object{
        @JvmStatic
        fun skipTo(fragment: BaseFragment<*, *>,requestCode:Int){
            fragment.skipIntentForResult(VipRightsActivity::class.java,requestCode)
        }
    }
    lateinit var mBinderAdapter:BinderAdapter
    var mCodeValueBeans = arrayListOf<CodeValueBean>()
    /**
     * This request feeds the companyRightsLiveData observer set up in initData.
     */
    override fun loadData() {
        mViewModel.getCompanyRights()
    }
}
