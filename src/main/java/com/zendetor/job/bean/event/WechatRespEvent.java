package com.zendetor.job.bean.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * WeChat's answer to a login request: the auth code to exchange with the backend.
 */
public class WechatRespEvent implements LiveEvent {
    private String loginSuccess;

    public String getLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(String loginSuccess) {
        this.loginSuccess = loginSuccess;
    }
}
