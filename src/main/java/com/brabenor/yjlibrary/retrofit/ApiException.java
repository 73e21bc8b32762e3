/*
 * Exception pairing a message with an error code; the no-argument form leaves code 0.
 */
package com.brabenor.yjlibrary.retrofit;

public class ApiException extends Exception {
    public int code;

    public ApiException() {
        super("获取网络数据失败!");
    }

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }
}
