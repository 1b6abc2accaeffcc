package com.zendetor.job.utils.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendetor.job.BuildConfig;
import com.zendetor.job.utils.DialogUtils;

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

    /**
     * Hands the server-signed APP-pay fields to WeChat. Without the WeChat app on the device the SDK
     * does not send the request: the order stays unpaid, and the screen says so.
     */
    public static void wxPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        IWXAPI api = getApi(Utils.getApp());
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            Activity top = ActivityUtils.getTopActivity();
            String msg = "未检测到微信，无法发起微信支付，订单未支付";
            if (top != null) {
                DialogUtils.INSTANCE.showMessage(top, "支付未完成", msg, "知道了", (Runnable) null);
            } else {
                ToastUtils.showShort(msg);
            }
        }
    }

    // ---- company page ----

    /** Opens WeChat on its scanner; without WeChat on the device, says so. */
    public static void toWeChatScanDirect(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
