/*
 * Receives WeChat callbacks. onCreate builds the API client with the app id and passes the
 * launching intent to handleIntent, which calls back onReq or onResp. For login responses, the
 * authorisation code is posted on LiveEventBus as a WechatRespEvent, and any response then closes
 * the activity.
 */
package com.zendetor.job.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.BuildConfig;
import com.zendetor.job.bean.event.WechatRespEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Observers of WechatRespEvent get only the code string, and other response types post
            // no event.
            String authCode = ((SendAuth.Resp) resp).code;

            WechatRespEvent wechatRespEvent = new WechatRespEvent();
            wechatRespEvent.setAuthCode(authCode);
            LiveEventBus.get(WechatRespEvent.class).post(wechatRespEvent);
        }
        if (!this.isFinishing()) {
            this.finish();
        }
    }
}
