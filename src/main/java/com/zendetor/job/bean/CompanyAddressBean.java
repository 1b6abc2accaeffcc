package com.zendetor.job.bean;

import java.util.List;

/**
 * One of a company's addresses: its name and its place as [lng, lat].
 */
public class CompanyAddressBean {
    private int id;
    private String name;
    private List<Double> location;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Double> getLocation() {
        return location;
    }
}
