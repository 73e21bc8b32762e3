package com.brabenor.youjiang.model;

/**
 * Answer of the buyer's "delay receipt" call: only the result code and message are read.
 */
public class DelayReceiveModel {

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
