package com.brabenor.youjiang.a_live.model;

/**
 * Live IM type 8: a buyer paid for a lot. The whole object travels on as LiveIMBody.messageContent,
 * where the seller's pay list reads "title" and "totalFee" (yuan).
 */
public class LiveIM_PaySuccType {

    private String buyerUri;

    private String nickname;

    private String headImage;

    private String title;

    private double totalFee;

    public String getBuyerUri() {
        return buyerUri;
    }

    public void setBuyerUri(String buyerUri) {
        this.buyerUri = buyerUri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
