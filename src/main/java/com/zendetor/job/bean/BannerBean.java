package com.zendetor.job.bean;

import java.util.List;

/**
 * The ads of the requested positions (23 swipe, 24 and 25 ad blocks, 32 daily pop-up).
 */
public class BannerBean {
    private Ads ads;

    public Ads getAds() {
        return ads;
    }

    public static class Ads {
        private List<Ad> ad23;
        private List<Ad> ad24;
        private List<Ad> ad25;
        private List<Ad> ad32;

        public List<Ad> getAd23() {
            return ad23;
        }

        public List<Ad> getAd24() {
            return ad24;
        }

        public List<Ad> getAd25() {
            return ad25;
        }

        public List<Ad> getAd32() {
            return ad32;
        }

        // ---- company page (issue 8): above and below a company's (and a job's) details ----
        private List<Ad> ad36;
        private List<Ad> ad37;

        public List<Ad> getAd36() {
            return ad36;
        }

        public List<Ad> getAd37() {
            return ad37;
        }

        public static class Ad {
            private String title;
            private String image;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
