/*
 * Mirrors a reply made of code, msg and data, where data describes one order to ship and nests an
 * AddressBean for the buyer. Accessors are plain field reads and writes, so a reply lacking the
 * address leaves getAddress() null, and callers must check that before reading the buyer fields.
 */
package com.brabenor.youjiang.model;

/**
 * The order to ship, as shown on the seller's delivery form (RequestConfig.GENERAL_DELIVER_DETAIL):
 * goods picture, title, amount, quantity and the buyer's address.
 */
public class DeliverDetailBean {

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

        private String picture;

        private String title;

        /**
         * The amount is held as text, not as a number, so it is shown as given and any arithmetic
         * needs parsing by the caller.
         */
        private String amount;

        /**
         * An int, which is 0 when never set.
         */
        private int saleNum;

        private AddressBean address;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * The name address is used twice: DataBean.address is this AddressBean, while
         * AddressBean.address is the address text itself as a String.
         */
        public static class AddressBean {

            /**
             * The buyer's name, phone and address are all plain strings with no format checks
             * here.
             */
            private String buyerName;

            private String buyerPhone;

            private String address;

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public void setBuyerPhone(String buyerPhone) {
                this.buyerPhone = buyerPhone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
