package com.zendetor.job.bean;

/**
 * One row of the company's finance records: what, how much, its state (orders) and when.
 */
public class MoneyLogBean {
    private String title;
    private String value;
    private String status_text;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getAddtime() {
        return addtime;
    }
}
