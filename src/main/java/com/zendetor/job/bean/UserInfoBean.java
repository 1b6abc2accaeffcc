/*
 * Holds the login answer. Only avatar has a setter, so a new avatar can be stored without
 * replacing the rest of the account.
 */
package com.zendetor.job.bean;

/**
 * The logged-in account, as the backend's login answers it.
 */
public class UserInfoBean {
    private int id;
    private String token;
    /** 1 person, 2 company. */
    private int utype;
    private String mobile;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Any utype other than 2, including 0 when the field is missing, counts as a person account.
     */
    public boolean isCompanyAccount() {
        return utype == 2;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
