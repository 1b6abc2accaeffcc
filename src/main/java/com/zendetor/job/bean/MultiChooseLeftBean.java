package com.zendetor.job.bean;

import java.util.List;

/**
 * A group on the left of a two-level chooser (a subarea, a site) and its items.
 */
public class MultiChooseLeftBean {
    private int id;
    private String name;
    private List<MultiChooseRightBean> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MultiChooseRightBean> getList() {
        return list;
    }
}
