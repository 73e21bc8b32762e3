/*
 * Models one activity entry and the content it points at. authorInfo is declared with
 * AuthorInfoBean, while userList and the authors inside MasterpieceBean and ReportBean use
 * VideoDetail.AuthorInfoBean, so these are separate types. Each item reaches its content through
 * one of three references chosen by its type, and MasterpieceBean and ReportBean declare the same
 * three fields. Every accessor stores and returns its field as is, with no checks.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * One entry of the dynamic (friends' activity) list. bizType 2 means the author followed the users in
 * userList; otherwise itemList holds what the author liked or published. createTime is the paging
 * cursor ("lastTime") for the next page.
 */
public class GossipBean {

    /**
     * Defaults to 0 when never set. That is not 2, so such an entry falls into the liked/published
     * case.
     */
    private int bizType;

    /**
     * Kept as a string and passed back unchanged as the cursor. formatCreateTime is set
     * separately, and nothing here derives one from the other.
     */
    private String createTime;

    private String formatCreateTime;

    private AuthorInfoBean authorInfo;

    /**
     * userList and itemList are set independently. Nothing here keeps them in step with bizType,
     * so the value of bizType is what decides which one to read.
     */
    private List<VideoDetail.AuthorInfoBean> userList;

    private List<ItemListBean> itemList;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    public void setFormatCreateTime(String formatCreateTime) {
        this.formatCreateTime = formatCreateTime;
    }

    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfoBean authorInfo) {
        this.authorInfo = authorInfo;
    }

    public List<VideoDetail.AuthorInfoBean> getUserList() {
        return userList;
    }

    public void setUserList(List<VideoDetail.AuthorInfoBean> userList) {
        this.userList = userList;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One liked or published item: type 1 video, 2 masterpiece, 3 report; only the matching member
     * is filled.
     */
    public static class ItemListBean {

        /**
         * Like bizType, this defaults to 0 when never set, which matches none of 1, 2 or 3.
         */
        private int type;

        private VideoDetail video;

        private MasterpieceBean masterpiece;

        private ReportBean report;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public VideoDetail getVideo() {
            return video;
        }

        public void setVideo(VideoDetail video) {
            this.video = video;
        }

        public MasterpieceBean getMasterpiece() {
            return masterpiece;
        }

        public void setMasterpiece(MasterpieceBean masterpiece) {
            this.masterpiece = masterpiece;
        }

        public ReportBean getReport() {
            return report;
        }

        public void setReport(ReportBean report) {
            this.report = report;
        }
    }

    /**
     * Has the same fields as ReportBean but is a separate class, so one cannot stand in for the
     * other.
     */
    public static class MasterpieceBean {

        private String id;

        private String cover;

        private VideoDetail.AuthorInfoBean authorInfo;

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

        public VideoDetail.AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(VideoDetail.AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }
    }

    /**
     * Kept apart from MasterpieceBean even though the fields match. Its id is a string here too.
     */
    public static class ReportBean {

        private String id;

        private String cover;

        private VideoDetail.AuthorInfoBean authorInfo;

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

        public VideoDetail.AuthorInfoBean getAuthorInfo() {
            return authorInfo;
        }

        public void setAuthorInfo(VideoDetail.AuthorInfoBean authorInfo) {
            this.authorInfo = authorInfo;
        }
    }
}
