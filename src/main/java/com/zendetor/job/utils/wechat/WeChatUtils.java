package com.zendetor.job.utils.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendetor.job.BuildConfig;

/**
 * The WeChat SDK: registration, login, pay and the scanner.
 */
public class WeChatUtils {
    private static IWXAPI sApi;

    public static void init(Context context) {
        sApi = WXAPIFactory.createWXAPI(context, BuildConfig.WECHAT_APP_ID, true);
        sApi.registerApp(BuildConfig.WECHAT_APP_ID);
    }

    public static IWXAPI getApi(Context context) {
        if (sApi == null) {
            init(context.getApplicationContext());
        }
        return sApi;
    }

    /**
     * Asks WeChat for a login (SendAuth); its answer comes back through WXEntryActivity. False when
     * the SDK finds no WeChat app to take the request.
     */
    public static boolean login(Context context) {
        IWXAPI api = getApi(context);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        return api.sendReq(req);
    }
}
