package com.zendetor.job.bean;

/**
 * A job's page: the list item's fields plus its company's id, the work type's text, the headcount,
 * the description, the contact phone (null when not given) and whether the user has applied.
 */
public class JobDetailBean extends JobBean.Items {
    private int company_id;
    private String work_type_value;
    private int amount;
    private String contents;
    private String phone;
    private boolean has_apply;

    public int getCompany_id() {
        return company_id;
    }

    public String getWork_type_value() {
        return work_type_value;
    }

    public int getAmount() {
        return amount;
    }

    public String getContents() {
        return contents;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isHas_apply() {
        return has_apply;
    }

    // ---- posting a job ----
    /** 1 once the job passed review (a new job's answer). */
    private int is_validated;

    public int getIs_validated() {
        return is_validated;
    }
}
