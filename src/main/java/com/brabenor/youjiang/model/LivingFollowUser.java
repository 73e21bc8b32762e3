package com.brabenor.youjiang.model;

/**
 * A followed user who is live now (roomStatus "2"/"3") or has a live preview ("6"), shown in the
 * header row of the follow feed.
 */
public class LivingFollowUser {

    private String userUri;

    private String nickname;

    private String headImgUrl;

    private String roomStatus;

    public String getUserUri() {
        return userUri;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }
}
