package com.brabenor.youjiang.model;

/**
 * Answer of the may-this-be-changed check (RequestConfig.POST_CHECK_ALLOW_SET): code 0 allows the change,
 * otherwise msg says why not.
 */
public class UserCheakBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
