package com.zendetor.job.bean;

import java.util.List;

/**
 * The app's configuration from the backend (config request).
 */
public class ConfigBean {
    private List<String> app_guide_image;
    private boolean unlogin_no_auth_entry_app;

    public List<String> getAppGuideImage() {
        return app_guide_image;
    }

    public boolean isUnlogin_no_auth_entry_app() {
        return unlogin_no_auth_entry_app;
    }
}
