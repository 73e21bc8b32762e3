/*
 * Holds a goods-detail response (a status code, a message and a nested DataBean payload) and lets
 * both levels travel between Android components as Parcelables. The outer writeToParcel writes
 * code, msg and then the DataBean through writeParcelable, and the Parcel constructor reads them
 * back in that same order. DataBean flattens its own fields into a fixed sequence of ints,
 * strings, bytes and a string list, and its Parcel constructor mirrors that sequence one for one.
 * Each writeToParcel and createFromParcel first asks Robust's PatchProxy whether a loaded patch
 * takes over the call, and returns early if one does.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class GoodsDetailsBean implements Parcelable {
    /**
     * Robust patch hook for this class; while it is null no patch applies, so the PatchProxy
     * checks below fall through to the normal code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Response code; it is the first value written to and read from the parcel.
     */
    private int code;
    private String msg;
    /**
     * Nested payload; may be null, in which case writeParcelable writes a null marker and the
     * Parcel constructor gets null back.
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // If a loaded Robust patch supports this method, the patch does the writing and the field
        // writes below are skipped.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 6015, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {

            return;

        }
        // The order code, msg, data must match the Parcel constructor exactly; swapping two writes
        // would shift every later read.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // flags are passed on so the nested DataBean is written in the same context as its parent.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Leaves every field at its default (0 or null) for callers that fill the bean through
     * setters.
     */
    public GoodsDetailsBean() {
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel; reads must follow the write order
     * code, msg, data.
     */
    public GoodsDetailsBean(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // DataBean's class loader is passed so its CREATOR can be found when the nested object is
        // unmarshalled.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Creator Android uses to rebuild GoodsDetailsBean objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<GoodsDetailsBean> CREATOR = new Parcelable.Creator<GoodsDetailsBean>() {

        // Separate patch hook for this anonymous Creator, checked with the Creator itself as the
        // target.
        public static ChangeQuickRedirect changeQuickRedirect;

        public GoodsDetailsBean createFromParcel(Parcel source) {

            // A patch may supply the whole result object; only when none does is a new bean read
            // from source.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, this.changeQuickRedirect, false, 6016, new Class[]{Parcel.class}, GoodsDetailsBean.class);
            if (proxy.isSupported) {
                return (GoodsDetailsBean) proxy.result;
            }
            return new GoodsDetailsBean(source);

        }

        public GoodsDetailsBean[] newArray(int size) {

            // Returns an array of the given size whose elements all start as null.
            return new GoodsDetailsBean[size];

        }
    };

    /**
     * Goods payload for one item: ids, price, stock, sale window, flags and text. Its parcel form
     * does not follow the field declaration order (time, for example, sits between saleExpireTime
     * and deliveryDay), so the write list and read list are the reference, not the field list.
     */
    public static class DataBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getTotalNumNew() {
            return totalNumNew;
        }

        public void setTotalNumNew(int totalNumNew) {
            this.totalNumNew = totalNumNew;
        }

        /**
         * gid : 宝贝 ID
         * uid : 用户 ID
         * vid : 视频Id
         * price : 价格（单位元）
         * totalNum : 总库存
         * saleDay : 可售卖时间
         * saleExpireTime : 可售卖截止时间
         * deliveryDay : 最长发货时间（天)
         * totalNumNew : 新的库存
         * isOnSale 宝贝上架状态
         * isTimeEnd ：是否结束售卖时长 ， true 是 false 否
         * isSellOut : 是否售空 true 是 false 否
         * canAddStock : 是否可增加库存 0 否 1 是
         * canSetRemind 是否可以设置提醒 0 否 1是
         * isSetRemind : 是否已经设置提醒  true 是 false 否
         * 拍手圈佣金比例（采纳率 ） 单位 %
         * createTime : 创建时间
         * totalNum : 总库存
         * saleNum : 已拍出数量
         * title : 标题
         * coverPath : 视频封面
         * desc : 描述
         */

        private int gid;
        private int uid;
        private int vid;
        /**
         * Price stays a String, so no number parsing or rounding happens in this bean; it is
         * parcelled with writeString.
         */
        private String price;
        private int totalNum;
        private int totalNumNew;
        private int saleDay;
        private int saleExpireTime;
        private int deliveryDay;
        /**
         * Kept as an int rather than a boolean like isTimeEnd, so any int value survives a parcel
         * round trip unchanged.
         */
        private int isOnSale;
        private boolean isTimeEnd;
        private boolean isSellOut;
        private int canAddStock;
        private int canSetRemind;
        private boolean isSetRemind;
        private int createTime;
        private int saleNum;
        /**
         * time is not in the field notes above; in the parcel it comes after saleExpireTime and
         * before deliveryDay.
         */
        private int time;
        private String title;
        private String coverPath;
        private String desc;
        /**
         * Image list; if it is null, writeStringList writes a null marker, and the Parcel
         * constructor always creates a new list, so a round trip turns null into an empty list.
         */
        private ArrayList<String> images;
        /**
         * The explicit 0 is what a fresh bean reports before any setter or parcel read changes it.
         */
        private int existGoodsStore = 0;
        private String rebate;
        private boolean isAgenter;
        /**
         * commissionRate and defaultCommissionRate are whole ints, so a fractional rate cannot be
         * held here.
         */
        private int commissionRate;
        private int defaultCommissionRate;
        private int isAuth;
        private String reUpSaleTip;


        /**
         * Empty constructor for building the payload through setters; existGoodsStore still starts
         * at 0.
         */
        public DataBean() {
        }

        public int getDefaultCommissionRate() {
            return defaultCommissionRate;
        }

        public void setDefaultCommissionRate(int defaultCommissionRate) {
            this.defaultCommissionRate = defaultCommissionRate;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public String getReUpSaleTip() {
            return reUpSaleTip;
        }

        public void setReUpSaleTip(String reUpSaleTip) {
            this.reUpSaleTip = reUpSaleTip;
        }

        public boolean isAgenter() {
            return isAgenter;
        }

        public void setAgenter(boolean agenter) {
            isAgenter = agenter;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public int getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(int commissionRate) {
            this.commissionRate = commissionRate;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getSaleDay() {
            return saleDay;
        }

        public void setSaleDay(int saleDay) {
            this.saleDay = saleDay;
        }

        public int getSaleExpireTime() {
            return saleExpireTime;
        }

        public void setSaleExpireTime(int saleExpireTime) {
            this.saleExpireTime = saleExpireTime;
        }

        public int getDeliveryDay() {
            return deliveryDay;
        }

        public void setDeliveryDay(int deliveryDay) {
            this.deliveryDay = deliveryDay;
        }

        public int getIsOnSale() {
            return isOnSale;
        }

        public void setIsOnSale(int isOnSale) {
            this.isOnSale = isOnSale;
        }

        public boolean isIsTimeEnd() {
            return isTimeEnd;
        }

        public void setIsTimeEnd(boolean isTimeEnd) {
            this.isTimeEnd = isTimeEnd;
        }

        public boolean isIsSellOut() {
            return isSellOut;
        }

        public int getCanSetRemind() {
            return canSetRemind;
        }

        public void setCanSetRemind(int canSetRemind) {
            this.canSetRemind = canSetRemind;
        }

        public int getCanAddStock() {
            return canAddStock;
        }

        public void setCanAddStock(int canAddStock) {
            this.canAddStock = canAddStock;
        }

        public void setIsSellOut(boolean isSellOut) {
            this.isSellOut = isSellOut;
        }

        public boolean isIsSetRemind() {
            return isSetRemind;
        }

        public void setIsSetRemind(boolean isSetRemind) {
            this.isSetRemind = isSetRemind;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public int getExistGoodsStore() {
            return existGoodsStore;
        }

        public void setExistGoodsStore(int existGoodsStore) {
            this.existGoodsStore = existGoodsStore;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // A supported Robust patch replaces all the writes below.
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 6017, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {

                return;

            }
            // Write order is a fixed contract with DataBean(Parcel): each value must be read back
            // with the same type at the same position, or every later field is misread.
            dest.writeInt(this.gid);
            dest.writeInt(this.uid);
            dest.writeInt(this.vid);
            dest.writeString(this.price);
            dest.writeInt(this.totalNum);
            dest.writeInt(this.totalNumNew);
            dest.writeInt(this.saleDay);
            dest.writeInt(this.saleExpireTime);
            dest.writeInt(this.time);
            dest.writeInt(this.deliveryDay);
            dest.writeInt(this.isOnSale);
            // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.isTimeEnd ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSellOut ? (byte) 1 : (byte) 0);
            dest.writeInt(this.canAddStock);
            dest.writeInt(this.canSetRemind);
            dest.writeByte(this.isSetRemind ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAgenter ? (byte) 1 : (byte) 0);
            dest.writeString(this.rebate);
            dest.writeInt(this.createTime);
            dest.writeInt(this.saleNum);
            dest.writeInt(this.commissionRate);
            dest.writeInt(this.defaultCommissionRate);
            dest.writeInt(this.isAuth);
            dest.writeString(this.reUpSaleTip);
            dest.writeString(this.title);
            dest.writeString(this.coverPath);
            dest.writeString(this.desc);
            // Writes the element count and then each string; a null list is written as a count of
            // -1.
            dest.writeStringList(this.images);
            // existGoodsStore is last, so it is read only after the whole string list has been
            // consumed.
            dest.writeInt(this.existGoodsStore);
        }

        /**
         * Mirror of writeToParcel; each read pairs with the write at the same position. Example:
         * after saleExpireTime the next readInt yields time, not deliveryDay.
         */
        public DataBean(Parcel in) {
            this.gid = in.readInt();
            this.uid = in.readInt();
            this.vid = in.readInt();
            this.price = in.readString();
            this.totalNum = in.readInt();
            this.totalNumNew = in.readInt();
            this.saleDay = in.readInt();
            this.saleExpireTime = in.readInt();
            this.time = in.readInt();
            this.deliveryDay = in.readInt();
            this.isOnSale = in.readInt();
            // Any nonzero byte decodes as true, so 1 gives true and 0 gives false.
            this.isTimeEnd = in.readByte() != 0;
            this.isSellOut = in.readByte() != 0;
            this.canAddStock = in.readInt();
            this.canSetRemind = in.readInt();
            this.isSetRemind = in.readByte() != 0;
            this.isAgenter = in.readByte() != 0;
            this.rebate = in.readString();
            this.createTime = in.readInt();
            this.saleNum = in.readInt();
            this.commissionRate = in.readInt();
            this.defaultCommissionRate = in.readInt();
            this.isAuth = in.readInt();

            this.reUpSaleTip = in.readString();
            this.title = in.readString();
            this.coverPath = in.readString();
            this.desc = in.readString();
            // readStringList fills the new list up to the written count; with a written count of
            // -1 nothing is added and the list stays empty.
            this.images = new ArrayList<>();
            in.readStringList(this.images);
            this.existGoodsStore = in.readInt();
        }

        /**
         * Creator that readParcelable in GoodsDetailsBean(Parcel) uses to rebuild the nested
         * payload.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public DataBean createFromParcel(Parcel source) {

                // A loaded patch may return the DataBean itself; otherwise the Parcel constructor
                // reads it from source.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, this.changeQuickRedirect, false, 6018, new Class[]{Parcel.class}, DataBean.class);
                if (proxy.isSupported) {
                    return (DataBean) proxy.result;
                }
                return new DataBean(source);

            }

            public DataBean[] newArray(int size) {

                // Returns an array of the given size whose elements all start as null.
                return new DataBean[size];

            }
        };
    }
}
