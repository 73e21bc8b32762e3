package com.brabenor.youjiang.module.goods.model;

import java.util.List;

/**
 * The seller's goods-store entries (RequestConfig.GET_GOODS_STORE_LIST): id, title and cover of each.
 */
public class GoodsStore {

    private int code;

    private String msg;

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

        private String goodsStoreId;

        private String title;

        private String coverPath;

        public String getGoodsStoreId() {
            return goodsStoreId;
        }

        public void setGoodsStoreId(String goodsStoreId) {
            this.goodsStoreId = goodsStoreId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }
    }
}
