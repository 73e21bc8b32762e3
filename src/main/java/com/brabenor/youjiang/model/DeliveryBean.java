/*
 * Wraps a list of couriers so that it can cross screens inside an Intent. writeToParcel writes the
 * list as typed entries and the Parcel constructor rebuilds it through CommonDeliveryBean.CREATOR,
 * while each entry parcels its com and name strings in a fixed order.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's chosen common couriers, passed between the courier picker and the courier manager as a
 * Parcelable extra ("selectList" / "oldSelectList").
 */
public class DeliveryBean implements Parcelable {

    /**
     * The getter returns this stored list itself, so callers that edit it change the bean.
     */
    private List<CommonDeliveryBean> commonDelivery;

    public DeliveryBean() {
    }

    protected DeliveryBean(Parcel in) {
        // Pairs with writeTypedList: a null list is written as a length of -1 and comes back null,
        // while an empty list comes back as an empty ArrayList.
        commonDelivery = in.createTypedArrayList(CommonDeliveryBean.CREATOR);
    }

    public List<CommonDeliveryBean> getCommonDelivery() {
        return commonDelivery;
    }

    public void setCommonDelivery(List<CommonDeliveryBean> commonDelivery) {
        this.commonDelivery = commonDelivery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(commonDelivery);
    }

    public static final Creator<DeliveryBean> CREATOR = new Creator<DeliveryBean>() {
        @Override
        public DeliveryBean createFromParcel(Parcel source) {
            return new DeliveryBean(source);
        }

        @Override
        public DeliveryBean[] newArray(int size) {
            return new DeliveryBean[size];
        }
    };

    /**
     * One courier: com is the courier company code, name its display name.
     */
    public static class CommonDeliveryBean implements Parcelable {

        private String com;

        private String name;

        public CommonDeliveryBean() {
        }

        protected CommonDeliveryBean(Parcel in) {
            // Reads com and then name, the same order writeToParcel writes them. Both are strings,
            // so swapping either side would silently exchange the two values.
            com = in.readString();
            name = in.readString();
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(com);
            dest.writeString(name);
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each entry.
         */
        public static final Creator<CommonDeliveryBean> CREATOR = new Creator<CommonDeliveryBean>() {
            @Override
            public CommonDeliveryBean createFromParcel(Parcel source) {
                return new CommonDeliveryBean(source);
            }

            @Override
            public CommonDeliveryBean[] newArray(int size) {
                return new CommonDeliveryBean[size];
            }
        };
    }
}
