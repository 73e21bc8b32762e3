package com.brabenor.youjiang.a_live.model;

/**
 * Live IM type 18: the follow state of userUri towards the anchor changed (isAttention 1 = following).
 */
public class LiveIM_FocusStatusChangedType {

    private String userUri;

    private int isAttention;

    public String getUserUri() {
        return userUri;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
