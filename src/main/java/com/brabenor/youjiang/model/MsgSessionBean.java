/*
 * Describes one message conversation: its id, the other party, an unread count, the last message
 * text, and a raw and a formatted update time. It implements Parcelable so it can travel inside an
 * Intent or Bundle. writeToParcel and the Parcel constructor must handle the six fields in exactly
 * the same order. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgSessionBean implements Parcelable {
    private String sid;
    private AuthorInfoBean userInfo;
    private int newMsgNum;
    private String lastMsg;
    private String updateTime;
    private String formatUpdateTime;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public AuthorInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AuthorInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getNewMsgNum() {
        return newMsgNum;
    }

    public void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFormatUpdateTime() {
        return formatUpdateTime;
    }

    public void setFormatUpdateTime(String formatUpdateTime) {
        this.formatUpdateTime = formatUpdateTime;
    }


    public MsgSessionBean() {

    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. Reordering either side without
     * the other would place values in the wrong fields.
     */
    public MsgSessionBean(Parcel in) {
        sid = in.readString();
        // Passing AuthorInfoBean's class loader lets the nested parcelable be found and rebuilt.
        // AuthorInfoBean must itself be Parcelable for writeParcelable to accept it.
        userInfo= in.readParcelable(AuthorInfoBean.class.getClassLoader());
        newMsgNum= in.readInt();
        lastMsg= in.readString();
        updateTime= in.readString();
        formatUpdateTime= in.readString();
    }

    /**
     * Android finds this static field by its exact name CREATOR when unparcelling. newArray is
     * used for typed arrays of sessions.
     */
    public static final Creator<MsgSessionBean> CREATOR = new Creator<MsgSessionBean>() {
        @Override
        public MsgSessionBean createFromParcel(Parcel in) {
            return new MsgSessionBean(in);
        }

        @Override
        public MsgSessionBean[] newArray(int size) {
            return new MsgSessionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields are file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeParcelable(userInfo, flags);
        dest.writeInt(newMsgNum);
        dest.writeString(lastMsg);
        dest.writeString(updateTime);
        dest.writeString(formatUpdateTime);
    }
}
