package com.brabenor.youjiang.a_live.model;

/**
 * The lot currently on auction in a live room (float goods card and bid panel): goods id, name,
 * cover, start / current price and bid step (yuan), production cycle, and the end time, server time
 * (seconds) and delay time of the countdown.
 */
public class LiveBidDialogBean {

    private String gid;

    private String name;

    private String cover;

    private int beginPrice;

    private int currentPrice;

    private int increasePrice;

    private String productionCycle;

    private long endTime;

    private long time;

    private int delayTime;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBeginPrice() {
        return beginPrice;
    }

    public void setBeginPrice(int beginPrice) {
        this.beginPrice = beginPrice;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getIncreasePrice() {
        return increasePrice;
    }

    public void setIncreasePrice(int increasePrice) {
        this.increasePrice = increasePrice;
    }

    public String getProductionCycle() {
        return productionCycle;
    }

    public void setProductionCycle(String productionCycle) {
        this.productionCycle = productionCycle;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
