/*
 * Holds everything the order detail screen shows about one order, as plain nested data objects
 * with getters and setters and no logic. The outer object wraps a response code, a message and a
 * DataBean. DataBean groups the order into CurrentBean for its state, TradingBean for goods, money
 * and both parties, the nested OrderBean for the process steps and ExpressBean for the delivery.
 * It also carries the buyer's message and an AfterSaleBean. Any of these parts stays null when
 * never set, so readers must check each before use. None of these types is Parcelable, unlike
 * OrderBuyBean.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * One order as shown on the order detail screen (buyer or seller side): its current state, the
 * trade (goods, amounts, both parties), the order record with its process steps, the delivery
 * (logistics bar and receiver address), the buyer's message and the after-sale entry. Times are unix
 * seconds; money values are display strings in yuan.
 */
public class OrderDetailsModel {

    /**
     * Status number of the response; not checked in this class.
     */
    private int code;

    private String msg;

    /**
     * Detail content, null until set.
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
     * Groups the parts of one order. afterSale is a public field, while the other parts go through
     * accessors.
     */
    public static class DataBean {

        private CurrentBean current;

        private TradingBean trading;

        /**
         * This type is the nested DataBean.OrderBean, which shadows the top-level OrderBean of the
         * same package inside DataBean. The two hold unrelated data, so references must name the
         * right one.
         */
        private OrderBean order;

        private ExpressBean express;

        /**
         * Free text from the buyer; null when none was set.
         */
        private String buyerMessage;

        /** After-sale (refund) entry: isShow / isUsable are 0/1, desc its label. */
        public AfterSaleBean afterSale;

        public CurrentBean getCurrent() {
            return current;
        }

        public void setCurrent(CurrentBean current) {
            this.current = current;
        }

        public TradingBean getTrading() {
            return trading;
        }

