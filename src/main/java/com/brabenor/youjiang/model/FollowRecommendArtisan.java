/*
 * Holds one recommended artisan with a list of MasterpiecesBean entries. Accessors are plain field
 * reads and writes, and getMasterpieces() returns the stored list itself, which is null when the
 * data had none.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * An artisan recommended on the empty follow feed: avatar, name, title, whether I follow them
 * already and a few of their masterpieces (cover and id).
 */
public class FollowRecommendArtisan {

    private String uri;

    private String avatar;

    private String nickname;

    private String jobTitle;

    /**
     * Changing this through setFollow changes only this object; nothing here sends the change
     * anywhere.
     */
    private boolean isFollow;

    private List<MasterpiecesBean> masterpieces;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * The parameter is named follow, so the assignment needs no this; the field stays named
     * isFollow while the accessors are isFollow() and setFollow().
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public List<MasterpiecesBean> getMasterpieces() {
        return masterpieces;
    }

    public void setMasterpieces(List<MasterpiecesBean> masterpieces) {
        this.masterpieces = masterpieces;
    }

    /**
     * A masterpiece shown with it: id and cover.
     */
    public static class MasterpiecesBean {

        /**
         * The id and cover are both plain strings; no format is checked here.
         */
        private String id;

        private String cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
