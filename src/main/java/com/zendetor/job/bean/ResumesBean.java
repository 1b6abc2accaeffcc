/*
 * Wraps one page of the resume list. Page says which page index this is, and dataList holds the
 * rows. Items carries the list fields and also birthday and intro, all behind getters only, so one
 * row type serves both shapes named in its comment.
 */
package com.zendetor.job.bean;

import java.util.List;

/**
 * A page of resumes (the company side's resume list): the page asked for and its rows.
 */
public class ResumesBean {
    private Page page;
    /**
     * Stays null unless filled, so an absent list reads as null rather than as an empty list.
     */
    private List<Items> dataList;

    public Page getPage() {
        return page;
    }

    public List<Items> getDataList() {
        return dataList;
    }

    public static class Page {
        /**
         * Page keeps only the index and no total or has-more flag, so this object alone cannot
         * tell whether further pages follow.
         */
        private int pageIndex;

        public int getPageIndex() {
            return pageIndex;
        }
    }

    /** One resume as the list shows it; the detail adds birthday and intro. */
    public static class Items {
        private int id;
        private String fullname;
        private String photo;
        private String sex_value;
        /**
         * An int, so a missing age reads as 0 and cannot be told apart from a real 0.
         */
        private int age;
        private String edu_value;
        private String exp_value;
        private String region_value;
        private String intention;
        private String instant_value;
        private String work_type_value;
        /**
         * A long, so a large time value fits without overflow; its unit is not stated in this
         * class.
         */
        private long refreshtime;
        private String birthday;
        private String intro;

        public int getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex_value() {
            return sex_value;
        }

        public int getAge() {
            return age;
        }

        public String getEdu_value() {
            return edu_value;
        }

        public String getExp_value() {
            return exp_value;
        }

        public String getRegion_value() {
            return region_value;
        }

        public String getIntention() {
            return intention;
        }

        public String getInstant_value() {
            return instant_value;
        }

        public String getWork_type_value() {
            return work_type_value;
        }

        public long getRefreshtime() {
            return refreshtime;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIntro() {
            return intro;
        }
    }
}
