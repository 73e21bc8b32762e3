package com.brabenor.youjiang.model;

/**
 * Goods linked to a video: title, cover and price (the price is refreshed after the goods were
 * edited).
 */
public class GoodsInfo {

    private String title;

    private String coverPath;

    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
