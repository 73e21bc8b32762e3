/*
 * Wraps a single token string in the code/msg/data envelope; data and ciToken are both null until
 * set.
 */
package com.brabenor.youjiang.model;

/**
 * Upload token for pictures (ciToken), asked for before an image upload.
 */
public class UploadTokenBean {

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
         * Reading the token takes getData().getCiToken(), which needs data to be non-null first.
         */
        private String ciToken;

        public String getCiToken() {
            return ciToken;
        }

        public void setCiToken(String ciToken) {
            this.ciToken = ciToken;
        }
    }
}
