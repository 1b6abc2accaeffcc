/*
 * Holds the switches as ints, where 1 means on, plus one boolean for account switching. There are
 * only getters, so the values change only when the object is filled again. A switch missing from
 * the data reads as 0, which is off, because int fields default to 0.
 */
package com.zendetor.job.bean;

/**
 * The feature switches (1 on): the default home page's modules and job tabs follow them.
 */
public class SwitchBean {
    private int shortcut_menu;
    private int home_statistics_status;
    private int notice_status;
    private int special_topic;
    private int info_category;
    private int qiyejipin_status;
    private int zuixinzhaopin_status;
    private int near_jobs_status;
    private int interested_position_status;
    /**
     * A boolean, so a missing value reads as false. Its getter is named isXplatLoginAccountSwitch
     * rather than after the field.
     */
    private boolean xplat_login_account_switch;

    public int getShortcut_menu() {
        return shortcut_menu;
    }

    public int getHome_statistics_status() {
        return home_statistics_status;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public int getSpecial_topic() {
        return special_topic;
    }

    public int getInfo_category() {
        return info_category;
    }

    public int getQiyejipin_status() {
        return qiyejipin_status;
    }

    public int getZuixinzhaopin_status() {
        return zuixinzhaopin_status;
    }

    public int getNear_jobs_status() {
        return near_jobs_status;
    }

    public int getInterested_position_status() {
        return interested_position_status;
    }

    /** Whether one login may switch between the person and company accounts. */
    public boolean isXplatLoginAccountSwitch() {
        return xplat_login_account_switch;
    }
}
