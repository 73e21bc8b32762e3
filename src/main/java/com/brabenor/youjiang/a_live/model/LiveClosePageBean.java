/*
 * Plain holder for the data of the paused or ended page, with the anchor's name and avatar in a
 * nested AuthorBean. Getters return what the setters stored, with no checks.
 */
package com.brabenor.youjiang.a_live.model;

/**
 * The anchor's "live paused / ended" page (room/pause-layer): the anchor, viewers, new followers and
 * the start and current server time in seconds.
 */
public class LiveClosePageBean {

    /**
     * This is null until setAuthor runs, so check it before reading nickname or headImage.
     */
    private AuthorBean author;

    private int roomNum;

    private int addFollowNum;

    /**
     * This uses the same unit as time, so time - startTime gives the seconds since the start; for
     * example, 4600 - 1000 = 3600 s.
     */
    private long startTime;

    private long time;

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getAddFollowNum() {
        return addFollowNum;
    }

    public void setAddFollowNum(int addFollowNum) {
        this.addFollowNum = addFollowNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Both fields start null and stay so unless their setters run.
     */
    public static class AuthorBean {

        private String nickname;

        private String headImage;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
