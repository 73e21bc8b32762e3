/*
 * Plain holder for one hammered-lot notice: the lot (gid, cover), the buyer (uri, name, avatar)
 * and the final price. Getters return what the setters stored.
 */
package com.brabenor.youjiang.a_live.model;

/**
 * Live IM type 15 ("秒拍"): a lot was hammered to a buyer. endPrice is in yuan.
 */
public class LiveIM_MiddleBeatType {

    private String gid;

    private String cover;

    /**
     * Like every String field here, this is null until set.
     */
    private String buyerUri;

    private String buyerName;

    private String headImage;

    /**
     * The price is held as whole yuan in an int, so no fraction of a yuan can be held. It is 0
     * when never set.
     */
    private int endPrice;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }
}
