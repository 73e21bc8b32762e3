/*
 * Holds the parsed reply of the coin-log request as a plain data holder with no logic of its own.
 * code and msg describe the reply, and data carries the balance, the expiry reminder pair and this
 * page's records. Nothing is validated or defaulted, so every getter returns exactly what was set,
 * and a missing data object or list stays null.
 */
package com.brabenor.youjiang.module.order.model;

import java.util.List;

/**
 * The user's craft-coin balance and a page of its history (RequestConfig.GET_YJCOIN_LOGS), paged by
 * the id of the last record. createTime is in unix seconds; color is a hex colour without '#'.
 */
public class YJCoinBean {

    /**
     * Status code of the reply, stored as is; the bean attaches no meaning to any value.
     */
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
         * The balance is a double, unlike the record amounts, which arrive already formatted as
         * text in showAmount.
         */
        private double yjcoin;

        /**
         * Coin amount about to expire, kept as the text received; the reminder sentence that goes
         * with it is in expireRemindText.
         */
        private String expireRemindYjcoin;

        private String expireRemindText;

        /**
         * Records of this page in the order received; null when the reply holds no list, so check
         * before iterating.
         */
        private List<ListBean> list;

        public double getYjcoin() {
            return yjcoin;
        }

        public void setYjcoin(double yjcoin) {
            this.yjcoin = yjcoin;
        }

        public String getExpireRemindYjcoin() {
            return expireRemindYjcoin;
        }

        public void setExpireRemindYjcoin(String expireRemindYjcoin) {
            this.expireRemindYjcoin = expireRemindYjcoin;
        }

        public String getExpireRemindText() {
            return expireRemindText;
        }

        public void setExpireRemindText(String expireRemindText) {
            this.expireRemindText = expireRemindText;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Record id as a primitive int, so it reads 0 when the field was never set.
             */
            private int id;

            /**
             * Seconds, not milliseconds, so multiply by 1000 before using it with java.util.Date,
             * e.g. a value of 60 becomes 60000 ms.
             */
            private long createTime;

            private String typeText;

            private String showAmount;

            /**
             * Because the '#' is absent, prepend it before passing the value to
             * android.graphics.Color.parseColor, e.g. "FF0000" becomes "#FF0000".
             */
            private String color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public String getShowAmount() {
                return showAmount;
            }

            public void setShowAmount(String showAmount) {
                this.showAmount = showAmount;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