        public void setTrading(TradingBean trading) {
            this.trading = trading;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        /**
         * State of the order: status is the OrderStateEnum name, expire the deadline of the
         * current step.
         */
        public static class CurrentBean {

            private String status;
            private String desc;
            /**
             * A long seconds value, as are the other times in this model. expectDeliveryTime is
             * the exception and is text.
             */
            private long expire;
            private String expectDeliveryTime;
            /**
             * Reason text kept beside status; nothing here ties it to any particular state.
             */
            private String failedReason;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public long getExpire() {
                return expire;
            }

            public void setExpire(long expire) {
                this.expire = expire;
            }

            public String getExpectDeliveryTime() {
                return expectDeliveryTime;
            }

            public void setExpectDeliveryTime(String expectDeliveryTime) {
                this.expectDeliveryTime = expectDeliveryTime;
            }

            public String getFailedReason() {
                return failedReason;
            }

            public void setFailedReason(String failedReason) {
                this.failedReason = failedReason;
            }
        }

        /**
         * The trade: goods, amounts and both parties. gid (goods id) is read as a field.
         */
        public static class TradingBean {

            /**
             * Public field with no accessor, unlike every other field of TradingBean.
             */
            public String gid;

            private String tradeNumber;
            private String title;
            private String picture;
            /**
             * salePrice, amount, payFee, expressFee and yjcoin are strings, so no total is
             * computed or checked here. For example, a salePrice of "12.50" with saleNum 2 must be
             * parsed before it gives 25.00.
             */
            private String salePrice;
            private int saleNum;
            private String amount;
            private String payFee;
            private String expressFee;
            private String yjcoin;
            /**
             * isPrivateOrder, hasAddress and isReminded are int flags, as in the order list item.
             */
            private int isPrivateOrder;
            private int hasAddress;
            private int isReminded;
            /**
             * Held as a String rather than an int like the other flags, so it must be compared as
             * text.
             */
            private String isDelayReceive;
            /**
             * Integer order kind; its values are not defined in this class.
             */
            private int orderType;
            private long time;
            /**
             * Seller and buyer fields mirror each other: an int id, then uri, name, avatar and
             * phone as strings.
             */
            private int sellerId;
            private String sellerUri;
            private String sellerName;
            private String sellerAvatar;
            private String sellerPhone;
            private int buyerId;
            private String buyerUri;
            private String buyerName;
            private String buyerAvatar;
            private String buyerPhone;

            public String getTradeNumber() {
                return tradeNumber;
            }

            public void setTradeNumber(String tradeNumber) {
                this.tradeNumber = tradeNumber;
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

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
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

            public String getPayFee() {
                return payFee;
            }

            public void setPayFee(String payFee) {
                this.payFee = payFee;
            }

            public String getExpressFee() {
                return expressFee;
            }

            public void setExpressFee(String expressFee) {
                this.expressFee = expressFee;
            }

            public String getYjcoin() {
                return yjcoin;
            }

            public void setYjcoin(String yjcoin) {
                this.yjcoin = yjcoin;
            }

            public int getIsPrivateOrder() {
                return isPrivateOrder;
            }

            public void setIsPrivateOrder(int isPrivateOrder) {
                this.isPrivateOrder = isPrivateOrder;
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

            public String getIsDelayReceive() {
                return isDelayReceive;
            }

            public void setIsDelayReceive(String isDelayReceive) {
                this.isDelayReceive = isDelayReceive;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public String getSellerUri() {
                return sellerUri;
            }

            public void setSellerUri(String sellerUri) {
                this.sellerUri = sellerUri;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getSellerAvatar() {
                return sellerAvatar;
            }

            public void setSellerAvatar(String sellerAvatar) {
                this.sellerAvatar = sellerAvatar;
            }

            public String getSellerPhone() {
                return sellerPhone;
            }

            public void setSellerPhone(String sellerPhone) {
                this.sellerPhone = sellerPhone;
            }

            public int getBuyerId() {
                return buyerId;
            }

            public void setBuyerId(int buyerId) {
                this.buyerId = buyerId;
            }

            public String getBuyerUri() {
                return buyerUri;
            }

            public void setBuyerUri(String buyerUri) {
                this.buyerUri = buyerUri;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerAvatar() {
                return buyerAvatar;
            }

            public void setBuyerAvatar(String buyerAvatar) {
                this.buyerAvatar = buyerAvatar;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public void setBuyerPhone(String buyerPhone) {
                this.buyerPhone = buyerPhone;
            }
        }

        /**
         * Order record holding a second trade number string and the list of process steps.
         */
        public static class OrderBean {

            private String outTradeNumber;

            /**
             * Steps are kept in the order given, with no sorting by processTime and no removal of
             * duplicates; null when never set.
             */
            private List<ProcessBean> process;

            public String getOutTradeNumber() {
                return outTradeNumber;
            }

            public void setOutTradeNumber(String outTradeNumber) {
                this.outTradeNumber = outTradeNumber;
            }

            public List<ProcessBean> getProcess() {
                return process;
            }

            public void setProcess(List<ProcessBean> process) {
                this.process = process;
            }

            /**
             * One step of the order (created, paid, shipped, ...) and its time.
             */
            public static class ProcessBean {

                private String processDesc;
                /**
                 * A long seconds value marking when the step happened.
                 */
                private long processTime;

                public String getProcessDesc() {
                    return processDesc;
                }

                public void setProcessDesc(String processDesc) {
                    this.processDesc = processDesc;
                }

                public long getProcessTime() {
                    return processTime;
                }

                public void setProcessTime(long processTime) {
                    this.processTime = processTime;
                }
            }
        }

        public static class ExpressBean {

            /**
             * A plain boolean, unlike the 0/1 int flags elsewhere in this model; false when never
             * set.
             */
            private boolean expressBar;

            private AddressBean address;

            public boolean isExpressBar() {
                return expressBar;
            }

            public void setExpressBar(boolean expressBar) {
                this.expressBar = expressBar;
            }

            public AddressBean getAddress() {
                return address;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            /**
             * Delivery address with the receiver's name and phone. It is a different type from the
             * AddressBean in OrderBuyBean, which splits the address into parts.
             */
            public static class AddressBean {

                private String buyerName;
                private String buyerPhone;
                /**
                 * Whole address in one string; no province or city parts are kept.
                 */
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

        /**
         * Public fields only, no accessors. isShow and isUsable are separate, so an entry can be
         * shown yet not usable.
         */
        public static class AfterSaleBean {

            public int isShow;

            public int isUsable;

            public String desc;
        }
    }
}
