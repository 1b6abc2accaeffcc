package com.zendetor.job.bean;

/**
 * The answer to an SMS exchange: the message shown to the user.
 */
public class ExchangeSmsBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
