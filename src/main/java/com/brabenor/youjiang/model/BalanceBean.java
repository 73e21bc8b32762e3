/*
 * Holds the wallet screen's answer: code and msg report the outcome, and DataBean holds the
 * figures. balance, yjcoin and commission are Strings shown as received, while the boolean
 * showCommission decides whether commission is shown. OrderSumBean groups the three pending order
 * counts, also kept as Strings.
 */
package com.brabenor.youjiang.model;

/**
 * The wallet's figures (RequestConfig.GET_BALANCE): balance, coin, commission (shown only when
 * showCommission is set) and, for sellers, the counts of orders waiting for payment, delivery and
 * receipt.
 */
public class BalanceBean {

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

        private String balance;

        private String yjcoin;

        /**
         * A primitive boolean, so a missing flag reads false and commission stays hidden.
         */
        private boolean showCommission;

        /**
         * Read it only when isShowCommission() is true; otherwise it is not shown.
         */
        private String commission;

        /**
         * Null until set, so check it before reading the three counts.
         */
        private OrderSumBean orderSum;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getYjcoin() {
            return yjcoin;
        }

        public void setYjcoin(String yjcoin) {
            this.yjcoin = yjcoin;
        }

        public boolean isShowCommission() {
            return showCommission;
        }

        public void setShowCommission(boolean showCommission) {
            this.showCommission = showCommission;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public OrderSumBean getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(OrderSumBean orderSum) {
            this.orderSum = orderSum;
        }

        public static class OrderSumBean {

            /**
             * The counts are Strings, so they go into text as they are but must be parsed before
             * any numeric comparison: as text, "10" sorts before "9".
             */
            private String waitPaySum;

            private String waitDeliverSum;

            private String waitConfirmSum;

            public String getWaitPaySum() {
                return waitPaySum;
            }

            public void setWaitPaySum(String waitPaySum) {
                this.waitPaySum = waitPaySum;
            }

            public String getWaitDeliverSum() {
                return waitDeliverSum;
            }

            public void setWaitDeliverSum(String waitDeliverSum) {
                this.waitDeliverSum = waitDeliverSum;
            }

            public String getWaitConfirmSum() {
                return waitConfirmSum;
            }

            public void setWaitConfirmSum(String waitConfirmSum) {
                this.waitConfirmSum = waitConfirmSum;
            }
        }
    }
}
