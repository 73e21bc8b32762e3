/*
 * Wraps the buyer's per-state order counts in the usual code/msg/data envelope. DataBean keeps
 * four counts behind getters and setters and afterSale as a public field; all are ints starting at
 * 0.
 */
package com.brabenor.youjiang.model;

/**
 * Numbers of the buyer's orders per state, shown as badges on the order tabs
 * (RequestConfig.GET_STATE_COUNTS).
 */
public class StateCountsBean {

    private int code;

    private String msg;

    /**
     * data is null until set, so a badge update must check it before reading any count.
     */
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

        private int waitPay;

        private int waitDeliver;

        private int waitConfirm;

        private int waitRate;

        /**
         * afterSale has no accessors, so it is read and written as data.afterSale. Unlike
         * afterSaleCount on the seller's bean, its name has no Count suffix.
         */
        public int afterSale;

        public int getWaitPay() {
            return waitPay;
        }

        public void setWaitPay(int waitPay) {
            this.waitPay = waitPay;
        }

        public int getWaitDeliver() {
            return waitDeliver;
        }

        public void setWaitDeliver(int waitDeliver) {
            this.waitDeliver = waitDeliver;
        }

        public int getWaitConfirm() {
            return waitConfirm;
        }

        public void setWaitConfirm(int waitConfirm) {
            this.waitConfirm = waitConfirm;
        }

        public int getWaitRate() {
            return waitRate;
        }

        public void setWaitRate(int waitRate) {
            this.waitRate = waitRate;
        }
    }
}
