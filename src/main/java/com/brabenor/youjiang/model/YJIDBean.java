/*
 * Carries the id as a plain string in data with no nested object, so getData() returns it
 * directly, or null when it was never set.
 */
package com.brabenor.youjiang.model;

/**
 * The user's craft id (RequestConfig.GET_YJ_ID), kept by SettingsUtil.setUserId.
 */
public class YJIDBean {

    private int code;

    private String msg;

    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
