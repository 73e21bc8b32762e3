/*
 * Holds the server's list of courier companies: code and msg report the outcome, and data is a
 * list of DataBean items, each with a company code, a display name and the local sel flag.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Every courier company the user can add to the common list; sel is the local tick state of the
 * manager screen.
 */
public class AllDeliveryBean {

    private int code;

    private String msg;

    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * com is the company code that goes with name.
         */
        private String com;

        private String name;

        /**
         * A primitive boolean, so every item starts unticked unless setSel(true) is called; isSel
         * reads it back.
         */
        private boolean sel;

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
