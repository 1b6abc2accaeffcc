package com.zendetor.job.bean;

import java.util.List;

/**
 * A page of urgent (and promoted) jobs.
 */
public class ImmediateJobBean {
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {
        private int info_id;
        private boolean is_super;
        private JobBean.Items job_info;

        public int getInfo_id() {
            return info_id;
        }

        /** Promoted ("推广") rather than only urgent. */
        public boolean isSuper() {
            return is_super;
        }

        public JobBean.Items getJobInfo() {
            return job_info;
        }
    }
}
