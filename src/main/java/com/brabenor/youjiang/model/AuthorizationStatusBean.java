/*
 * Holds the seller's two verification states: code and msg report the outcome, and DataBean keeps
 * approveStatus and orgStatus as separate int codes.
 */
package com.brabenor.youjiang.model;

/**
 * The seller's verification states (RequestConfig.GET_SELLER_AUTHORIZATION_STATUS): approveStatus of the
 * personal verification (3 = approved) and orgStatus of the organisation one.
 */
public class AuthorizationStatusBean {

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
         * Only 3 means approved; any other value, including the default 0 when absent, counts as
         * not approved.
         */
        private int approveStatus;

        /**
         * A separate code, independent of approveStatus; it also reads 0 when absent.
         */
        private int orgStatus;

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getOrgStatus() {
            return orgStatus;
        }

        public void setOrgStatus(int orgStatus) {
            this.orgStatus = orgStatus;
        }
    }
}
