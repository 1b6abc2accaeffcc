package com.zendetor.job.bean;

import java.util.List;

/**
 * A page of notices.
 */
public class AnnouncementBean {
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    /** A notice: type 2 holds a web url in content, the others their text. */
    public static class Items {
        private int id;
        private int type;
        private String title;
        private String content;
        private long addtime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getAddtime() {
            return addtime;
        }
    }
}
