/*
 * Holds the booking configuration in three nested Parcelable levels. ConfigBean wraps code, msg
 * and a DataBean; DataBean holds four RangeBean ranges, one CommissionRateBean, a rate and two
 * flags. Each level writes its own fields in writeToParcel and reads them back in the same order
 * in its Parcel constructor, which is reached through its CREATOR. There are no setters, so values
 * arrive only from a mapper that sets fields directly, such as Gson (whose SerializedName
 * annotation appears here), or from unparceling.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The booking configuration WPTSetBookingActivity loads and hands on to its second stage (as the "configBean"
 * extra): the allowed ranges of sale days, delivery days, stock and supply price, the agent commission rules, the
 * premium rate and whether the goods store is open (or may be opened).
 */
public class ConfigBean implements Parcelable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public ConfigBean() {
    }

    /**
     * Reads an int, a string and then a Parcelable, the exact order that writeToParcel uses. A
     * Parcel has no field names, so reordering only one side would shift every later value.
     */
    protected ConfigBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // Uses DataBean's class loader so that the nested object can be rebuilt; a null data
        // written by writeParcelable comes back as null here.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // Zero, because no field at any level is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a ConfigBean from a Parcel;
     * without it, unparceling throws.
     */
    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel in) {
            return new ConfigBean(in);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        /**
         * Each range is a RangeBean pair of ints; nothing here checks that min is at most max.
         */
        private RangeBean saleDay;
        private RangeBean deliveryDay;
        private RangeBean stockNum;
        private RangeBean supplyPrice;
        private CommissionRateBean commissionRate;
        /**
         * Kept as a double end to end, written with writeDouble and read with readDouble, so no
         * precision is lost crossing the Parcel.
         */
        private double premiumRate;
        private boolean goodsStoreIsOpen;
        private boolean goodsStoreSatisfyOpenCondition;

        public RangeBean getSaleDay() {
            return saleDay;
        }

        public RangeBean getDeliveryDay() {
            return deliveryDay;
        }

        public RangeBean getStockNum() {
            return stockNum;
        }

        public RangeBean getSupplyPrice() {
            return supplyPrice;
        }

        public CommissionRateBean getCommissionRate() {
            return commissionRate;
        }

        public double getPremiumRate() {
            return premiumRate;
        }

        public boolean isGoodsStoreIsOpen() {
            return goodsStoreIsOpen;
        }

        public boolean isGoodsStoreSatisfyOpenCondition() {
            return goodsStoreSatisfyOpenCondition;
        }

        public DataBean() {
        }

        /**
         * The four RangeBean reads in a row share one type, so swapping two of them would not
         * fail. It would silently exchange the ranges, for example giving saleDay the min and max
         * meant for deliveryDay.
         */
        protected DataBean(Parcel in) {
            saleDay = in.readParcelable(RangeBean.class.getClassLoader());
            deliveryDay = in.readParcelable(RangeBean.class.getClassLoader());
            stockNum = in.readParcelable(RangeBean.class.getClassLoader());
            supplyPrice = in.readParcelable(RangeBean.class.getClassLoader());
            commissionRate = in.readParcelable(CommissionRateBean.class.getClassLoader());
            premiumRate = in.readDouble();
            // Each boolean crosses the Parcel as a single byte: true is written as 1 and any
            // nonzero byte reads back as true. So goodsStoreIsOpen true becomes byte 1 and then
            // true again.
            goodsStoreIsOpen = in.readByte() != 0;
            goodsStoreSatisfyOpenCondition = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(saleDay, flags);
            dest.writeParcelable(deliveryDay, flags);
            dest.writeParcelable(stockNum, flags);
            dest.writeParcelable(supplyPrice, flags);
            dest.writeParcelable(commissionRate, flags);
            dest.writeDouble(premiumRate);
            dest.writeByte(goodsStoreIsOpen ? (byte) 1 : (byte) 0);
            dest.writeByte(goodsStoreSatisfyOpenCondition ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /** An allowed range: sale days, delivery days, stock, supply price. */
        public static class RangeBean implements Parcelable {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }

            public RangeBean() {
            }

            protected RangeBean(Parcel in) {
                min = in.readInt();
                max = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(min);
                dest.writeInt(max);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Each nested Parcelable needs its own CREATOR, which the enclosing readParcelable
             * finds through the class loader passed to it.
             */
            public static final Creator<RangeBean> CREATOR = new Creator<RangeBean>() {
                @Override
                public RangeBean createFromParcel(Parcel in) {
                    return new RangeBean(in);
                }

                @Override
                public RangeBean[] newArray(int size) {
                    return new RangeBean[size];
                }
            };
        }

        /**
         * Commission rules: fee is a float while min, max and the default are ints, and isMustSet
         * is stored as an int rather than a boolean.
         */
        public static class CommissionRateBean implements Parcelable {

            private float fee;
            private int min;
            private int max;
            private int isMustSet;
            /**
             * The JSON key is default, which is a Java keyword, so the field is named defaultX and
             * tied to the key by this annotation. Renaming the field keeps working, but dropping
             * the annotation would leave the field at 0.
             */
            @SerializedName("default")
            private int defaultX;
            private String mustSetTip;

            public float getFee() {
                return fee;
            }

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }

            public int getIsMustSet() {
                return isMustSet;
            }

            public int getDefaultX() {
                return defaultX;
            }

            public String getMustSetTip() {
                return mustSetTip;
            }

            public CommissionRateBean() {
            }

            /**
             * Reads a float, four ints and then the tip string, matching writeToParcel field for
             * field. The four ints look the same in the Parcel, so their order is the only thing
             * that tells min from max.
             */
            protected CommissionRateBean(Parcel in) {
                fee = in.readFloat();
                min = in.readInt();
                max = in.readInt();
                isMustSet = in.readInt();
                defaultX = in.readInt();
                mustSetTip = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(fee);
                dest.writeInt(min);
                dest.writeInt(max);
                dest.writeInt(isMustSet);
                dest.writeInt(defaultX);
                dest.writeString(mustSetTip);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CommissionRateBean> CREATOR = new Creator<CommissionRateBean>() {
                @Override
                public CommissionRateBean createFromParcel(Parcel in) {
                    return new CommissionRateBean(in);
                }

                @Override
                public CommissionRateBean[] newArray(int size) {
                    return new CommissionRateBean[size];
                }
            };
        }
    }
}
