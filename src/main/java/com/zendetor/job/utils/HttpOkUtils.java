package com.zendetor.job.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp3 工具类
 */
public class HttpOkUtils {

    /**
     * 单例模式获取HttpOkUtils
     */
    private static volatile HttpOkUtils okhUtils;
    /**
     * One shared client for all requests made through this class.
     */
    private OkHttpClient client;

    /**
     * OKHttp的请求管理类，单例模式设计
     */
    private HttpOkUtils() {
        //初始化OkHttpClient
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLog());
        //设置 Debug Log 模式
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // HEADERS level logs the request and response lines and headers through HttpLog and
        // leaves the body unread, so a download streams. Only the read timeout is set (30 s);
        // connect and write timeouts keep OkHttp defaults.
        client = new okhttp3.OkHttpClient
                .Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * @return 返回请求类
     */
    public static HttpOkUtils getInstance() {
        // Created lazily on first use; the lock is taken on OkHttpClient.class.
        if (okhUtils == null) {
            synchronized (OkHttpClient.class) {
                if (okhUtils == null) {
                    okhUtils = new HttpOkUtils();
                }
            }
        }
        return okhUtils;
    }

    /**
     * 根据链接异步下载
     * @param url 下载地址
     * @param responseCallback 请求回调
     */
    public void download(String url, final Callback responseCallback) {
        // Asynchronous: the callback runs on an OkHttp dispatcher thread, not the main thread.
        Request request = new Request.Builder()
                .url(url)
                .get()//默认就是GET请求，可以不写
                .build();
        client.newCall(request).enqueue(responseCallback);
    }
}
