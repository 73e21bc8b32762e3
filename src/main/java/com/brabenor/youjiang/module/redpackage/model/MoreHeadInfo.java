/*
 * Holds one further page of red-packet senders, with the same code/msg/data shape as the other
 * replies here. The avatar rows reuse OpenRedPackInfo.DataBean.ItemBean, so rows from this page
 * and the first page from OpenRedPackInfo can go into one list without conversion.
 */
package com.brabenor.youjiang.module.redpackage.model;

import java.util.List;

/**
 * A further page of red-packet senders (RequestConfig.GET_LIST_REWARD): the avatars, the page to ask
 * for next and whether this was the last page.
 */
public class MoreHeadInfo {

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
         * Cursor for the next request, kept as the text received and sent back unchanged.
         */
        private String page;

        private boolean isEnd;

        private List<OpenRedPackInfo.DataBean.ItemBean> item;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * Named isIsEnd, unlike the isEnd() of OpenRedPackInfo and RedPackInfo, so callers must
         * use this name; true means no further page should be requested.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public List<OpenRedPackInfo.DataBean.ItemBean> getItem() {
            return item;
        }

        public void setItem(List<OpenRedPackInfo.DataBean.ItemBean> item) {
            this.item = item;
        }
    }
}
