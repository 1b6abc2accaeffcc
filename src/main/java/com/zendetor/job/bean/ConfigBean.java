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

    // ---- VIP and e-coins ----
    private boolean pay_switch;
    /** E-coins one yuan buys, for a company without and with VIP. */
    private int buy_virtual_currency;
    private int vip_buy_virtual_currency;
    /** E-coins one SMS costs, for a company without and with VIP. */
    private int exchange_sms_price;
    private int vip_exchange_sms_price;
    private String kefu_phone;
    private String eb_text_name;

    public boolean isPay_switch() {
        return pay_switch;
    }

    public int getBuyVirtualCurrency(boolean isVip) {
        return isVip ? vip_buy_virtual_currency : buy_virtual_currency;
    }

    public int getExchangeSmsPrice(boolean isVip) {
        return isVip ? vip_exchange_sms_price : exchange_sms_price;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public String getEb_text_name() {
        return eb_text_name;
    }

    // ---- home ----
    private boolean map_switch;
    private boolean mobile_home_entry_multiple_row;
    private String copyright;
    private String icp;
    private String site_config_public_security_record;
    private String telecom_business_license;
    private String human_resource_license;
    private String app_filing_code;
    private int app_android_version_number;
    private boolean app_forced_to_update;
    private String app_android_download_url;

    /** Whether the map (nearby jobs) is on. */
    public boolean isMap_switch() {
        return map_switch;
    }

    public boolean isMobile_home_entry_multiple_row() {
        return mobile_home_entry_multiple_row;
    }

    public void setMobile_home_entry_multiple_row(boolean mobile_home_entry_multiple_row) {
        this.mobile_home_entry_multiple_row = mobile_home_entry_multiple_row;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getIcp() {
        return icp;
    }

    public String getSite_config_public_security_record() {
        return site_config_public_security_record;
    }

    public String getTelecom_business_license() {
        return telecom_business_license;
    }

    public String getHuman_resource_license() {
        return human_resource_license;
    }

    public String getApp_filing_code() {
        return app_filing_code;
    }

    public int getApp_android_version_number() {
        return app_android_version_number;
    }

    public boolean isApp_forced_to_update() {
        return app_forced_to_update;
    }

    public String getApp_android_download_url() {
        return app_android_download_url;
    }

    // ---- company page ----
    private SystemAppLayout system_app_layout;
    /** Who shows an album: 0 every company, 1 VIP companies only. */
    private int company_photo_album_show;
    private String wechat_qrcode;
    /** The app-store review mode. */
    private boolean check_flag;

    public SystemAppLayout getSystem_app_layout() {
        return system_app_layout;
    }

    public int getCompany_photo_album_show() {
        return company_photo_album_show;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public boolean isCheck_flag() {
        return check_flag;
    }

    // ---- posting a job ----
    /** The price of topping a job (0: free, no pre-authentication), for VIPs and for others. */
    private int vip_top_job_price;
    private int top_job_price;
    /** The contact privacy options offered ("0,1,2" codes; empty: all), for VIPs and for others. */
    private String vip_is_privacy;
    private String is_privacy;
    /** The sub-site whose position a new job's map shows. */
    private String resume_sub_site;

    public int getTopJobPrice(boolean isVip) {
        return isVip ? vip_top_job_price : top_job_price;
    }

    public String getVip_is_privacy() {
        return vip_is_privacy;
    }

    public String getIs_privacy() {
        return is_privacy;
    }

    public String getResume_sub_site() {
        return resume_sub_site;
    }

    /** The pages' layout variants when their page config is closed. */
    public static class SystemAppLayout {
        private int company_detail_style;
        /** 1 photo rows, 2 cards, 3 plain text rows; 0 means 1. */
        private int resume_list_style;

        public int getCompany_detail_style() {
            return company_detail_style;
        }

        public int getResume_list_style() {
            return resume_list_style;
        }
    }
}
