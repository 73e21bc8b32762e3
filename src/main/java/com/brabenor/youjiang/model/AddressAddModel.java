/*
 * Holds the server's answer to saving an address: code and msg report the outcome, and data, a
 * DataBean, carries the saved address's id.
 */
package com.brabenor.youjiang.model;

/**
 * Answer to adding or editing an address: the address's id.
 */
public class AddressAddModel {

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
         * A primitive int, so it reads 0 when no id was set.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
