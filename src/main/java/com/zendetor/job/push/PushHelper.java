package com.zendetor.job.push;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng push start-up: preInit before consent-dependent work, init once consent is stored.
 */
public class PushHelper {
    public static final String APP_KEY = "";
    public static final String CHANNEL = "official";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public static void init(Context context, String pushSecret) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
    }
}
