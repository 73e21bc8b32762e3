package com.brabenor.youjiang.a_live.model;

/**
 * Live IM type 20: an inspecting user entered the room (shown as a top banner).
 */
public class LiveIM_InspectionEnterRoomType {

    private String nickname;

    private String img;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
