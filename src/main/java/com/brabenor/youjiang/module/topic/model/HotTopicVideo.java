package com.brabenor.youjiang.module.topic.model;

import com.brabenor.youjiang.model.VideoDetail;

import java.util.List;

/**
 * A page of a topic's videos (hot or new tab): the videos, the paging cursor for the next request
 * and whether this was the last page.
 */
public class HotTopicVideo {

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

        private String page;

        private boolean isEnd;

        private List<VideoDetail> list;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public List<VideoDetail> getList() {
            return list;
        }

        public void setList(List<VideoDetail> list) {
            this.list = list;
        }
    }
}
