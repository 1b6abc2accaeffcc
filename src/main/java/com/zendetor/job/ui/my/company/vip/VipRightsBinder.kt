/*
 * Draws one CodeValueBean row of the VIP rights list with the item_vip_rights layout, putting the
 * code in tv_code and the value in tv_value. The setText calls chain on the same holder.
 */
package com.zendetor.job.ui.my.company.vip

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.job.R
import com.zendetor.job.bean.CodeValueBean

/**
 * One VIP right: its name and what the VIP gets.
 */
class VipRightsBinder : QuickItemBinder<CodeValueBean>() {
    override fun getLayoutId(): Int = R.layout.item_vip_rights

    override fun convert(holder: BaseViewHolder, data: CodeValueBean) {
        holder.setText(R.id.tv_code, data.code).setText(R.id.tv_value, data.value)
    }
}
