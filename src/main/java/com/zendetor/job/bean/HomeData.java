package com.zendetor.job.bean;

import java.util.List;

/**
 * The rows of the home list, one class per module, each drawn by its binder.
 */
public class HomeData {
    /** What every module row takes from its config. */
    public static class Base {
        public boolean is_show;
        public float margin_bottom;
        public int style;
        public boolean is_transparent;
        public String major_color;
    }

    public static class Search extends Base {
        public boolean is_show_viewmode;
        public String placeholder;
    }

    public static class Banner extends Base {
        public List<BannerBean.Ads.Ad> list;
    }

    public static class Menu extends Base {
        public List<PageConfigData.ContentBean.ListDataBean> list;
    }

    public static class Stats extends Base {
        public String minor_color;
        public String icon;
        public int companyCount;
        public int infoCount;
        public int resumeCount;
    }

    public static class Notice extends Base {
        public String icon;
        public List<AnnouncementBean.Items> list;
    }

    public static class Ad extends Base {
        public List<BannerBean.Ads.Ad> list;
    }

    public static class Image extends Base {
        public int img_radius;
        public List<PageConfigData.ContentBean.ListDataBean> list;
    }

    public static class CompaniesVip extends Base {
        public List<CompaniesVipBean.Items> list;
    }

    public static class Special extends Base {
        public List<SpecialBean.Items> list;
    }

    /** The followed categories, then the "add" cell. */
    public static class Subarea extends Base {
        public List<Object> list;
    }

    /** The job sections' tab row: section tabs, and on a custom page the resume's categories. */
    public static class JobTab {
        public int style;
        public String major_color;
        public List<TabBean> tagList;
        public List<ResumeBean.InfoCateforyArrObj> infoCateforyArrObj;

        public static class TabBean {
            /** "urgent", "latest", "nearby" or "interested". */
            public String type;
            public String title;

            public TabBean(String type, String title) {
                this.type = type;
                this.title = title;
            }
        }
    }
}
