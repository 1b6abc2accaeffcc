package com.zendetor.job.ui.my.vip.details

import com.zendetor.job.bean.VipMealBean

/**
 * The VIP package details popup: the user chose to buy the package.
 */
interface OnVipMealDetailsPopupListener {
    fun onBuy(mealBean: VipMealBean)
}
