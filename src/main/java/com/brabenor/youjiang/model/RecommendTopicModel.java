/*
 * Wraps the list of recommended topics: a code, a message and a list of DataBean entries, each
 * with a topic uri and a cover image path.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * The recommended (hot) topics: each with its cover image and the uri the topic screen opens.
 */
public class RecommendTopicModel {

    private int code;

    private String msg;

    /**
     * A list rather than a single DataBean as in the other answer models. It is null when unset
     * and is not sorted here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Uri held as text; it is not checked or parsed here.
         */
        private String topicUri;

        private String coverPath;

        public String getTopicUri() {
            return topicUri;
        }

        public void setTopicUri(String topicUri) {
            this.topicUri = topicUri;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }
    }
}
