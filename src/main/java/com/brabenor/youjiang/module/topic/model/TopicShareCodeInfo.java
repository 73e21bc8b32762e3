/*
 * Holds the reply to the share-poster request, whose only payload is the address of the QR-code
 * image in data.shareQRUrl.
 */
package com.brabenor.youjiang.module.topic.model;

/**
 * The QR-code poster of a topic share (RequestConfig.GET_SHARED_TOPIC_IMG).
 */
public class TopicShareCodeInfo {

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
         * Image address as text; data is null when the reply has no data object, so check data
         * before reading this.
         */
        private String shareQRUrl;

        public String getShareQRUrl() {
            return shareQRUrl;
        }

        public void setShareQRUrl(String shareQRUrl) {
            this.shareQRUrl = shareQRUrl;
        }
    }
}
