package com.zendetor.job.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * An in-app jump, posted for MainActivity to route: "/job", "/enterprise", "/mine" or a web url.
 */
public class InnerJumpBean implements LiveEvent {
    public String url;
    public String title;
    public String lat;
    public String lng;

    public InnerJumpBean(String url) {
        this.url = url;
    }

    public InnerJumpBean(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
