/*
 * Every field is a String or an Integer with a setter and no getter, so each starts null.
 * Following the class comment, a field left null is not sent and stays unchanged.
 */
package com.zendetor.job.bean.request;

/**
 * A resume change: only the fields set are sent and changed.
 */
public class ResumeRequest {
    private String fullname;
    private String birthday;
    private String education;
    private String experience;
    private String intro;
    /**
     * Integer rather than int, so that "not set" (null) differs from a real 0.
     */
    private Integer privacy;
    private String info_subarea;
    private String info_category;

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPrivacy(Integer privacy) {
        this.privacy = privacy;
    }

    public void setInfo_subarea(String info_subarea) {
        this.info_subarea = info_subarea;
    }

    public void setInfo_category(String info_category) {
        this.info_category = info_category;
    }
}
