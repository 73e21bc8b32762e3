/*
 * Models a paged list of goods and lets each good be passed between Android components. The outer
 * class is a plain envelope, while DataBean carries the per-good values and implements Parcelable.
 * writeToParcel writes the nine fields in a fixed order, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the bought booking goods a shared video may be linked to (RequestConfig.GET_RELATED_GOODS).
 * Each good carries its id (gid), the paging cursor (lastId), cover, video, text, status
 * (1 and 2 are shown with a mark), price, rebate and stock; the chosen ones travel between the
 * share screens as a Parcelable list.
 */
public class ShareRelatedGoodsBean {

    private int code;

    private String msg;

    /**
     * data is null until set, so a reader must check for null as well as an empty list.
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

    public static class DataBean implements Parcelable {

        private int gid;

        private String lastId;

        private String coverPath;

        private String videoPath;

        private String content;

        private int goodsStatus;

        private String price;

        private String rebate;

        private int stockNum;

        /**
         * This constructor is needed because declaring the Parcel constructor removes the implicit
         * default one; it lets a DataBean be built empty and filled through setters.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: an int, four strings,
         * an int, two strings, then an int. Reordering, adding or removing a field on one side
         * only shifts every later read, giving wrong values or a failure. The constructor is
         * protected, so rebuilding goes through CREATOR.
         */
        protected DataBean(Parcel in) {
            gid = in.readInt();
            lastId = in.readString();
            coverPath = in.readString();
            videoPath = in.readString();
            content = in.readString();
            goodsStatus = in.readInt();
            price = in.readString();
            rebate = in.readString();
            stockNum = in.readInt();
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getLastId() {
            return lastId;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must mirror the Parcel constructor exactly. writeString and
            // readString carry null, so null strings survive the round trip. flags is not used.
            dest.writeInt(gid);
            dest.writeString(lastId);
            dest.writeString(coverPath);
            dest.writeString(videoPath);
            dest.writeString(content);
            dest.writeInt(goodsStatus);
            dest.writeString(price);
            dest.writeString(rebate);
            dest.writeInt(stockNum);
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild DataBean objects
         * from a Parcel, including arrays through newArray.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the given size for the unparceler to fill.
                return new DataBean[size];
            }
        };
    }
}
