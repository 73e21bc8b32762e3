/*
 * Carries the answer listing the seller's entries: a status code and message beside a list of
 * DataBean items. Each DataBean can go through an Android Parcel: writeToParcel writes
 * goodsStoreId, title and coverPath as three strings, and CREATOR rebuilds the object through the
 * protected constructor, which reads them back in the same order. The remaining members are plain
 * getters and setters with no logic.
 */
package com.brabenor.youjiang.module.goods.model;

import java.util.List;

/**
 * The seller's goods-store entries (RequestConfig.GET_GOODS_STORE_LIST): id, title and cover of each.
 */
public class GoodsStore {

    private int code;

    private String msg;

    /**
     * May be null when not set, so callers check it before iterating.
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

    /** Parcelable: WPTSetBookingActivity hands the chosen entry on to its second stage as an extra. */
    public static class DataBean implements android.os.Parcelable {

        /**
         * An empty constructor is kept beside the Parcel one so a bean can still be made with no
         * arguments and then filled through the setters.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes; a field added to one method must go to
         * the same place in the other, or every later value lands in the wrong field.
         */
        protected DataBean(android.os.Parcel in) {
            goodsStoreId = in.readString();
            title = in.readString();
            coverPath = in.readString();
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(goodsStoreId);
            dest.writeString(title);
            dest.writeString(coverPath);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written and no file descriptors travel in the
            // Parcel.
            return 0;
        }

        /**
         * Android finds this public static field by its name CREATOR when unparceling, so it must
         * keep that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(android.os.Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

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
