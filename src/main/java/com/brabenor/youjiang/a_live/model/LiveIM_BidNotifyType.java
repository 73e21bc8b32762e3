/*
 * Holds one bid notice: the buyer's image, name and URI, an item cover, a sale URI and the final
 * price as an int. Each is stored and returned unchanged through plain accessors.
 */
package com.brabenor.youjiang.a_live.model;

public class LiveIM_BidNotifyType {
    /**
     * buyerUri : /space?userId=
     * endPrice : 12343
     * saleUri : /goods_detail?saleGoodsId=
     */

    private String headImage;
    private String cover;
    /**
     * As the example above shows, buyerUri and saleUri hold a path with a query string. The bean
     * stores each string as given and neither appends nor parses any id.
     */
    private String buyerUri;
    private String buyerName;
    /**
     * An int, so a value like the example 12343 is stored whole with no fractional part.
     */
    private int endPrice;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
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

    public int getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }

    public String getSaleUri() {
        return saleUri;
    }

    public void setSaleUri(String saleUri) {
        this.saleUri = saleUri;
    }

    private String saleUri;
}
