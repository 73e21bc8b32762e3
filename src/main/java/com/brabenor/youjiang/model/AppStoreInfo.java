/*
 * Holds the About screen's contact answer: code and msg report the outcome, and data, a DataBean,
 * carries the QQ number.
 */
package com.brabenor.youjiang.model;

/**
 * Contact data shown on the About screen (RequestConfig.GET_APP_STORE_URL): the service QQ number.
 */
public class AppStoreInfo {

    private int code;

    private String msg;

    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String rather than a number, so it is shown exactly as received, with no
         * numeric rounding or overflow.
         */
        private String qq;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }
    }
}
