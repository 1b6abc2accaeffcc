package com.zendetor.job.bean;

/**
 * The logged-in company's own record.
 */
public class CompanyBean {
    private boolean is_vip;

    public boolean isIs_vip() {
        return is_vip;
    }

    // ---- company page (issue 8) ----
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
