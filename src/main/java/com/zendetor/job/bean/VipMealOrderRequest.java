package com.zendetor.job.bean;

/**
 * The order request for a VIP package purchase: its id, the pay type (1 WeChat) and trade type.
 */
public class VipMealOrderRequest {
    private int id;
    private int payType;
    private String tradeType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
