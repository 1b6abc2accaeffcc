/*
 * Draws one VipMealBean row with item_buy_vip: the name as it is, the days inside the 有效期…天 text
 * and the price after a ¥ sign. For example, days 30 and price 99 show as 有效期30天 and ¥99.
 */
package com.zendetor.job.ui.my.vip

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.job.R
import com.zendetor.job.bean.VipMealBean

/**
 * A VIP package row: name, days and price.
 */
class BuyVipBinder : QuickItemBinder<VipMealBean>() {
    override fun getLayoutId(): Int = R.layout.item_buy_vip

    override fun convert(holder: BaseViewHolder, data: VipMealBean) {
        holder.setText(R.id.tv_name, data.name)
            .setText(R.id.tv_days, "有效期${data.days}天")
            .setText(R.id.tv_price, "¥${data.price}")
    }
}
