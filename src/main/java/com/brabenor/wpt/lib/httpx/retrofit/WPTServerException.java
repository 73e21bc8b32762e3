/*
 * IOException carrying the fields of a server envelope whose code was nonzero, so Retrofit reports
 * it as the call's failure. The fields are filled only through package-private setters before it
 * is thrown. The defaults (code 0, message "success", time 0, empty data) remain for any field
 * that is never set.
 */
package com.brabenor.wpt.lib.httpx.retrofit;

import java.io.IOException;

/**
 * Server返回包装异常
 */

public class WPTServerException extends IOException {
    private int serverCode = 0;
    private String serverMessage = "success";
    /* 当前服务器时间 */
    private long serverNowTime = 0;
    /* JSON Data */
    private String serverData = "";
    WPTServerException(String message) {
        super(message);
    }

    void setServerCode(int serverCode) {
        this.serverCode = serverCode;
    }
    void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }
    void setServerNowTime(long serverNowTime) {
        this.serverNowTime = serverNowTime;
    }
    void setServerData(String serverData) {
        this.serverData = serverData;
    }
    public int getServerCode() {
        return serverCode;
    }
    public String getServerMessage() {
        return serverMessage;
    }
    public long getServerNowTime() {
        return serverNowTime;
    }
    public String getServerData() {
        return serverData;
    }
}
