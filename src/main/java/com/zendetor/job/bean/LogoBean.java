package com.zendetor.job.bean;

/**
 * An uploaded image (a company's logo).
 */
public class LogoBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
