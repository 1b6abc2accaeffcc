/*
 * Lists the VIP companies for the home page. Each Items entry gives a company's id, its name and a
 * LogoBean whose url is the picture. No field is set inside these classes, so unfilled values read
 * as null or 0.
 */
package com.zendetor.job.bean;

import java.util.List;

/**
 * The VIP companies shown on the home page.
 */
public class CompaniesVipBean {
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {
        private int id;
        private String companyname;
        private LogoBean logo;

        public int getId() {
            return id;
        }

        public String getCompanyname() {
            return companyname;
        }

        public LogoBean getLogo() {
            return logo;
        }
    }
}
