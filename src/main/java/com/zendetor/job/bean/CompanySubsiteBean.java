package com.zendetor.job.bean;

import java.util.List;

/**
 * The sub-site (city) the company belongs to, with its position as [lng, lat].
 */
public class CompanySubsiteBean {
    private String site;
    private List<Double> location;

    public String getSite() {
        return site;
    }

    public List<Double> getLocation() {
        return location;
    }
}
