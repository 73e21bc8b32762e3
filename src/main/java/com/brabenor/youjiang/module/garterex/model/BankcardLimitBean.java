/*
 * Holds the parsed reply of the bank limit request as a status code, a message and a data object
 * listing one entry per bank. Each entry carries the bank's name and icon plus separate debit and
 * credit maxima.
 */
package com.brabenor.youjiang.module.garterex.model;

import java.util.List;

/**
 * Per-bank payment limits (HttpAddress.GET_BANKCARD_LIMIT): the single-payment maximum for debit
 * (maxDCMoney) and credit (maxCCMoney) cards, "0" when the card kind is not supported.
 */
public class BankcardLimitBean {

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
         * Null until set, so a reply without the list gives null rather than an empty list.
         */
        private List<BankMaxMoneyBean> bankMaxMoney;

        public List<BankMaxMoneyBean> getBankMaxMoney() {
            return bankMaxMoney;
        }

        public void setBankMaxMoney(List<BankMaxMoneyBean> bankMaxMoney) {
            this.bankMaxMoney = bankMaxMoney;
        }

        public static class BankMaxMoneyBean {

            private String bankcardName;

            private String iconUrl;

            /**
             * Kept as text like maxCCMoney, so a string check against "0" matches only that exact
             * spelling unless the value is parsed first.
             */
            private String maxDCMoney;

            private String maxCCMoney;

            public String getBankcardName() {
                return bankcardName;
            }

            public void setBankcardName(String bankcardName) {
                this.bankcardName = bankcardName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getMaxDCMoney() {
                return maxDCMoney;
            }

            public void setMaxDCMoney(String maxDCMoney) {
                this.maxDCMoney = maxDCMoney;
            }

            public String getMaxCCMoney() {
                return maxCCMoney;
            }

            public void setMaxCCMoney(String maxCCMoney) {
                this.maxCCMoney = maxCCMoney;
            }
        }
    }
}
