/*
 * Plain mutable record of an order's fields, with one getter and one setter per field. No accessor
 * validates, converts or links fields to one another, so any rules on the values come from
 * whatever fills the object.
 */
package com.brabenor.youjiang.a_live.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LiveIM_PrivateOrder {

    /**
     * No method in this class consults this hook, so every accessor here runs without going
     * through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

    private int gid;
    private int status;
    private String cover;
    private String name;
    private int isTop;
    private int increase;
    /**
     * Kept as a String while fixedPrice and nowPrice are ints, so comparing or doing arithmetic
     * across these prices needs a parse first.
     */
    private String beginPrice;
    private int fixedPrice;
    private int nowPrice;
    private int auctionType;
    private int endTime;
    private String payUri;
    /**
     * nowTime, createTime and endTime are plain ints with no unit or ordering enforced here;
     * nothing checks that createTime comes before endTime.
     */
    private int nowTime;
    private int createTime;
    private int discount;
    /**
     * Stored as a String next to the int discount, so the two are never checked against each
     * other.
     */
    private String discountPrice;
    /**
     * Its getter is named isIsPrivate, so JavaBeans-style introspection sees a property called
     * isPrivate through that accessor.
     */
    private boolean isPrivate;
    private int delayTime;
    private int quickSale;
    private int targetUserId;
    private String targetUserUri;
    private int privateOrderNum;
    /**
     * The element type is left open, so callers must cast the elements themselves; nothing
     * initialises the list, so it stays null until setExtend is called.
     */
    private List<?> extend;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public String getBeginPrice() {
        return beginPrice;
    }

    public void setBeginPrice(String beginPrice) {
        this.beginPrice = beginPrice;
    }

    public int getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(int fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public int getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(int nowPrice) {
        this.nowPrice = nowPrice;
    }

    public int getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getPayUri() {
        return payUri;
    }

    public void setPayUri(String payUri) {
        this.payUri = payUri;
    }

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getQuickSale() {
        return quickSale;
    }

    public void setQuickSale(int quickSale) {
        this.quickSale = quickSale;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserUri() {
        return targetUserUri;
    }

    public void setTargetUserUri(String targetUserUri) {
        this.targetUserUri = targetUserUri;
    }

    public int getPrivateOrderNum() {
        return privateOrderNum;
    }

    public void setPrivateOrderNum(int privateOrderNum) {
        this.privateOrderNum = privateOrderNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result change
     * this object's state.
     */
    public List<?> getExtend() {
        return extend;
    }

    public void setExtend(List<?> extend) {
        this.extend = extend;
    }
}
