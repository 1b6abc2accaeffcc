package com.zendetor.job.bean;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * A location fix (or its failure: empty lat and lng), with the type of the screen that asked.
 */
public class LatLngBean implements LiveEvent {
    private String lat;
    private String lng;
    private int type;
    private String city;

    public LatLngBean() {
    }

    public LatLngBean(String lat, String lng, int type, String city) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    /** Whether this is a real fix. */
    public boolean isNormal() {
        return !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng);
    }
}
