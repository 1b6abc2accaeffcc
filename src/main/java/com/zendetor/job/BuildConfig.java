package com.zendetor.job;

/**
 * Build constants. Written by hand: the project builds with Maven, which generates no BuildConfig.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.zendetor.job";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** The API's base URL; the Java system property "job.api.base" overrides it (see HttpUtils). */
    public static final String API_BASE_URL = "http://localhost:8080/";
    /** Tencent IM application id (IM stand-in). */
    public static final int imSdkAppId = 0;
    /** WeChat open platform application id, registered by WeChatUtils and WXEntryActivity. */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
