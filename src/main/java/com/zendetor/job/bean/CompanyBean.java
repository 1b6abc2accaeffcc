package com.zendetor.job.bean;

import java.util.Map;

/**
 * The logged-in company's own record.
 */
public class CompanyBean {
    private boolean is_vip;

    public boolean isIs_vip() {
        return is_vip;
    }

    // ---- company page, company resumes ----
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

    // ---- posting a job: the form's defaults ----
    private String address;
    private String contact_name;
    private String mobile;
    private String phone;
    /** The welfare codes, comma-separated, and their texts by code. */
    private String welfare;
    private Map<String, String> welfare_value;
    private String email;
    private String qq;

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getWelfare() {
        return welfare;
    }

    public Map<String, String> getWelfare_value() {
        return welfare_value;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }
}
