/*
 * Carries the seller's per-state order counts in an envelope of code, msg and data. The nested
 * DataBean holds four int counts: three sit behind getters and setters, and afterSaleCount is a
 * bare public field.
 */
package com.brabenor.youjiang.model;

/**
 * Numbers of the seller's orders per state, shown on the seller centre (RequestConfig.GET_SELLER_ORDER_COUNT).
 */
public class SellerOrderCountBean {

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
         * afterSaleCount has no getter or setter, so it is read and written directly as a field;
         * like the other counts it is 0 until assigned.
         */
        public int afterSaleCount;

        /**
         * A count missing from the data stays at 0, so a screen cannot tell "none" from "not
         * sent".
         */
        private int waitPayCount;

        private int waitDeliverCount;

        private int waitConfirmCount;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getWaitDeliverCount() {
            return waitDeliverCount;
        }

        public void setWaitDeliverCount(int waitDeliverCount) {
            this.waitDeliverCount = waitDeliverCount;
        }

        public int getWaitConfirmCount() {
            return waitConfirmCount;
        }

        public void setWaitConfirmCount(int waitConfirmCount) {
            this.waitConfirmCount = waitConfirmCount;
        }
    }
}
