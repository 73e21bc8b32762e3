/*
 * Holds the reply that carries a topic's activity text as one HTML string in data.content, with
 * code and msg alongside.
 */
package com.brabenor.youjiang.module.topic.model;

/**
 * The HTML body of a topic's activity text (content).
 */
public class TopicHtml {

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
         * HTML markup as received; it has to be rendered, for example in a WebView or through
         * Html.fromHtml, rather than shown as plain text.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
