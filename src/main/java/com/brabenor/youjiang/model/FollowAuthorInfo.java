package com.brabenor.youjiang.model;

/**
 * Author of an item in the follow feed. isLiving is 1 while the author is live (read through
 * isLiving(), an int).
 */
public class FollowAuthorInfo {

    private String userinfoUri;

    private String nickname;

    private String headimgurl;

    public String getUserinfoUri() {
        return userinfoUri;
    }

    public void setUserinfoUri(String userinfoUri) {
        this.userinfoUri = userinfoUri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    private int isLiving;

    public int isLiving() {
        return isLiving;
    }

    public void setLiving(int isLiving) {
        this.isLiving = isLiving;
    }
}
