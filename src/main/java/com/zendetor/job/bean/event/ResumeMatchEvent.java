package com.zendetor.job.bean.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Criteria to show the resumes matching (a job's): site, region, job-intention subarea,
 * experience and education, each with the text its filter label shows; null when not given.
 */
public class ResumeMatchEvent implements LiveEvent {
    public Integer site_id;
    public Integer regions;
    public String regions_value;
    public Integer info_subarea;
    public String info_subarea_value;
    public Integer work_exp;
    public String work_exp_value;
    public Integer edu;
}
