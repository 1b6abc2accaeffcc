package com.zendetor.job.bean;

/**
 * The answer to saving an edited job; the form reads nothing from it.
 */
public class ReleasePositionEditBean {
}
