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

    public ConfigBean() {
    }

    protected ConfigBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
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
        return 0;
    }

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

        private SaleDayBean saleDay;
        private DeliveryDayBean deliveryDay;
        private StockNumBean stockNum;
        private SupplyPriceBean supplyPrice;
        private CommissionRateBean commissionRate;
        private double premiumRate;
        private boolean goodsStoreIsOpen;
        private boolean goodsStoreSatisfyOpenCondition;

        public SaleDayBean getSaleDay() {
            return saleDay;
        }

        public void setSaleDay(SaleDayBean saleDay) {
            this.saleDay = saleDay;
        }

        public DeliveryDayBean getDeliveryDay() {
            return deliveryDay;
        }

        public void setDeliveryDay(DeliveryDayBean deliveryDay) {
            this.deliveryDay = deliveryDay;
        }

        public StockNumBean getStockNum() {
            return stockNum;
        }

        public void setStockNum(StockNumBean stockNum) {
            this.stockNum = stockNum;
        }

        public SupplyPriceBean getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(SupplyPriceBean supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public CommissionRateBean getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(CommissionRateBean commissionRate) {
            this.commissionRate = commissionRate;
        }

        public double getPremiumRate() {
            return premiumRate;
        }

        public void setPremiumRate(double premiumRate) {
            this.premiumRate = premiumRate;
        }

        public boolean isGoodsStoreIsOpen() {
            return goodsStoreIsOpen;
        }

        public void setGoodsStoreIsOpen(boolean goodsStoreIsOpen) {
            this.goodsStoreIsOpen = goodsStoreIsOpen;
        }

        public boolean isGoodsStoreSatisfyOpenCondition() {
            return goodsStoreSatisfyOpenCondition;
        }

        public void setGoodsStoreSatisfyOpenCondition(boolean goodsStoreSatisfyOpenCondition) {
            this.goodsStoreSatisfyOpenCondition = goodsStoreSatisfyOpenCondition;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            saleDay = in.readParcelable(SaleDayBean.class.getClassLoader());
            deliveryDay = in.readParcelable(DeliveryDayBean.class.getClassLoader());
            stockNum = in.readParcelable(StockNumBean.class.getClassLoader());
            supplyPrice = in.readParcelable(SupplyPriceBean.class.getClassLoader());
            commissionRate = in.readParcelable(CommissionRateBean.class.getClassLoader());
            premiumRate = in.readDouble();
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

        public static class SaleDayBean implements Parcelable {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public SaleDayBean() {
            }

            protected SaleDayBean(Parcel in) {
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

            public static final Creator<SaleDayBean> CREATOR = new Creator<SaleDayBean>() {
                @Override
                public SaleDayBean createFromParcel(Parcel in) {
                    return new SaleDayBean(in);
                }

                @Override
                public SaleDayBean[] newArray(int size) {
                    return new SaleDayBean[size];
                }
            };
        }

        public static class DeliveryDayBean implements Parcelable {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public DeliveryDayBean() {
            }

            protected DeliveryDayBean(Parcel in) {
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

            public static final Creator<DeliveryDayBean> CREATOR = new Creator<DeliveryDayBean>() {
                @Override
                public DeliveryDayBean createFromParcel(Parcel in) {
                    return new DeliveryDayBean(in);
                }

                @Override
                public DeliveryDayBean[] newArray(int size) {
                    return new DeliveryDayBean[size];
                }
            };
        }

        public static class StockNumBean implements Parcelable {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public StockNumBean() {
            }

            protected StockNumBean(Parcel in) {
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

            public static final Creator<StockNumBean> CREATOR = new Creator<StockNumBean>() {
                @Override
                public StockNumBean createFromParcel(Parcel in) {
                    return new StockNumBean(in);
                }

                @Override
                public StockNumBean[] newArray(int size) {
                    return new StockNumBean[size];
                }
            };
        }

        public static class SupplyPriceBean implements Parcelable {

            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public SupplyPriceBean() {
            }

            protected SupplyPriceBean(Parcel in) {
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

            public static final Creator<SupplyPriceBean> CREATOR = new Creator<SupplyPriceBean>() {
                @Override
                public SupplyPriceBean createFromParcel(Parcel in) {
                    return new SupplyPriceBean(in);
                }

                @Override
                public SupplyPriceBean[] newArray(int size) {
                    return new SupplyPriceBean[size];
                }
            };
        }

        public static class CommissionRateBean implements Parcelable {

            private float fee;
            private int min;
            private int max;
            private int isMustSet;
            @SerializedName("default")
            private int defaultX;
            private String mustSetTip;

            public float getFee() {
                return fee;
            }

            public void setFee(float fee) {
                this.fee = fee;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getIsMustSet() {
                return isMustSet;
            }

            public void setIsMustSet(int isMustSet) {
                this.isMustSet = isMustSet;
            }

            public int getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(int defaultX) {
                this.defaultX = defaultX;
            }

            public String getMustSetTip() {
                return mustSetTip;
            }

            public void setMustSetTip(String mustSetTip) {
                this.mustSetTip = mustSetTip;
            }

            public CommissionRateBean() {
            }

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
