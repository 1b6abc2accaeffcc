package com.zendetor.job.widget.popup;

/**
 * The SMS exchange popup: the e-coins to spend and the SMS they buy.
 */
public interface OnMoneyBuySmsListener {
    void onBuySms(int ebNum, int smsNum);
}
