/*
 * Holds a package behind getters only. price is kept as the String it was given, not parsed into a
 * number, while days is an int.
 */
package com.zendetor.job.bean;

/**
 * A VIP package the company can buy.
 */
public class VipMealBean {
    private int id;
    private String name;
    private String price;
    private int days;
    private String intro;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getDays() {
        return days;
    }

    public String getIntro() {
        return intro;
    }
}
