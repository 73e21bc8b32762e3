/*
 * Data holder for an order record shown in chat. It holds the item text, image, shop and price;
 * status codes with their display texts; several timestamps; dispute and unsold details; and
 * day-count deadlines. Every field has a plain getter and setter with no checks. Prices appear in
 * two forms: sale_price as a String, and pdPrice, originPrice and winPrice as doubles. Fields that
 * are never set keep Java defaults: null for strings, 0 for numbers and false for the boolean.
 */
package com.evrenor.im.model;

public class MsgOrderBean {

    /**
     * An int id, read as 0 when the record never set it.
     */
    private int sale_id;
    /**
     * There are two separate links: sale_url_to_staff here and sale_url_to_user further down.
     * Nothing in this class keeps them consistent, so each must be set on its own.
     */
    private String sale_url_to_staff;
    private String shop_name;
    private String sale_img;
    private String sale_content;
    /**
     * The price is text, so OrderMessage prints it exactly as stored after a currency sign, with
     * no number formatting.
     */
    private String sale_price;
    /**
     * status and statusVal form a code and display-text pair, and OrderMessage shows only
     * statusVal. currentStatus and currentStatusValue below form a second, independent pair.
     */
    private String status;
    private String statusVal;
    private String currentStatus;
    private String currentStatusValue;
    /**
     * The field keeps the is prefix while its accessors are isPdInventory and setPdInventory, so
     * the field name and the bean property name differ.
     */
    private boolean isPdInventory;
    /**
     * Stored as binary doubles, so sums and equality checks can show rounding. For example, 0.1 +
     * 0.2 yields 0.30000000000000004.
     */
    private double pdPrice;
    private double originPrice;
    private double winPrice;
    private String content; // 推送内容(title)
    private String img; // 推送图片
    /**
     * dispute is an int, not a boolean, so any value is accepted. It reads 0 when never set.
     */
    private int dispute;    //是否申请仲裁
    /**
     * The long timestamps (disputeTime, paidTime, delayPayTime, launchTime, deliveryTime,
     * finishedTime) carry no unit or conversion in this class, and each stays 0 until its setter
     * runs.
     */
    private long disputeTime;   //仲裁时间
    /**
     * unsoldReason holds the code and unsoldReasonVal the readable text, mirroring the status
     * pair.
     */
    private String unsoldReason;    //流拍原因编码
    private String unsoldReasonVal;    //流拍原因
    private long paidTime;  //支付时间


    /**
     * 延期支付的截止时间
     */
    private long delayPayTime;

    /**
     * 订单拍下时间
     */
    private long launchTime;
    /**
     * 订单发货时间
     */
    private long deliveryTime;
    /**
     * 订单完成时间
     */
    private long finishedTime;
    /**
     * 开拍时间
     */
    private String openTime;
    /**
     * 结拍时间
     */
    private String endTime;



    /**
     * 延期支付截止天数
     */
    private int delayPayDeadline;
    /**
     * 线上发货截止天数
     */
    private int deliveryDeadline;
    /**
     * 退款待处理待仲裁截止天数
     */
    private int refundingDeadline;
    /**
     * 退货待处理待仲裁截止天数
     */
    private int returningDeadline;
    /**
     * 发货退货待处理待仲裁截止天数
     */
    private int deliveryReturnDeadline;


    /**
     * These accessors sit above the uri field's declaration. Java allows members in any order, so
     * the field is still in scope.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    private String uri;

    public int getSale_id() {
        return sale_id;
    }

    public void setSale_id(int sale_id) {
        this.sale_id = sale_id;
    }

    /**
     * Accessors for sale_url_to_user come before its declaration below. The field is independent
     * of sale_url_to_staff.
     */
    public String getSale_url_to_user() {
        return sale_url_to_user;
    }

    public void setSale_url_to_user(String sale_url_to_user) {
        this.sale_url_to_user = sale_url_to_user;
    }

    private String sale_url_to_user;   //用户url


    public String getSale_url_to_staff() {
        return sale_url_to_staff;
    }

    public void setSale_url_to_staff(String sale_url_to_staff) {
        this.sale_url_to_staff = sale_url_to_staff;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSale_img() {
        return sale_img;
    }

    public void setSale_img(String sale_img) {
        this.sale_img = sale_img;
    }

    public String getSale_content() {
        return sale_content;
    }

    public void setSale_content(String sale_content) {
        this.sale_content = sale_content;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getUnsoldReason() {
        return unsoldReason;
    }

    public void setUnsoldReason(String unsoldReason) {
        this.unsoldReason = unsoldReason;
    }

    public String getUnsoldReasonVal() {
        return unsoldReasonVal;
    }

    public void setUnsoldReasonVal(String unsoldReasonVal) {
        this.unsoldReasonVal = unsoldReasonVal;
    }


    public int getDispute() {
        return dispute;
    }

    public void setDispute(int dispute) {
        this.dispute = dispute;
    }

    public long getDisputeTime() {
        return disputeTime;
    }

    public void setDisputeTime(long disputeTime) {
        this.disputeTime = disputeTime;
    }


    public long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    /**
     * Unlike the long timestamps, openTime and endTime are Strings and are returned exactly as
     * stored.
     */
    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getDelayPayTime() {
        return delayPayTime;
    }

    public void setDelayPayTime(long delayPayTime) {
        this.delayPayTime = delayPayTime;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    /**
     * Deadlines are whole day counts stored as ints and passed through unchanged. Nothing here
     * turns them into timestamps or compares them with the time fields.
     */
    public int getDelayPayDeadline() {
        return delayPayDeadline;
    }

    public void setDelayPayDeadline(int delayPayDeadline) {
        this.delayPayDeadline = delayPayDeadline;
    }

    public int getDeliveryDeadline() {
        return deliveryDeadline;
    }

    public void setDeliveryDeadline(int deliveryDeadline) {
        this.deliveryDeadline = deliveryDeadline;
    }

    public int getRefundingDeadline() {
        return refundingDeadline;
    }

    public void setRefundingDeadline(int refundingDeadline) {
        this.refundingDeadline = refundingDeadline;
    }

    public int getReturningDeadline() {
        return returningDeadline;
    }

    public void setReturningDeadline(int returningDeadline) {
        this.returningDeadline = returningDeadline;
    }

    public int getDeliveryReturnDeadline() {
        return deliveryReturnDeadline;
    }

    public void setDeliveryReturnDeadline(int deliveryReturnDeadline) {
        this.deliveryReturnDeadline = deliveryReturnDeadline;
    }


    public boolean isPdInventory() {
        return isPdInventory;
    }

    /**
     * The parameter is named pdInventory, so the field isPdInventory can be assigned without
     * "this." and no shadowing occurs.
     */
    public void setPdInventory(boolean pdInventory) {
        isPdInventory = pdInventory;
    }

    public double getPdPrice() {
        return pdPrice;
    }

    public void setPdPrice(double pdPrice) {
        this.pdPrice = pdPrice;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(double winPrice) {
        this.winPrice = winPrice;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCurrentStatusValue() {
        return currentStatusValue;
    }

    public void setCurrentStatusValue(String currentStatusValue) {
        this.currentStatusValue = currentStatusValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
