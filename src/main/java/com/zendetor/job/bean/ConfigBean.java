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

    // ---- VIP and e-coins (issue 11) ----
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
}
