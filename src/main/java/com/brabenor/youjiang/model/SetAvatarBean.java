package com.brabenor.youjiang.model;

/**
 * Answer of the avatar change (RequestConfig.GENERAL_USER_SET_AVATAR): data is the new avatar's address.
 */
public class SetAvatarBean {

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
