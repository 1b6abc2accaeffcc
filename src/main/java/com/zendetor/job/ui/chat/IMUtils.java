package com.zendetor.job.ui.chat;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * Start-up of the IM SDK (chat with companies).
 */
public class IMUtils {
    public static void initIMSDK(Context context, int sdkAppId) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig());
    }
}
