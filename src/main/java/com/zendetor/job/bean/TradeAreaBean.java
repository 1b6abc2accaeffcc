package com.zendetor.job.bean;

/**
 * A trade area (business district) of a site.
 */
public class TradeAreaBean {
    private int id;
    private String name;

    public TradeAreaBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
