// Stand-in for Tencent IM (see V2TIMManager): the SDK's start options.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
