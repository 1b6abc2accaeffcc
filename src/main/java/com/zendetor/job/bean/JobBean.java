/*
 * Models a page of job list rows. JobBean wraps the items; each Items holds one job's display
 * fields, its TradingArea name and a nested Company with its VIP flag, labels and logo. All fields
 * are read-only except itemType and minor_color, which the page sets after loading to tag a row's
 * section and colour. JobDetailBean extends Items to add the detail fields.
 */
package com.zendetor.job.bean;

import java.util.List;
import java.util.Map;

/**
 * A page of jobs.
 */
public class JobBean {
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    /** One job as the lists show it. */
    public static class Items {
        private int id;
        private String title;
        private String salary_display;
        private int region;
        private TradingArea trading_area;
        private String work_years_value;
        private String edu_value;
        private int work_type;
        private boolean newly;
        /** Meters from the asked position; -1 when no position was given. */
        private int distance = -1;
        /**
         * Held as a long, so values beyond the int range still fit.
         */
        private long info_updated_at;
        private int is_service;
        private String company_name;
        /**
         * The nested company's own fields. The row also has its own is_service and company_name,
         * which are read through separate getters.
         */
        private Company company;
        private Map<String, String> welfare_value;
        /** Set by the page: which section ("latest", "urgent", ...) the row belongs to. */
        private String itemType;
        private String minor_color;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSalary_display() {
            return salary_display;
        }

        public int getRegion() {
            return region;
        }

        public TradingArea getTrading_area() {
            return trading_area;
        }

        public String getWork_years_value() {
            return work_years_value;
        }

        public String getEdu_value() {
            return edu_value;
        }

        public int getWork_type() {
            return work_type;
        }

        public boolean isNewly() {
            return newly;
        }

        public int getDistance() {
            return distance;
        }

        public long getInfo_updated_at() {
            return info_updated_at;
        }

        public int getIs_service() {
            return is_service;
        }

        public String getCompany_name() {
            return company_name;
        }

        public Company getCompany() {
            return company;
        }

        public Map<String, String> getWelfare_value() {
            return welfare_value;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getMinor_color() {
            return minor_color;
        }

        /**
         * Set by the page, like itemType. Both start as null, so a row that never passed through
         * the page has no section and no colour.
         */
        public void setMinor_color(String minor_color) {
            this.minor_color = minor_color;
        }
    }

    public static class TradingArea {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** The job's company as the rows show it. */
    public static class Company {
        /**
         * An int code, while is_vip below is a boolean; the two flags are read separately.
         */
        private int is_service;
        private boolean is_vip;
        /**
         * A single String rather than a list, so splitting it into separate labels is left to the
         * caller.
         */
        private String labels;
        private LogoBean logo;

        public int getIs_service() {
            return is_service;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public String getLabels() {
            return labels;
        }

        public LogoBean getLogo() {
            return logo;
        }
    }
}
