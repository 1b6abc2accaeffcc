/*
 * Holds a pay order's fields behind getters only; nothing in the class sets them, so each one
 * carries only what was filled in from outside. The underscored and plain spellings (prepay_id and
 * prepayid, nonce_str and noncestr) are separate fields that no code here links. toString shows
 * the ids and timestamp but leaves out mch_id, both nonces and sign.
 */
package com.zendetor.job.bean;

/**
 * A WeChat pay order: the unified order's answer (appid, mch_id, nonce_str, prepay_id) or the
 * signed APP-pay fields (appid, partnerid, prepayid, noncestr, timestamp, sign).
 */
public class OrderBean {
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "OrderBean{appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid
                + ", prepay_id=" + prepay_id + ", timestamp=" + timestamp + "}";
    }
}
