package com.zendetor.job.bean;

import java.util.List;

/** Shell (home branch): the account issue writes the resume bean. */
public class ResumeBean {
    private List<InfoCateforyArrObj> infoCateforyArrObj;
    private UserPhoto user_photo;
    private int privacy;
    private double score;
    private String info_subarea;
    private String info_category;

    public List<InfoCateforyArrObj> getInfoCateforyArrObj() {
        return infoCateforyArrObj;
    }

    public UserPhoto getUser_photo() {
        return user_photo;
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

    public static class UserPhoto {
        private String url;

        public String getUrl() {
            return url;
        }
    }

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
