/*
 * Carries a goods price, title and cover path as three strings and parcels them in that order.
 * writeToParcel and the Parcel constructor must keep the same order (price, title, coverPath). The
 * Creator rebuilds instances from a Parcel unless a Robust patch supplies the result.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GoodsInfoOld implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String price;
    private String title;
    private String coverPath;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A supported Robust patch replaces the three string writes entirely.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 6019, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {

            return;

        }
        dest.writeString(this.price);
        dest.writeString(this.title);
        dest.writeString(this.coverPath);
    }

    public GoodsInfoOld() {
    }

    /**
     * Reads the three strings back in write order; a null that was written comes back as null.
     */
    public GoodsInfoOld(Parcel in) {
        this.price = in.readString();
        this.title = in.readString();
        this.coverPath = in.readString();
    }

    public static final Parcelable.Creator<GoodsInfoOld> CREATOR = new Parcelable.Creator<GoodsInfoOld>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        public GoodsInfoOld createFromParcel(Parcel source) {

            // When a patch supplies a result, it is returned instead of a freshly read object.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, this.changeQuickRedirect, false, 6020, new Class[]{Parcel.class}, GoodsInfoOld.class);
            if (proxy.isSupported) {
                return (GoodsInfoOld) proxy.result;
            }
            return new GoodsInfoOld(source);

        }

        public GoodsInfoOld[] newArray(int size) {

            // Returns an array of the given size whose elements start as null.
            return new GoodsInfoOld[size];

        }
    };
}
