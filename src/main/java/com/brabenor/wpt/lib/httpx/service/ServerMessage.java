package com.brabenor.wpt.lib.httpx.service;

/**
 * The server envelope as a call result: code, msg, the server time (nowTime) and data kept as its
 * JSON text. WPTResponseBodyConverter fills it when a call is declared to return ServerMessage, and
 * copies code/msg/nowTime into any result class that extends it.
 */
public class ServerMessage {

    private int code;

    private String msg;

    private long nowTime;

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

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
