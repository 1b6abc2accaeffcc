package com.zendetor.job.bean;

/**
 * The logged-in company's own record.
 */
public class CompanyBean {
    private boolean is_vip;

    public boolean isIs_vip() {
        return is_vip;
    }
}
