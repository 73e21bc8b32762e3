/*
 * Holds the reply that carries a topic's share material. code and msg describe the reply, and data
 * holds four text fields that a share action can use as they are.
 */
package com.brabenor.youjiang.module.topic.model;

/**
 * Share material of a topic: title, description, image and link.
 */
public class TopicShareInfo {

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

        /**
         * Share title as received.
         */
        private String title;

        /**
         * Short description shown with the title.
         */
        private String desc;

        /**
         * Address of the picture shown with the share.
         */
        private String imgUrl;

        /**
         * Address the share opens.
         */
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
