package com.zendetor.job.bean.request;

/**
 * Subscribe to a company (isSubscribe true) or end the subscription.
 */
public class SubscribeCompanyRequest {
    private boolean isSubscribe;
    private int company_id;

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
}
