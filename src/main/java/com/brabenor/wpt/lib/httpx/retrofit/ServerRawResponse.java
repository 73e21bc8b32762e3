package com.brabenor.wpt.lib.httpx.retrofit;

import com.google.gson.JsonElement;

/**
 * The raw server envelope {"code":0,"msg":"...","nowTime":...,"data":...} read first by
 * WPTResponseBodyConverter; data stays a JsonElement so it can be read again into the target type.
 */
public class ServerRawResponse {

    private int code;

    private String msg;

    private long nowTime;

    private JsonElement data;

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

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
