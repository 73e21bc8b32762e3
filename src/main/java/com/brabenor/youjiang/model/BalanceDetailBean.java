/*
 * Holds the detail of one balance record. DataBean mixes display Strings such as topTypeText,
 * showMoney and tradeNumber with a float couponValue and an int isSeller. Its itemList carries the
 * rows of title, content and optional subContent. Object fields stay null until set and primitives
 * read 0, so each part must be checked on its own.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Detail of one balance record (RequestConfig.GET_BALANCE_DETAIL): the headline (type text and
 * amount), coupon and coin deductions, the order / video / course it belongs to and the detail rows.
 */
public class BalanceDetailBean {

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

        private String topTypeText;

        private String showMoney;

        /**
         * A float, unlike the String amounts beside it: an absent coupon reads 0.0 and decimals
         * are stored inexactly (0.1f widened to double prints 0.10000000149011612), so format it
         * before display.
         */
        private float couponValue;

        private String yjcoin;

        /**
         * Key of the order the record belongs to; isSeller says which side's view of that order to
         * open.
         */
        private String tradeNumber;

        /** Identity to open the order with (buyer or seller side). */
        private int isSeller;

        /**
         * videoUri and courseUri are null until set, so check each before linking to it.
         */
        private String videoUri;

        private String courseUri;

        /**
         * Rows keep their list order; the list is null until set, so check it before iterating.
         */
        private List<ItemListBean> itemList;

        public String getTopTypeText() {
            return topTypeText;
        }

        public void setTopTypeText(String topTypeText) {
            this.topTypeText = topTypeText;
        }

        public String getShowMoney() {
            return showMoney;
        }

        public void setShowMoney(String showMoney) {
            this.showMoney = showMoney;
        }

        public float getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(float couponValue) {
            this.couponValue = couponValue;
        }

        public String getYjcoin() {
            return yjcoin;
        }

        public void setYjcoin(String yjcoin) {
            this.yjcoin = yjcoin;
        }

        public String getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(String tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public int getIsSeller() {
            return isSeller;
        }

        public void setIsSeller(int isSeller) {
            this.isSeller = isSeller;
        }

        public String getVideoUri() {
            return videoUri;
        }

        public void setVideoUri(String videoUri) {
            this.videoUri = videoUri;
        }

        public String getCourseUri() {
            return courseUri;
        }

        public void setCourseUri(String courseUri) {
            this.courseUri = courseUri;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One detail row: title, value and an optional second line.
         */
        public static class ItemListBean {

            private String title;

            private String content;

            /**
             * May be null because the second line is optional; check it before showing it.
             */
            private String subContent;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSubContent() {
                return subContent;
            }

            public void setSubContent(String subContent) {
                this.subContent = subContent;
            }
        }
    }
}
