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

    // shell (home branch): the account issue writes these
    private int uid;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
