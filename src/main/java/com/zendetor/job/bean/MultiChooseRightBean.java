package com.zendetor.job.bean;

import java.io.Serializable;

/**
 * An item on the right of a two-level chooser (a category, a region), with its group on the left.
 */
public class MultiChooseRightBean implements Serializable {
    private int id;
    private String name;
    private int leftId;
    private String leftName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLeftId() {
        return leftId;
    }

    public String getLeftName() {
        return leftName;
    }
}
