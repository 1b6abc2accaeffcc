package com.zendetor.job.bean;

/**
 * The answer to an application; the job page reads none of its fields.
 */
public class ApplyJobBean {
}
