/*
 * Pairs the VIP offer's display text with the company's balances. price, tip and rights are
 * Strings used as shown. E-money, SMS count, resume views and fair tickets are ints that stay 0
 * when never filled.
 */
package com.zendetor.job.bean;

/**
 * The company's VIP offer (yearly price, tip, rights as "name,value" lines) and its balances.
 */
public class CompanyRightsBean {
    private String price;
    private String tip;
    private String rights;
    private int e_money;
    private int sms_count;
    private int view_resumes;
    private int fair_ticket;

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getRights() {
        return rights;
    }

    public int getE_money() {
        return e_money;
    }

    public int getSms_count() {
        return sms_count;
    }

    public int getView_resumes() {
        return view_resumes;
    }

    public int getFair_ticket() {
        return fair_ticket;
    }
}
