package com.zendetor.job.bean;

import java.util.List;

/**
 * The logged-in person's resume: its fields, the completeness score (0..1) and the job-intent
 * categories (ids in info_subarea / info_category, and by name in infoCateforyArrObj).
 */
public class ResumeBean {
    private String fullname;
    private String birthday;
    private String education;
    private String experience;
    private String intro;
    /** 100: closed (it cannot be sent or seen); otherwise open. */
    private int privacy;
    private double score;
    private String info_subarea;
    private String info_category;
    private UserPhoto user_photo;
    private List<InfoCateforyArrObj> infoCateforyArrObj;

    public String getFullname() {
        return fullname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEducation() {
        return education;
    }

    public String getExperience() {
        return experience;
    }

    public String getIntro() {
        return intro;
    }

    public int getPrivacy() {
        return privacy;
    }

    public double getScore() {
        return score;
    }

    public String getInfo_subarea() {
        return info_subarea;
    }

    public String getInfo_category() {
        return info_category;
    }

    public UserPhoto getUser_photo() {
        return user_photo;
    }

    public List<InfoCateforyArrObj> getInfoCateforyArrObj() {
        return infoCateforyArrObj;
    }

    public static class UserPhoto {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One job-intent category: its id, its subarea's id and its name. */
    public static class InfoCateforyArrObj {
        private int id;
        private int subarea_id;
        private String name;

        public int getId() {
            return id;
        }

        public int getSubarea_id() {
            return subarea_id;
        }

        public String getName() {
            return name;
        }
    }
}
