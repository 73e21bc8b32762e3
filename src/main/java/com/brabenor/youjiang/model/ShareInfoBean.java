package com.brabenor.youjiang.model;

/**
 * Share material of a page: title, content (description), icon and url. Read in two ways: the
 * share-preview calls parse their "data" object straight into this class (public fields), while
 * RequestConfig.GET_SHARED_INFO parses the whole envelope {code, msg, data} and reads getData().
 */
public class ShareInfoBean {

    private int code;

    private String msg;

    private DataBean data;

    public String title;

    public String content;

    public String icon;

    public String url;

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

        private String title;

        private String content;

        private String icon;

        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
