package com.zendetor.job.bean;

/**
 * The logged-in company's account state (VIP, balances); its callers only wait for it to load.
 */
public class CompanyInfoBean {
}
