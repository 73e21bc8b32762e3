package com.brabenor.youjiang.net;

/**
 * What YJHttpManager hands to a YJHttpCallback: the result code (-1 transport failure, -2 parse or
 * callback failure, otherwise the body's "code"), the body's "msg", the parsed body object (or the
 * downloaded File), the raw body string (only for untyped requests) and the caller's request key.
 */
public class YJHttpResult {

    private int code;

    private String msg;

    private Object object;

    private String string;

    private int requestKey;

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

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(int requestKey) {
        this.requestKey = requestKey;
    }
}
