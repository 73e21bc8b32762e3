package com.brabenor.youjiang.model;

/**
 * Whether an order already has a delivery address: data is empty when none was given. Only its
 * presence is read, so it is kept as Gson parsed it.
 */
public class CheckAddressModel {

    private int code;

    private String msg;

    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
