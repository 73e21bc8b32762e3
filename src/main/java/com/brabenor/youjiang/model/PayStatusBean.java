/*
 * Wraps the answer of a pay-result query: a code and message, plus a DataBean holding the pay
 * status and the order number.
 */
package com.brabenor.youjiang.model;

/**
 * Answer of the pay-result query (RequestConfig.GET_PAY_RESULT): payStatus 1 means paid.
 */
public class PayStatusBean {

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
         * Int status. Only the value 1 is given a meaning above, and nothing here checks it.
         */
        private int payStatus;

        /**
         * Order number as text, kept as given.
         */
        private String orderNo;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
