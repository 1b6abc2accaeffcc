/*
 * Gathers what a company's page shows in one object. It holds header fields (name, logo, scale,
 * industry through Subarea, verification and VIP state), the intro and welfare as CodeValueBean
 * pairs. It also holds a video and photos that both reuse LogoBean for their url, the address in
 * plain and structured form, and the owning account's UserInfoBean. Getters only read fields;
 * nothing in the class assigns them.
 */
package com.zendetor.job.bean;

import java.util.List;

/**
 * A company's page: its header, intro, welfare, album, address and owner.
 */
public class CompanyDetailBean {
    private int id;
    private String name;
    private LogoBean logo;
    private String scale_value;
    private Subarea subarea;
    /** 0 or 3 under review, 1 verified. */
    private int auth;
    private int is_service;
    /**
     * A boxed Boolean, unlike the int flags around it, so it can be null when never filled.
     * Unboxing a null to boolean throws NullPointerException.
     */
    private Boolean is_vip;
    private List<CodeValueBean> welfare_value;
    private String intro;
    private DefaultVideoBean default_video;
    private List<CompanyAlbumBean> elegantDemeanour;
    /**
     * The plain address text. addressInfo carries the display name, the display address and the
     * position.
     */
    private String address;
    private AddressInfo addressInfo;
    private UserInfoBean userInfo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LogoBean getLogo() {
        return logo;
    }

    public String getScale_value() {
        return scale_value;
    }

    public Subarea getSubarea() {
        return subarea;
    }

    public int getAuth() {
        return auth;
    }

    public int getIs_service() {
        return is_service;
    }

    public Boolean getIs_vip() {
        return is_vip;
    }

    public List<CodeValueBean> getWelfare_value() {
        return welfare_value;
    }

    public String getIntro() {
        return intro;
    }

    public DefaultVideoBean getDefault_video() {
        return default_video;
    }

    public List<CompanyAlbumBean> getElegantDemeanour() {
        return elegantDemeanour;
    }

    public String getAddress() {
        return address;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    /** The account that owns the company. */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /** The company's industry. */
    public static class Subarea {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class AddressInfo {
        private String display_name;
        private String display_address;
        private String address;
        /** [lng, lat]. */
        private List<Double> location;

        public String getDisplay_name() {
            return display_name;
        }

        public String getDisplay_address() {
            return display_address;
        }

        public String getAddress() {
            return address;
        }

        public List<Double> getLocation() {
            // Before reading index 0 as longitude and index 1 as latitude, check that the list is
            // non-null and holds two entries.
            return location;
        }
    }

    /** The company's video (its url), shown first in the album. */
    public static class DefaultVideoBean extends LogoBean {
    }

    /** One photo of the album. */
    public static class CompanyAlbumBean extends LogoBean {
    }
}
