/*
 * Describes a page as nested objects. PageConfigData holds the page-wide look, ActionBar the top
 * bar, ContentBean each module in list order, ListDataBean each item of a module and LinkBean
 * where an item leads. The outer class and ActionBar expose getters only. The module and item
 * classes also have setters, so a module's type, visibility, style, spacing, view-mode flag and
 * item list, and an item's title, image, type, visibility and link, can be changed or built after
 * the data arrives. Each getter returns the stored reference, so a returned list is the stored
 * one, not a copy.
 */
package com.zendetor.job.bean;

import java.util.List;

/**
 * A page's layout from the backend (home, job page, company page): whether the custom page is on,
 * its colours and background, and its modules in order.
 */
public class PageConfigData {
    private boolean is_open;
    private int style;
    private String background;
    private String major_color;
    private String minor_color;
    private ActionBar action_bar;
    /**
     * Stays null unless filled, so an absent module list reads as null rather than as an empty
     * list.
     */
    private List<ContentBean> content;

    public boolean getIs_open() {
        return is_open;
    }

    public int getStyle() {
        return style;
    }

    public String getBackground() {
        return background;
    }

    public String getMajor_color() {
        return major_color;
    }

    public String getMinor_color() {
        return minor_color;
    }

    public ActionBar getAction_bar() {
        return action_bar;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Only the bar's style and buttons are kept.
     */
    public static class ActionBar {
        private int style;
        /**
         * Buttons are typed only as Object, so each element's type must be checked before it is
         * used.
         */
        private List<Object> buttons;

        public int getStyle() {
            return style;
        }

        public List<Object> getButtons() {
            return buttons;
        }
    }

    /** One module: its type ("search", "swipe", "entry", "job", ...), look and items. */
    public static class ContentBean {
        private String _uuid;
        private String type;
        /**
         * Two getters, getIs_show and isIs_show, return this same field, so either one may be
         * called.
         */
        private boolean is_show;
        private int style;
        private float margin_bottom;
        private boolean is_transparent;
        private boolean is_show_viewmode;
        private String placeholder;
        private int img_radius;
        private String icon;
        private int count;
        /**
         * The only item list of a module; setList replaces the whole list rather than merging into
         * it.
         */
        private List<ListDataBean> list;

        public String get_uuid() {
            return _uuid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean getIs_show() {
            return is_show;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public float getMargin_bottom() {
            return margin_bottom;
        }

        public void setMargin_bottom(float margin_bottom) {
            this.margin_bottom = margin_bottom;
        }

        public boolean isIs_transparent() {
            return is_transparent;
        }

        public boolean getIs_show_viewmode() {
            return is_show_viewmode;
        }

        public void setIs_show_viewmode(boolean is_show_viewmode) {
            this.is_show_viewmode = is_show_viewmode;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public int getImg_radius() {
            return img_radius;
        }

        public String getIcon() {
            return icon;
        }

        public int getCount() {
            return count;
        }

        public List<ListDataBean> getList() {
            return list;
        }

        public void setList(List<ListDataBean> list) {
            this.list = list;
        }

        /** One item of a module: an icon or image with its link, or a job tab (type, title, count). */
        public static class ListDataBean {
            private String title;
            private String image;
            private String type;
            /**
             * An item's visibility is separate from its module's is_show, and each has its own
             * setter.
             */
            private boolean is_show;
            /**
             * Has a getter but no setter; an int that is never filled reads as 0.
             */
            private int count;
            private LinkBean link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean getIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public int getCount() {
                return count;
            }

            public LinkBean getLink() {
                return link;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            /** A web url, or an in-app route when inner_link is not false. */
            public static class LinkBean {
                /**
                 * A Boolean rather than a boolean, so it can be null. Following the class comment,
                 * only false means a web url: null and true both mean an in-app route.
                 */
                private Boolean inner_link;
                private String url;

                public Boolean getInner_link() {
                    return inner_link;
                }

                public void setInner_link(Boolean inner_link) {
                    this.inner_link = inner_link;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
