package com.zendetor.job.widget.popup;

/**
 * The e-coin purchase popup: the e-coins chosen, their price (yuan) and whether a preset amount
 * (true) or a custom one (false) was chosen.
 */
public interface OnMoneyBuyEbListener {
    void onBuyEb(long ebNum, double price, boolean mIsDefault);
}
