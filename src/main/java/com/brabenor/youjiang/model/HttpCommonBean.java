package com.brabenor.youjiang.model;

/**
 * The plain server envelope {code, msg, data}; YJHttpManager parses an untyped response into it.
 * data stays as Gson parsed it (a map, list or primitive).
 */
public class HttpCommonBean {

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
