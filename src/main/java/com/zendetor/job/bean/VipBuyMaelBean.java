package com.zendetor.job.bean;

/**
 * The purchase record created for a VIP package (unpaid until the pay platform says otherwise).
 */
public class VipBuyMaelBean {
    private int id;

    public int getId() {
        return id;
    }
}
