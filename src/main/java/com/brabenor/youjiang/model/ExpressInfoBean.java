/*
 * Mirrors a reply made of code, msg and data, where data holds the waybill fields as strings and
 * two lists of tracking steps of the same ExpressDetailBean type. Every accessor is a plain field
 * read or write, so absent values stay null. A caller choosing between the two lists must test
 * each one for null or empty itself.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Logistics of one order (RequestConfig.LOGISTICS_DETAIL): courier, waybill number and phone, state,
 * receiving address, goods cover and the tracking steps. expressQueryExtra, when present, holds the
 * entries of a failed query and is shown instead of expressDetail.
 */
public class ExpressInfoBean {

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
         * The cover is a string kept as received; no form is checked here.
         */
        private String goodsCoverPath;

        private String expressNo;

        private String expressTel;

        /**
         * The state is kept as text; nothing here maps it to a fixed set of values.
         */
        private String expressStatus;

        private String expressCompany;

        private String receiveLocation;

        /**
         * Both lists share ExpressDetailBean, so one rendering routine can take either list; the
         * getters return the stored lists themselves, not copies.
         */
        private List<ExpressDetailBean> expressDetail;

        /**
         * This is null when the reply has no such key, which is how its absence shows; an empty
         * list and a missing one are different values here.
         */
        private List<ExpressDetailBean> expressQueryExtra;

        public String getGoodsCoverPath() {
            return goodsCoverPath;
        }

        public void setGoodsCoverPath(String goodsCoverPath) {
            this.goodsCoverPath = goodsCoverPath;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public String getExpressTel() {
            return expressTel;
        }

        public void setExpressTel(String expressTel) {
            this.expressTel = expressTel;
        }

        public String getExpressStatus() {
            return expressStatus;
        }

        public void setExpressStatus(String expressStatus) {
            this.expressStatus = expressStatus;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getReceiveLocation() {
            return receiveLocation;
        }

        public void setReceiveLocation(String receiveLocation) {
            this.receiveLocation = receiveLocation;
        }

        public List<ExpressDetailBean> getExpressDetail() {
            return expressDetail;
        }

        public void setExpressDetail(List<ExpressDetailBean> expressDetail) {
            this.expressDetail = expressDetail;
        }

        public List<ExpressDetailBean> getExpressQueryExtra() {
            return expressQueryExtra;
        }

        public void setExpressQueryExtra(List<ExpressDetailBean> expressQueryExtra) {
            this.expressQueryExtra = expressQueryExtra;
        }

        /**
         * One tracking step: time "yyyy-MM-dd HH:mm:ss", status title and text (context).
         */
        public static class ExpressDetailBean {

            /**
             * The time is kept as the text received, not as a parsed date, so ordering steps or
             * comparing times needs parsing with that pattern first.
             */
            private String time;

            private String status;

            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
