/*
 * Holds a company's registration details from Alipay's enterprise verification as plain strings,
 * read through getters only.
 */
package com.zendetor.job.bean;

/**
 * A company's registration as Alipay's enterprise verification gives it.
 */
public class CompanyInfoAlipayBean {
    private String epName;
    private String chargePersonName;
    /** yyyy-MM-dd. */
    private String establishedTime;
    private String registeredCapital;
    private String location;
    private String epCertNo;

    public String getEpName() {
        return epName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public String getEstablishedTime() {
        return establishedTime;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getLocation() {
        return location;
    }

    public String getEpCertNo() {
        return epCertNo;
    }

    /**
     * Prints only the enterprise name and certificate number, leaving the legal person, capital,
     * location and founding date out of logs. A null field prints as "null".
     */
    @Override
    public String toString() {
        return "CompanyInfoAlipayBean{" + epName + ", " + epCertNo + "}";
    }
}
