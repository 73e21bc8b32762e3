/*
 * Holds the numbers carried by one room-count change: a room count, a fans count, an official room
 * count, a tvId and a text description, each with a plain getter and setter.
 */
package com.brabenor.youjiang.a_live.model;

public class LIveIM_RoomNumChangedType {
    private int roomNum;
    private int fansNum;
    private String desc;

    public int getOfficialRoomNum() {
        return officialRoomNum;
    }

    public void setOfficialRoomNum(int officialRoomNum) {
        this.officialRoomNum = officialRoomNum;
    }

    /**
     * The explicit 0 matches Java's int default, so an instance never given a value reads 0 here,
     * the same as roomNum and fansNum.
     */
    private int officialRoomNum = 0;

    public int getTvId() {
        return tvId;
    }

    public void setTvId(int tvId) {
        this.tvId = tvId;
    }

    private int tvId = 0;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }
}
