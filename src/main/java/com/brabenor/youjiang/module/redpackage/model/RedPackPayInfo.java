/*
 * Holds the reply to creating a red-packet payment. On success, data carries the order number and
 * the nonce, both kept as the text received with no checks.
 */
package com.brabenor.youjiang.module.redpackage.model;

/**
 * Answer of creating a red-packet payment (RequestConfig.POST_REWARD_PAY): the order number and the
 * nonce used to sign the payment.
 */
public class RedPackPayInfo {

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
         * Order number that identifies the payment order just created.
         */
        private String orderNo;

        /**
         * Random string returned with the order; the bean only stores it.
         */
        private String nonceStr;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }
    }
}
