package com.zendetor.job.bean;

/**
 * The purchase record created for an e-coin top-up.
 */
public class BuyCoinBean {
    private int id;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "BuyCoinBean{id=" + id + "}";
    }
}
