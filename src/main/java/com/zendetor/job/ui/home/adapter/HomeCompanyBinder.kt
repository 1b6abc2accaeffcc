/*
 * Binds one home-feed row that shows companies in a horizontally scrolling list. On each bind,
 * convert picks the row background from is_transparent, may resize the divider from margin_bottom,
 * and then builds a new inner adapter that renders data.list with HomeCompanyItemBinder. A tap on
 * an inner item opens the company detail screen for that item's id.
 */
package com.zendetor.job.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.zendetor.job.R
import com.zendetor.job.adapter.BinderAdapter
import com.zendetor.job.bean.CompaniesVipBean
import com.zendetor.job.bean.HomeData
import com.zendetor.job.databinding.LayoutHomeCompanyBinding
import com.zendetor.job.ui.person.company.details.CompanyDetailActivity
import com.zendetor.job.utils.DensityUtil

class HomeCompanyBinder: QuickViewBindingItemBinder<HomeData.CompaniesVip,LayoutHomeCompanyBinding>(){
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutHomeCompanyBinding {
        val binding = LayoutHomeCompanyBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun convert(holder: BinderVBHolder<LayoutHomeCompanyBinding>, data: HomeData.CompaniesVip) {
        val viewBinding = holder.viewBinding
        // A transparent row lets the parent's background show through; any other row is painted
        // with the solid color_FFFFFF.
        if(data.is_transparent){
            viewBinding.llHomeCompany.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        }else{
            viewBinding.llHomeCompany.setBackgroundColor(ColorUtils.getColor(R.color.color_FFFFFF))

        }
        // Only a positive margin_bottom changes the divider. At zero or below, the divider keeps
        // whatever layout params it already has.
        if(data.margin_bottom>0.0f){
            val layoutParams = viewBinding.linearViewDivider.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // margin_bottom is a dp value, and dp2px turns it into pixels for the current context
            // before it becomes the divider's height.
            layoutParams.height = DensityUtil.dp2px(context,data.margin_bottom)
            viewBinding.linearViewDivider.layoutParams = layoutParams
        }
        // Every bind makes a new adapter and layout manager, so the inner list never carries items
        // or listeners over from an earlier row.
        val binderAdapter = BinderAdapter()
        binderAdapter.addItemBinder(CompaniesVipBean.Items::class.java,HomeCompanyItemBinder())
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rlCompany.layoutManager = linearLayoutManager
        viewBinding.rlCompany.adapter = binderAdapter
        binderAdapter.setList(data.list)
        binderAdapter.setOnItemClickListener { _, view, position ->
            val item = binderAdapter.getItem(position)
            // Only CompaniesVipBean.Items entries lead anywhere; taps on any other item type are
            // ignored.
            if(item is CompaniesVipBean.Items){
                CompanyDetailActivity.skipTo(context,item.id)
            }
        }
    }


}
