package com.zendetor.job.common;

/**
 * Fixed option tables.
 */
public class Common {
    /** Auto-refresh periods in hours (0: off), with their texts at the same index. */
    public static final int[] AUTO_REFRESH_TIME = {0, 1, 2, 3, 4, 5, 6, 8, 12, 24};
    public static final String[] AUTO_REFRESH_TIME_CONTENT = {"关闭自动刷新", "每1小时刷新", "每2小时刷新", "每3小时刷新",
            "每4小时刷新", "每5小时刷新", "每6小时刷新", "每8小时刷新", "每12小时刷新", "每24小时刷新"};
}
