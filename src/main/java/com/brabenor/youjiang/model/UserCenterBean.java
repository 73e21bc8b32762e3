/*
 * Bundles what a user-centre screen needs: a profile, a video block, a nickname, the viewed user's
 * uri, a flag for whether it is the current user, a top-video marker and a reload flag. Every
 * field is private with a plain getter and setter, and numbers start at 0 and references at null.
 */
package com.brabenor.youjiang.model;

public class UserCenterBean {
    private int loadFlag;//刷新列表的标识，使用调用接口
    /**
     * The profile and the video block are held by reference, so a change made through
     * getProfileBean or getVideoMainBean is seen by every holder of this bean.
     */
    private ProfileBean profileBean;
    private VideoMainBean videoMainBean;
    private String nickname;//名字
    /**
     * 把当前对象的URI传过去
     */
    private String curUri;
    /**
     * 1是为当前用户，0否或者没有
     */
    private int dataType;

    /**
     * 如果有置顶视频，则置顶视频在第一
     */
    private int topSelVideo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLoadFlag() {
        return loadFlag;
    }

    public void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }

    public ProfileBean getProfileBean() {
        return profileBean;
    }

    public void setProfileBean(ProfileBean profileBean) {
        this.profileBean = profileBean;
    }

    public VideoMainBean getVideoMainBean() {
        return videoMainBean;
    }

    public void setVideoMainBean(VideoMainBean videoMainBean) {
        this.videoMainBean = videoMainBean;
    }

    public String getCurUri() {
        return curUri;
    }

    public void setCurUri(String curUri) {
        this.curUri = curUri;
    }

    /**
     * Per its field note, 1 means the current user. 0 covers both "not the current user" and
     * "never set", because int fields default to 0.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getTopSelVideo() {
        return topSelVideo;
    }

    public void setTopSelVideo(int topSelVideo) {
        this.topSelVideo = topSelVideo;
    }
}
