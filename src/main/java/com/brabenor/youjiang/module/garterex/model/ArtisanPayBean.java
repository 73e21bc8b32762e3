/*
 * Holds the parsed reply of the artisan fee order request as a status code, a message and a data
 * object carrying the order number to pay.
 */
package com.brabenor.youjiang.module.garterex.model;

/**
 * Answer of the artisan authorisation fee order (HttpAddress.GET_ARTISAN_PAY): the order number to pay.
 */
public class ArtisanPayBean {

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

    /**
     * Wraps the single orderNo string; getData returns null until setData is called or the reply
     * fills it.
     */
    public static class DataBean {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
