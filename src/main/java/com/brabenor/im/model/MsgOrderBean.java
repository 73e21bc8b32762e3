/*
 * Holds order data for a chat card: item text and image, prices, a run of timestamps and
 * deadlines, status codes with display text, and link and shop fields. Each field has a plain
 * getter and setter with no checks, so values come back exactly as set. OrderMessage reads
 * sale_content, sale_price, sale_img and statusVal to draw its card.
 */
package com.brabenor.im.model;

/**
 * The sample keys in the comment below list msg_type, which has no field in this class.
 */
public class MsgOrderBean {

    /**
     * content : 捷克水晶欧式花瓶复古色，首位窗棂镶首
     * pdPrice : 10.00
     * paidTime : 1538119917
     * msg_type : launchPdNotice
     * originPrice : 599.00
     * openTime : 1541511926
     * endTime : 1541511947
     * launchTime : 1541511964
     * deliveryTime : 1541511971
     * finishedTime : 1541511971
     * delayPayDeadline : 3 *delayPayTime
     * deliveryDeadline : 7 *deliveryTime
     * refundingDeadline : 5 *paidTime
     * deliveryReturnDeadline : 7 *launchTimeT
     * status : active
     * statusVal : 审核中
     * unsoldReason : unsoldReasonDispute
     * unsoldReasonVal : 拍卖有争议
     * dispute : 1103
     */

    private String content;
    /**
     * These prices are doubles, while sale_price is a String. OrderMessage prints sale_price as
     * text, so none of these double prices reach the card.
     */
    private double pdPrice;
    private String img;
    /**
     * paidTime and the other long time fields are plain numbers with no unit conversion here; the
     * sample above shows ten-digit values.
     */
    private long paidTime;
    /**
     * openTime and endTime are Strings, unlike the other times, so comparing them with the long
     * times needs parsing first.
     */
    private String openTime;
    private String endTime;
    private long launchTime;
    private long deliveryTime;
    private long delayPayTime;
    private long finishedTime;
    /**
     * The four deadline ints are stored as given, and nothing here relates them to the time
     * fields.
     */
    private int delayPayDeadline;
    private int deliveryDeadline;
    private int refundingDeadline;
    private int deliveryReturnDeadline;
    /**
     * status holds a code and statusVal its display text. The two are set independently, so they
     * can disagree.
     */
    private String status;
    private String statusVal;
    private String unsoldReason;
    /**
     * The unsold reason's display text; OrderMessage shows statusVal, not this, as the order state.
     */
    private String unsoldReasonVal;
    /**
     * dispute is an int and disputeTime a long, and the two are set separately.
     */
    private int dispute;



    private String uri;
    /**
     * sale_id is an int, unlike the long id in MsgDataBean.
     */
    private int sale_id;
    /**
     * The two sale URLs are kept side by side, and nothing here chooses between them.
     */
    private String sale_url_to_user;
    private String sale_url_to_staff;
    private String shop_name;
    private String sale_img;
    private String sale_content;
    /**
     * OrderMessage prints this text after a currency sign, so its formatting is whatever the
     * sender supplied.
     */
    private String sale_price;

    private long disputeTime;
    /**
     * currentStatus and currentStatusValue are a second code and text pair alongside status and
     * statusVal, with no link between them here.
     */
    private String currentStatus;
    private String currentStatusValue;
    /**
     * The field is named isPdInventory but its accessors are isPdInventory() and setPdInventory(),
     * so bean-style tools see the property as pdInventory.
     */
    private boolean isPdInventory;
    private double originPrice;
    private double winPrice;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getSale_id() {
        return sale_id;
    }

    public void setSale_id(int sale_id) {
        this.sale_id = sale_id;
    }

    public String getSale_url_to_user() {
        return sale_url_to_user;
    }

    public void setSale_url_to_user(String sale_url_to_user) {
        this.sale_url_to_user = sale_url_to_user;
    }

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

    /**
     * returningDeadline's accessors come before its field declaration, which Java allows; the
     * field still starts at 0.
     */
    public int getReturningDeadline() {
        return returningDeadline;
    }

    public void setReturningDeadline(int returningDeadline) {
        this.returningDeadline = returningDeadline;
    }

    private int returningDeadline;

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
     * The setter assigns without this. because its parameter name differs from the field.
     */
    public void setPdInventory(boolean pdInventory) {
        isPdInventory = pdInventory;
    }

    /**
     * pdPrice, originPrice and winPrice all default to 0.0 when never set.
     */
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

    /**
     * content and img are separate from sale_content and sale_img, and OrderMessage reads only the
     * sale_ pair.
     */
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
