/*
 * Holds one page of the seller's order list as a plain data object: a response status code and
 * message, and a DataBean with the next-page cursor, an end flag and the ItemBean orders of that
 * page. Nothing here fetches, parses or checks values. The outer getters and setters only store
 * and return fields, while the page fields are read and written directly. A DataBean whose fields
 * were never set holds a null list, a null page and a false isEnd.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * A page of the seller's orders, parsed from the raw response text. The page data is read as
 * public fields: page (cursor of the next page), isEnd and list.
 */
public class OrderBean {

    /**
     * Status number of the response. This class does not interpret it, so any success check lies
     * with whoever reads the object.
     */
    private int code;

    /**
     * Message text sent with the code; null when never set.
     */
    private String msg;

    /**
     * Page content, null until set, so it must be checked before page, isEnd or list are read.
     */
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

    /**
     * Page container with public fields and no accessors, unlike the outer class, so it is read
     * and assigned field by field.
     */
    public static class DataBean {

        /**
         * Cursor held as text rather than a number, so it can carry any token the response gives
         * and no arithmetic is done on it here.
         */
        public String page;

        /**
         * False both for a page that is not the last one and for a DataBean whose flag was never
         * set.
         */
        public boolean isEnd;

        /**
         * Orders of this page, with no sorting or filtering done here; may be null when never set.
         */
        public List<ItemBean> list;
    }

    /**
     * One order as the seller sees it. status is the OrderStateEnum name; expire and time are unix
     * seconds; hasAddress and isPrivateOrder are 0/1; isReminded 1 = buyer not yet reminded to give
     * an address, 2 = reminded.
     */
    public static class ItemBean {

        /**
         * Trade number held as text, so long values and leading zeros are kept exactly.
         */
        private String tradeNumber;

        private String status;

        private String statusDesc;

        private String buyerName;

        private String buyerUri;

        private String title;

        private String picture;

        /**
         * Price and amount are strings, so they are shown as given and must be parsed before any
         * arithmetic.
         */
        private String price;

        /**
         * Count of goods in this order, as an int.
         */
        private int saleNum;

        private String amount;

        private int isPrivateOrder;

        /**
         * expire and time are long, so second values beyond the int range still fit.
         */
        private long expire;

        private long time;

        private int hasAddress;

        private int isReminded;

        /**
         * Unlike expire and time, the expected delivery time is text rather than a number of
         * seconds, and it is not converted here.
         */
        private String expectDeliveryTime;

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

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerUri() {
            return buyerUri;
        }

        public void setBuyerUri(String buyerUri) {
            this.buyerUri = buyerUri;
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

        public int getIsReminded() {
            return isReminded;
        }

        public void setIsReminded(int isReminded) {
            this.isReminded = isReminded;
        }

        public String getExpectDeliveryTime() {
            return expectDeliveryTime;
        }

        public void setExpectDeliveryTime(String expectDeliveryTime) {
            this.expectDeliveryTime = expectDeliveryTime;
        }
    }
}
