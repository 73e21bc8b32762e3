/*
 * Holds the parsed reply of the card-info submission as a status code, a message and a data object
 * with one flag that tells whether a fee payment still follows.
 */
package com.brabenor.youjiang.module.authorisation.bean;

/**
 * Answer of the card-info submission (RequestConfig.POST_APPROVE_APPLY_CARD_INFO): needPay 1 means the
 * authorisation fee is still to be paid.
 */
public class AuthCommitResult {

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
         * An int, so a reply without this field leaves it at 0, which is not the value 1 that
         * marks a pending fee.
         */
        private int needPay;

        public int getNeedPay() {
            return needPay;
        }

        public void setNeedPay(int needPay) {
            this.needPay = needPay;
        }
    }
}
