package com.zendetor.job.bean;

/**
 * The logged-in company's own record.
 */
public class CompanyBean {
    private boolean is_vip;

    public boolean isIs_vip() {
        return is_vip;
    }

    // ---- company page (issue 8), company resumes (issue 9) ----
    private int id;
    private String companyname;
    /** 1: a service account that recruits for other companies. */
    private int is_service;
    private int region;

    public int getId() {
        return id;
    }

    public String getName() {
        return companyname;
    }

    public int getIs_service() {
        return is_service;
    }

    public int getRegion() {
        return region;
    }
}
