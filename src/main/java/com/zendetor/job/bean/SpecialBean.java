/*
 * Holds a list of topics, each with a name, a picture, a picture type and two links (special_url
 * and h5_url). Items exposes getters only, and pic_type is a plain int whose values are not named
 * here.
 */
package com.zendetor.job.bean;

import java.util.List;

/**
 * Topics (special pages) shown as pictures.
 */
public class SpecialBean {
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public static class Items {
        private int id;
        private String name;
        private String image;
        private int pic_type;
        private String special_url;
        private String h5_url;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getPic_type() {
            return pic_type;
        }

        public String getSpecial_url() {
            return special_url;
        }

        public String getH5_url() {
            return h5_url;
        }
    }
}
