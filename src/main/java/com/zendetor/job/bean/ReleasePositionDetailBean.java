/*
 * Holds one job's saved values behind getters only; nothing in the class sets a field. Many
 * choices are stored twice, as a code field and a matching _value string (work_type, edu,
 * work_years). Category, subarea and trade area come as Named objects with an id and a name, and
 * RegionInfo carries a region code with its site id. Int fields that are never filled read as 0,
 * and object, String and Map fields read as null.
 */
package com.zendetor.job.bean;

import java.util.Map;

/**
 * A company's own job as the posting form edits it.
 */
public class ReleasePositionDetailBean {
    private String title;
    private Named info_subarea;
    private Named info_category;
    /**
     * work_type is an int while work_years is a String, so the two code fields are compared in
     * different ways.
     */
    private int work_type;
    private String work_type_value;
    /**
     * salary_model is a String, while the unit, face and range fields beside it are ints.
     */
    private String salary_model;
    private int salary_unit;
    private int salary_face;
    private int salary_low;
    private int salary_high;
    private int peoples;
    private int edu;
    private String edu_value;
    private String work_years;
    private String work_years_value;
    private String content;
    /**
     * Unlike the other fields, this one is named in camelCase, so it is filled only from a key
     * spelled the same way.
     */
    private RegionInfo regionInfo;
    private Named trading_area;
    /**
     * A structured address object is kept next to the plain address string below; the class does
     * not keep the two in step.
     */
    private CompanyAddressBean addressInfo;
    private String address;
    private String contact_name;
    private String contact_mobile;
    private String contact_phone;
    private int fresh_graduate;
    private String welfare;
    /**
     * welfare is a single String, and welfare_value is a map from String to String.
     */
    private Map<String, String> welfare_value;
    private String contact_email;
    private String qq;
    /**
     * is_privacy and is_refresh_cron are ints, not booleans, so callers compare them with numbers.
     */
    private int is_privacy;
    private int refresh_cron;
    private int is_refresh_cron;

    public String getTitle() {
        return title;
    }

    public Named getInfo_subarea() {
        return info_subarea;
    }

    public Named getInfo_category() {
        return info_category;
    }

    public int getWork_type() {
        return work_type;
    }

    public String getWork_type_value() {
        return work_type_value;
    }

    public String getSalary_model() {
        return salary_model;
    }

    public int getSalary_unit() {
        return salary_unit;
    }

    public int getSalary_face() {
        return salary_face;
    }

    public int getSalary_low() {
        return salary_low;
    }

    public int getSalary_high() {
        return salary_high;
    }

    public int getPeoples() {
        return peoples;
    }

    public int getEdu() {
        return edu;
    }

    public String getEdu_value() {
        return edu_value;
    }

    public String getWork_years() {
        return work_years;
    }

    public String getWork_years_value() {
        return work_years_value;
    }

    public String getContent() {
        return content;
    }

    public RegionInfo getRegionInfo() {
        return regionInfo;
    }

    public Named getTrading_area() {
        return trading_area;
    }

    public CompanyAddressBean getAddressInfo() {
        return addressInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public int getFresh_graduate() {
        return fresh_graduate;
    }

    public String getWelfare() {
        return welfare;
    }

    public Map<String, String> getWelfare_value() {
        return welfare_value;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getQq() {
        return qq;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public int getRefresh_cron() {
        return refresh_cron;
    }

    public int getIs_refresh_cron() {
        return is_refresh_cron;
    }

    /** A category, a subarea or a trade area. */
    public static class Named {
        /**
         * An id that is never filled reads as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class RegionInfo {
        /**
         * Both are ints, so a region that is never filled reads as code 0 on site 0.
         */
        private int code;
        private int site_id;

        public int getCode() {
            return code;
        }

        public int getSite_id() {
            return site_id;
        }
    }
}
