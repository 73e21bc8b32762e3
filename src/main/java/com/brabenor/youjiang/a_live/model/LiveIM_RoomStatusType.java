/*
 * Mutable pair of a message string and an integer room status, read and written only through plain
 * accessors; no status values are defined or checked here.
 */
package com.brabenor.youjiang.a_live.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LiveIM_RoomStatusType {

    public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

    private String msg;
    private int roomStatus;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }
}
