package com.zendetor.job.bean;

/**
 * A code and the text shown for it (dictionary options, labels, rights).
 */
public class CodeValueBean {
    private String code;
    private String value;

    public CodeValueBean(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
