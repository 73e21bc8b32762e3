/*
 * Holds the parsed reply of the bank-card list request in three levels: the reply with code and
 * message, a data object, and one list entry per bound card. The nested classes mirror that
 * nesting, so a reader walks getData, then getBankcardList, then each entry.
 */
package com.brabenor.youjiang.module.garterex.model;

import java.util.List;

/**
 * The user's bound bank cards (HttpAddress.GET_BANKCARD_LIST). cardType "DC" is a debit card,
 * otherwise credit; disable 1 means the card cannot pay this order.
 */
public class BankcardBean {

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
         * Null until set, so a reply without the list gives null rather than an empty list; check
         * both before iterating.
         */
        private List<BankcardListBean> bankcardList;

        public List<BankcardListBean> getBankcardList() {
            return bankcardList;
        }

        public void setBankcardList(List<BankcardListBean> bankcardList) {
            this.bankcardList = bankcardList;
        }

        public static class BankcardListBean {

            private int id;

            private String bankcardName;

            /**
             * Kept as text, so whatever characters the server sends are shown exactly as given.
             */
            private String cardNo;

            /**
             * Compared as text; any value other than "DC", null included, falls into the credit
             * case.
             */
            private String cardType;

            private String iconUrl;

            /**
             * Kept as text, so it must be parsed before any comparison with a numeric amount.
             */
            private String maxMoney;

            /**
             * An int flag here, while the card entries in PayMethod use a boolean disable; a
             * missing field leaves 0, which is not the blocking value 1.
             */
            private int disable;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBankcardName() {
                return bankcardName;
            }

            public void setBankcardName(String bankcardName) {
                this.bankcardName = bankcardName;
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

            public int getDisable() {
                return disable;
            }

            public void setDisable(int disable) {
                this.disable = disable;
            }
        }
    }
}
