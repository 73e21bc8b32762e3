package com.brabenor.youjiang.a_live.model;

/**
 * Answer of auction/is-interception when a lot's countdown ran out: whether the lot was withdrawn
 * (isInterception), or the possibly extended end time and the server time (seconds).
 */
public class LiveBidEndConfirmBean {

    private boolean isInterception;

    private long endTime;

    private long time;

    public boolean isInterception() {
        return isInterception;
    }

    public void setInterception(boolean interception) {
        isInterception = interception;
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
}
