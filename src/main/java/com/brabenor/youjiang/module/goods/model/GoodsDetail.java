/*
 * Holds one parsed server answer: a status code and message beside a single DataBean with the
 * entry's title, text and two picture lists. The class only stores and returns values; nothing
 * here checks the two lists against each other, so code that pairs them by index relies on both
 * having the same length.
 */
package com.brabenor.youjiang.module.goods.model;

import java.util.List;

/**
 * Answer of one goods-store entry (RequestConfig.GET_GOODS_STORE): imageList holds the full picture addresses,
 * imageListRelative the stored names, index by index.
 */
public class GoodsDetail {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so readers of getData must allow for a null entry.
     */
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

        private String title;
        private String content;
        /**
         * Either list may be null; the getters return the stored list object itself, so changes
         * made through them change this bean.
         */
        private List<String> imageList;
        private List<String> imageListRelative;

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

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getImageListRelative() {
            return imageListRelative;
        }

        public void setImageListRelative(List<String> imageListRelative) {
            this.imageListRelative = imageListRelative;
        }
    }
}
