/*
 * Holds one page of balance history: DataBean carries sumMoney as a double and balanceList with
 * the page's records. Each BalanceListBean has an int id plus Strings for its texts, amount,
 * update time and colour name, all shown as received.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * A page of the balance history (RequestConfig.GET_BALANCE_HISTORY): the period's total and the
 * records, each with its texts, display amount, time and colour name ("green", "orange", "black").
 */
public class BalanceHistoryBean {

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
         * A double rather than a String, so it needs formatting for money display: 12.5 prints as
         * "12.5", not "12.50", unless a two-decimal format is applied.
         */
        private double sumMoney;

        /**
         * Null until set; check it before iterating.
         */
        private List<BalanceListBean> balanceList;

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }

        public List<BalanceListBean> getBalanceList() {
            return balanceList;
        }

        public void setBalanceList(List<BalanceListBean> balanceList) {
            this.balanceList = balanceList;
        }

        public static class BalanceListBean {

            /**
             * The record's numeric key; it reads 0 when absent.
             */
            private int id;

            private String typeText;

            private String payMethodText;

            /**
             * A display String, not a timestamp, so comparing two of them works only as text, not
             * as times.
             */
            private String updateTime;

            private String statusText;

            private String showMoney;

            /**
             * A colour name, not a colour int, so it must be mapped to an actual colour before
             * use; a null or unlisted name has no mapping in this class.
             */
            private String color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public String getPayMethodText() {
                return payMethodText;
            }

            public void setPayMethodText(String payMethodText) {
                this.payMethodText = payMethodText;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public String getShowMoney() {
                return showMoney;
            }

            public void setShowMoney(String showMoney) {
                this.showMoney = showMoney;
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
