package com.zendetor.job.bean;

/**
 * The site's counts of companies, jobs and resumes.
 */
public class StatisticsBean {
    private int companyCount;
    private int infoCount;
    private int resumeCount;

    public int getCompanyCount() {
        return companyCount;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public int getResumeCount() {
        return resumeCount;
    }
}
