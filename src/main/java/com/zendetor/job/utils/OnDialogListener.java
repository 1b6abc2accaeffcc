package com.zendetor.job.utils;

/**
 * Buttons of a message dialog. Callers override the pair they use: onConfirm/onCancel or
 * onClickSure/onClickCancel; the confirm button calls both confirm hooks, the cancel button both
 * cancel hooks.
 */
public interface OnDialogListener {
    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onClickSure() {
    }

    default void onClickCancel() {
    }
}
