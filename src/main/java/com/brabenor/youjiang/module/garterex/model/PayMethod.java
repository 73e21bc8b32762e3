/*
 * Holds the parsed reply of the pay-method list request in three levels: the reply with code and
 * message, a data object for the order and payer, and nested beans for the payer's account, the
 * last-used card and each offered method. Money appears both as longs (order money, balance) and
 * as strings (card maxima and limitCC), so comparisons need a conversion. The method entries and
 * the last-used card share the same card fields with a boolean disable, unlike the int flag in
 * BankcardBean.
 */
package com.brabenor.youjiang.module.garterex.model;

import java.util.List;

/**
 * Answer of the pay-method list call (HttpAddress.GET_METHOD_LIST): the order to pay, its amount in
 * fen, the payer's balance and password state, the methods offered and the bank card used last.
 * Pay method ids: 1 balance, 2 WeChat, 4 bank card, 6 exchange.
 */
public class PayMethod {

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

        private String orderNo;

        /**
         * A long, not an int; for example, 1200 fen is 12.00 yuan.
         */
        private long money;

        /**
         * Passed through as received; this class neither creates nor checks it.
         */
        private String nonceStr;

        /** Password-free pay state; 0 asks the user to open it first. */
        private int bnp;

        /**
         * Holds a method id from the same set as payMethod below, and is 0 when the reply omits
         * it.
         */
        private int defaultMethod;

        /**
         * Kept as a string while money is a long, so the two need a conversion before they can be
         * compared.
         */
        private String limitCC;

        /**
         * Null when the reply has no userinfo object; read hasPassword and balance only after a
         * null check.
         */
        private UserinfoBean userinfo;

        /**
         * Null when the reply has no last-used card object.
         */
        private LastUseBankcardBean lastUseBankcard;

        /**
         * Kept in the order received; the list may be null when the reply omits it.
         */
        private List<PayMethodListBean> payMethodList;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public int getBnp() {
            return bnp;
        }

        public void setBnp(int bnp) {
            this.bnp = bnp;
        }

        public int getDefaultMethod() {
            return defaultMethod;
        }

        public void setDefaultMethod(int defaultMethod) {
            this.defaultMethod = defaultMethod;
        }

        public String getLimitCC() {
            return limitCC;
        }

        public void setLimitCC(String limitCC) {
            this.limitCC = limitCC;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public LastUseBankcardBean getLastUseBankcard() {
            return lastUseBankcard;
        }

        public void setLastUseBankcard(LastUseBankcardBean lastUseBankcard) {
            this.lastUseBankcard = lastUseBankcard;
        }

        public List<PayMethodListBean> getPayMethodList() {
            return payMethodList;
        }

        public void setPayMethodList(List<PayMethodListBean> payMethodList) {
            this.payMethodList = payMethodList;
        }

        public static class UserinfoBean {

            /**
             * False both when the payer has no password and when the field is missing.
             */
            private boolean hasPassword;

            /**
             * A long like the order money, and 0 when the field is missing.
             */
            private long balance;

            public boolean isHasPassword() {
                return hasPassword;
            }

            public void setHasPassword(boolean hasPassword) {
                this.hasPassword = hasPassword;
            }

            public long getBalance() {
                return balance;
            }

            public void setBalance(long balance) {
                this.balance = balance;
            }
        }

        public static class LastUseBankcardBean {

            private int id;

            /**
             * Named name here, while the card entries in BankcardBean use bankcardName.
             */
            private String name;

            private String cardNo;

            /** "DC" debit card, otherwise credit card. */
            private String cardType;

            private String iconUrl;

            private String maxMoney;

            /**
             * A boolean here, while BankcardBean's disable is an int with 1 as the blocking value.
             */
            private boolean disable;

            /**
             * A method id from the set in the class comment; for a bank card it would be 4.
             */
            private int payMethod;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getMaxMoney() {
                return maxMoney;
            }

            public void setMaxMoney(String maxMoney) {
                this.maxMoney = maxMoney;
            }

            public boolean isDisable() {
                return disable;
            }

            public void setDisable(boolean disable) {
                this.disable = disable;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(int payMethod) {
                this.payMethod = payMethod;
            }
        }

        /**
         * One offered method. payMethod gives its id from the class comment's set, and the card
         * fields describe a card when the entry is one.
         */
        public static class PayMethodListBean {

            private int payMethod;

            private int id;

            private String name;

            private String description;

            private String cardNo;

            /**
             * Follows the same "DC" rule as LastUseBankcardBean.cardType.
             */
            private String cardType;

            private String iconUrl;

            private String maxMoney;

            /**
             * A boolean like LastUseBankcardBean.disable, and false when the field is missing.
             */
            private boolean disable;

            public int getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(int payMethod) {
                this.payMethod = payMethod;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getMaxMoney() {
                return maxMoney;
            }

            public void setMaxMoney(String maxMoney) {
                this.maxMoney = maxMoney;
            }

            public boolean isDisable() {
                return disable;
            }

            public void setDisable(boolean disable) {
                this.disable = disable;
            }
        }
    }
}
