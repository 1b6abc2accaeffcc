package com.zendetor.job.widget.popup;

/**
 * Answers of the privacy consent dialog.
 */
public interface OnPrivacyPolicyListener {
    void onBtnConfirm();

    void onBtnCancel();

    /** A link in the dialog was tapped. */
    void onSkipPage(String url, String title);
}
