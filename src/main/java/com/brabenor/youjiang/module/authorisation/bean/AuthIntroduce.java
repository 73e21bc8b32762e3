/*
 * Holds the parsed reply of the introduction request as a status code, a message and the image
 * addresses in the order they are stacked.
 */
package com.brabenor.youjiang.module.authorisation.bean;

import java.util.List;

/**
 * Answer of the authorisation introduction (RequestConfig.GET_AUTHORIZATION_INTRO_IMAGE): the image urls shown
 * one under another.
 */
public class AuthIntroduce {

    private int code;
    private String msg;
    /**
     * Null until setData is called or the reply fills it; the list order is the display order from
     * top to bottom.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
