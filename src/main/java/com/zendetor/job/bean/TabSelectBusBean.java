package com.zendetor.job.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * A job section tab tapped in the home list's tab row: its type and position.
 */
public class TabSelectBusBean implements LiveEvent {
    private final String type;
    private final int pos;

    public TabSelectBusBean(String type, int pos) {
        this.type = type;
        this.pos = pos;
    }

    public String getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }
}
