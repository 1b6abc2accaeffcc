package com.zendetor.job.bean;

/**
 * A home menu icon from the backend: its title, picture and link (web or in-app).
 */
public class IconBean {
    private String title;
    private LogoBean icon_image;
    private boolean is_inner_link;
    private String url;

    public String getTitle() {
        return title;
    }

    public LogoBean getIcon_image() {
        return icon_image;
    }

    public boolean isInnerLink() {
        return is_inner_link;
    }

    public String getUrl() {
        return url;
    }
}
