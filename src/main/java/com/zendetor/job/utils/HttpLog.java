package com.zendetor.job.utils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Forwards each OkHttp log line to LogUtils.d with an "HttpLogInfo:" prefix.
 */
public class HttpLog implements HttpLoggingInterceptor.Logger{
    /**
     * Log an HTTP line.
     * <p>
     * Levels {@link HttpLoggingInterceptor.Level#HEADERS} and {@link HttpLoggingInterceptor.Level#BODY} will cause each line of an HTTP message to be logged separately. This can be used to circumvent Android's log limits
     * and help to create full logs.
     */
    @Override
    public void log(String message) {
        LogUtils.d("HttpLogInfo:" + message);
    }
}
