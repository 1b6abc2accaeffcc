// Stand-in for Tencent IM (com.tencent.imsdk.v2), a chat service that cannot be had here. It keeps
// the application id the app starts it with; no message leaves the device.
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private int sdkAppId;
    private boolean initialized;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppId, V2TIMSDKConfig config) {
        this.sdkAppId = sdkAppId;
        this.initialized = true;
        return true;
    }
}
