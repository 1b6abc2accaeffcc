package com.zendetor.job.bean;

/**
 * Whether the user subscribes to a company.
 */
public class CheckSubscribeCompanyBean {
    private boolean isSubscribe;

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }
}
