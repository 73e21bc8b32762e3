/*
 * Holds the details of one topic: its name, picture, description, originator, counts, linked
 * content, formatted start and end times, and four flags. Every field is a plain value with a
 * getter and a setter. The counts and times are kept as the text received, so the bean does no
 * number or date parsing. The flags stay ints rather than booleans, so tests compare them against
 * 1.
 */
package com.brabenor.youjiang.module.topic.model;

/**
 * Answer of RequestConfig.GET_TOPIC_DETAIL. The DataBean also travels to TopicDetailActivity as
 * JSON text. Flags are 0/1 ints: isEnd (activity over), isFollow, isLongTime (no time limit),
 * isShowBillboard (show the ranking tab).
 */
public class TopicDetail {

    private int code;

    private String msg;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String topicName;

        private String imagePath;

        private String description;

        /**
         * Name of the user who started the topic; userUri identifies the same user.
         */
        private String originator;

        private String userUri;

        /**
         * Participant count as text, shown as received.
         */
        private String participateNumber;

        /**
         * View count as text, like participateNumber.
         */
        private String viewNumber;

        /**
         * Id of the linked content item; contentTitle is the title shown for it.
         */
        private String contentId;

        private String contentTitle;

        /**
         * Start time already formatted as text, so it is shown directly and cannot be compared as
         * a time; endTimeFormat is the same.
         */
        private String startTimeFormat;

        private String endTimeFormat;

        /**
         * Read this as value == 1, as with the other flags, so that the 0 of an absent field means
         * the topic has a time limit.
         */
        private int isLongTime;

        /**
         * 1 when the activity is over; this is a different thing from the boolean isEnd paging
         * flags of the list replies, which mean the last page.
         */
        private int isEnd;

        /**
         * 1 when the current user follows the topic; the stored value changes only through
         * setIsFollow.
         */
        private int isFollow;

        /**
         * 1 shows the ranking tab; any other value hides it.
         */
        private int isShowBillboard;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOriginator() {
            return originator;
        }

        public void setOriginator(String originator) {
            this.originator = originator;
        }

        public String getUserUri() {
            return userUri;
        }

        public void setUserUri(String userUri) {
            this.userUri = userUri;
        }

        public String getParticipateNumber() {
            return participateNumber;
        }

        public void setParticipateNumber(String participateNumber) {
            this.participateNumber = participateNumber;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(String viewNumber) {
            this.viewNumber = viewNumber;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getStartTimeFormat() {
            return startTimeFormat;
        }

        public void setStartTimeFormat(String startTimeFormat) {
            this.startTimeFormat = startTimeFormat;
        }

        public String getEndTimeFormat() {
            return endTimeFormat;
        }

        public void setEndTimeFormat(String endTimeFormat) {
            this.endTimeFormat = endTimeFormat;
        }

        public int getIsLongTime() {
            return isLongTime;
        }

        public void setIsLongTime(int isLongTime) {
            this.isLongTime = isLongTime;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsShowBillboard() {
            return isShowBillboard;
        }

        public void setIsShowBillboard(int isShowBillboard) {
            this.isShowBillboard = isShowBillboard;
        }
    }
}
