/*
 * Models one notice with two type codes and three optional payloads. notifyType decides which of
 * videoInfo, masterpieceInfo and reportInfo to read, and bizType gives the kind of action. content
 * and formatTime are plain text. Every accessor stores and returns its field as given, and nothing
 * here checks that the filled payload matches notifyType.
 */
package com.brabenor.youjiang.model;

/**
 * One interaction notice (comment, like or reply on my content). notifyType says what it is about:
 * 1 a video/dynamic (videoInfo), 2 a masterpiece (masterpieceInfo), 3 a report (reportInfo).
 * bizType: 1 comment, 2 like, 3 reply. id is the paging cursor (lastId) of the next page.
 */
public class NewsBean {

    /**
     * Kept as a string and passed back unchanged as lastId; nothing here compares or orders it.
     */
    private String id;

    /**
     * Defaults to 0 when never set. That matches none of 1, 2 or 3, so no payload is selected.
     */
    private int notifyType;

    /**
     * Also 0 when never set, which is outside the 1 to 3 range.
     */
    private int bizType;

    /**
     * A separate string from id; nothing here derives one from the other.
     */
    private String dataId;

    private String content;

    private String formatTime;

    private AuthorInfoBean authorInfo;

    /**
     * Reuses the full VideoDetail type, while the other two payloads use the small nested beans
     * declared below.
     */
    private VideoDetail videoInfo;

    private MasterpieceInfoBean masterpieceInfo;

    private ReportInfoBean reportInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfoBean authorInfo) {
        this.authorInfo = authorInfo;
    }

    public VideoDetail getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoDetail videoInfo) {
        this.videoInfo = videoInfo;
    }

    public MasterpieceInfoBean getMasterpieceInfo() {
        return masterpieceInfo;
    }

    public void setMasterpieceInfo(MasterpieceInfoBean masterpieceInfo) {
        this.masterpieceInfo = masterpieceInfo;
    }

    public ReportInfoBean getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(ReportInfoBean reportInfo) {
        this.reportInfo = reportInfo;
    }

    /**
     * Unlike MasterpieceInfoBean, this also carries a title.
     */
    public static class ReportInfoBean {

        private String id;

        private String cover;

        private String title;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A masterpiece shown with it: id and cover.
     */
    public static class MasterpieceInfoBean {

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
