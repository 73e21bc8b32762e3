/*
 * Wraps the answer of a pay request: a response code and message, plus a DataBean with the pay
 * page address, all stored and returned with no checks.
 */
package com.brabenor.youjiang.model;

/**
 * Answer of an order or deposit payment request: the address of the pay page.
 */
public class PayOrderBean {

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
         * Address of the pay page as text; null when the answer did not set it.
         */
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
