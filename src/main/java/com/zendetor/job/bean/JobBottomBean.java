package com.zendetor.job.bean;

/**
 * The row under a job section: job is the section (1 urgent, 2 latest, 3 nearby, 4 interested),
 * type 1 a "more" row under loaded jobs, 2 the section's empty state.
 */
public class JobBottomBean {
    private final int job;
    private final int type;

    public JobBottomBean(int job, int type) {
        this.job = job;
        this.type = type;
    }

    public int getJob() {
        return job;
    }

    public int getType() {
        return type;
    }
}
