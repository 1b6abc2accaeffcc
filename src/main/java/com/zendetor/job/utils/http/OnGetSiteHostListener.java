package com.zendetor.job.utils.http;

/**
 * The current site's name and the host of its shared links (empty when the backend has none).
 */
public interface OnGetSiteHostListener {
    void onSiteHost(String siteName, String host);
}
