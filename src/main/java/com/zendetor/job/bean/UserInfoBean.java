package com.zendetor.job.bean;

/**
 * The logged-in account, as the backend's login answers it.
 */
public class UserInfoBean {
    private String token;
    /** 1 person, 2 company. */
    private int utype;

    public String getToken() {
        return token;
    }

    public boolean isCompanyAccount() {
        return utype == 2;
    }
}
