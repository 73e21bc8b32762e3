/*
 * Holds one page of the buyer's orders: code and msg report the outcome, and DataBean holds the
 * paging fields plus the page's ItemBean list. Each ItemBean carries the trade number, status and
 * its text, seller, goods, money values as Strings, and flags for private orders, address and
 * delayed receipt. Its expire and time pair gives the payment deadline. The int flags use 0/1 and
 * the String flag uses "1".
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * A page of the buyer's orders (RequestConfig.GENERAL_BUYERS_ORDER_LIST). The page data is read as
 * public fields: page (cursor of the next page), isEnd and list.
 */
public class BuyersOrderModel {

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
         * A String cursor passed back as received to fetch the next page, not a number to
         * increment.
         */
        public String page;

        /**
         * A primitive boolean, so an absent flag reads false and paging continues.
         */
        public boolean isEnd;

        /**
         * Null until set; check it before iterating.
         */
        public List<ItemBean> list;
    }

    /**
     * One order as the buyer sees it. status is the OrderStateEnum name (waitPay, waitDeliver, ...,
     * success, failed); expire and time are unix seconds (payment deadline and now); hasAddress and
     * isPrivateOrder are 0/1; isDelayReceive "1" once the receipt was delayed.
     */
    public static class ItemBean {

        private String tradeNumber;

        /**
         * The value to branch on; statusDesc beside it is the text to display.
         */
        private String status;

        private String statusDesc;

        private String sellerName;

        private String sellerUri;

        private String title;

        private String picture;

        private String price;

        private int saleNum;

        private String payFee;

        private String amount;

        /**
         * An int flag: compare it with 1, so any other value counts as not private.
         */
        private int isPrivateOrder;

        /**
         * Payment deadline; the remaining time is expire - time, e.g. expire 1000 and time 940
         * leave 60 seconds. Both values come from the same answer, so the count does not depend on
         * the device clock.
         */
        private long expire;

        /**
         * Same unit as expire; when time is at or past expire, the difference is zero or negative
         * and the deadline has passed.
         */
        private long time;

        /**
         * 0 means no delivery address is attached yet.
         */
        private int hasAddress;

        /**
         * A display String, not a timestamp.
         */
        private String expectDeliveryTime;

        /**
         * A String flag, unlike the int ones: test it with "1".equals(...), so null or any other
         * text means not delayed.
         */
        private String isDelayReceive;

        public String getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(String tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerUri() {
            return sellerUri;
        }

        public void setSellerUri(String sellerUri) {
            this.sellerUri = sellerUri;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getPayFee() {
            return payFee;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getIsPrivateOrder() {
            return isPrivateOrder;
        }

        public void setIsPrivateOrder(int isPrivateOrder) {
            this.isPrivateOrder = isPrivateOrder;
        }

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getHasAddress() {
            return hasAddress;
        }

        public void setHasAddress(int hasAddress) {
            this.hasAddress = hasAddress;
        }

        public String getExpectDeliveryTime() {
            return expectDeliveryTime;
        }

        public void setExpectDeliveryTime(String expectDeliveryTime) {
            this.expectDeliveryTime = expectDeliveryTime;
        }

        public String getIsDelayReceive() {
            return isDelayReceive;
        }

        public void setIsDelayReceive(String isDelayReceive) {
            this.isDelayReceive = isDelayReceive;
        }
    }
}
