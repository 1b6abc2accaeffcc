/*
 * Bundles the backend dictionary lists behind getters. These are the sites, the regions tied to a
 * site through site_id, the company labels, the resume filter options and the welfare options,
 * with most options as CodeValueBean code/text pairs. Field names keep their upper-case spelling,
 * so the getter names repeat it (getSITE_LIST). Each list is null until filled.
 */
package com.zendetor.job.bean;

import java.util.List;

/**
 * The dictionary: the sites (cities), the regions and the company labels.
 */
public class DictBean {
    private List<SITELIST> SITE_LIST;
    private List<REGIONLISTV2> REGIONLISTV2;
    private List<CodeValueBean> COMPANY_LABEL;

    public List<SITELIST> getSITE_LIST() {
        return SITE_LIST;
    }

    public List<REGIONLISTV2> getREGIONLISTV2() {
        return REGIONLISTV2;
    }

    public List<CodeValueBean> getCOMPANY_LABEL() {
        return COMPANY_LABEL;
    }

    // ---- company resumes: the options of the resume filters ----
    private List<CodeValueBean> EXPERIENCE;
    private List<CodeValueBean> EDUCATION;
    private List<CodeValueBean> WORK_TYPE;
    private List<CodeValueBean> AGE;
    private List<CodeValueBean> SEX;
    private List<CodeValueBean> PHOTO;
    private List<CodeValueBean> INSTANT;

    public List<CodeValueBean> getEXPERIENCE() {
        return EXPERIENCE;
    }

    public List<CodeValueBean> getEDUCATION() {
        return EDUCATION;
    }

    public List<CodeValueBean> getWORK_TYPE() {
        return WORK_TYPE;
    }

    public List<CodeValueBean> getAGE() {
        return AGE;
    }

    public List<CodeValueBean> getSEX() {
        return SEX;
    }

    public List<CodeValueBean> getPHOTO() {
        return PHOTO;
    }

    public List<CodeValueBean> getINSTANT() {
        return INSTANT;
    }

    // ---- posting a job: the pickers ----
    private List<CodeValueBean> WELFARE;

    public List<CodeValueBean> getWELFARE() {
        return WELFARE;
    }

    /**
     * A site (city) with its id and name. toString returns the name, so it returns null when the
     * name was never filled.
     */
    public static class SITELIST {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The name, as the site picker shows it. */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A region option: value is its id, label its text, and site_id the SITELIST id of the site it
     * lies in. Matching site_id against a site's id selects that site's regions.
     */
    public static class REGIONLISTV2 {
        private int value;
        private String label;
        private int site_id;

        public int getSite_id() {
            return site_id;
        }

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
