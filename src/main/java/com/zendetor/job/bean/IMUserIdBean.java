package com.zendetor.job.bean;

/**
 * An account's user id in the chat service.
 */
public class IMUserIdBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
