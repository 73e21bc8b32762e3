/*
 * Carries a booked order that still waits for payment, and lets it travel between Android
 * components through Parcelable. The outer object holds the response code, message and a DataBean,
 * and DataBean holds the trade values plus a nested ShopInfoBean and AddressBean, which are
 * Parcelable too. Writing walks down the tree: each writeToParcel writes its own fields, then
 * hands nested objects to writeParcelable. Each Parcel constructor, reached through its CREATOR,
 * reads the same fields back in the same order. The read order in every constructor must match the
 * write order in its writeToParcel exactly, or every value after the first mismatch is read from
 * the wrong slot.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A booked order waiting for payment (RequestConfig.GENERAL_ORDER_BUY): trade number, goods
 * cover and text, unit price and count, deposit, total, delivery deadline, the shop and the
 * delivery address. Passed to the confirm-order screen as the "orderBean" extra.
 */
public class OrderBuyBean implements Parcelable {

    private int code;

    private String msg;

    private DataBean data;

    /**
     * Empty constructor for building the object field by field through the setters.
     */
    public OrderBuyBean() {
    }

    /**
     * Rebuilds the object from a Parcel, reading code, msg and data in the order writeToParcel
     * wrote them.
     */
    protected OrderBuyBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // The class loader of DataBean is passed so the nested type can be resolved while reading.
        // A data value written as null comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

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
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // flags are passed down so the nested object is written with the same flags as its parent.
        dest.writeParcelable(data, flags);
    }

    /**
     * Android uses this static CREATOR to rebuild the object from a Parcel; readParcelable cannot
     * rebuild an OrderBuyBean without it.
     */
    public static final Creator<OrderBuyBean> CREATOR = new Creator<OrderBuyBean>() {
        @Override
        public OrderBuyBean createFromParcel(Parcel in) {
            return new OrderBuyBean(in);
        }

        @Override
        public OrderBuyBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcel code that reads
            // typed arrays.
            return new OrderBuyBean[size];
        }
    };

    /**
     * Trade data. Its fields are written and read in declaration order, tradeNo first and address
     * last.
     */
    public static class DataBean implements Parcelable {

        private String tradeNo;

        private String coverPath;

        private String content;

        private int saleNum;

        /**
         * Sale price, deposit and total are kept as display strings, so no product of price and
         * count is formed or checked here.
         */
        private String salePrice;

        private String bondFee;

        private String totalFee;

        /**
         * A long, written with writeLong and read back with readLong. Swapping either for an int
         * call would shift every later value.
         */
        private long deliveryExpireTime;

        /**
         * shopInfo and address are nested Parcelables. Either may be null; writeParcelable records
         * the null and readParcelable returns it.
         */
        private ShopInfoBean shopInfo;

        private AddressBean address;

        public DataBean() {
        }

        /**
         * Example of the order rule: saleNum is the fourth value, read with readInt right after
         * three readString calls, just as writeToParcel writes three strings and then writeInt.
         * Adding a field to only one of the two methods would make saleNum read data meant for
         * another field.
         */
        protected DataBean(Parcel in) {
            tradeNo = in.readString();
            coverPath = in.readString();
            content = in.readString();
            saleNum = in.readInt();
            salePrice = in.readString();
            bondFee = in.readString();
            totalFee = in.readString();
            deliveryExpireTime = in.readLong();
            // Nested objects are read last, shopInfo before address, matching the write order.
            shopInfo = in.readParcelable(ShopInfoBean.class.getClassLoader());
            address = in.readParcelable(AddressBean.class.getClassLoader());
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getBondFee() {
            return bondFee;
        }

        public void setBondFee(String bondFee) {
            this.bondFee = bondFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public long getDeliveryExpireTime() {
            return deliveryExpireTime;
        }

        public void setDeliveryExpireTime(long deliveryExpireTime) {
            this.deliveryExpireTime = deliveryExpireTime;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tradeNo);
            dest.writeString(coverPath);
            dest.writeString(content);
            dest.writeInt(saleNum);
            dest.writeString(salePrice);
            dest.writeString(bondFee);
            dest.writeString(totalFee);
            // Must stay after totalFee and before shopInfo to match the constructor.
            dest.writeLong(deliveryExpireTime);
            dest.writeParcelable(shopInfo, flags);
            dest.writeParcelable(address, flags);
        }

        /**
         * CREATOR of the nested class, found on DataBean when the outer constructor calls
         * readParcelable.
         */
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

        /**
         * Shop part of the order; only its name is carried.
         */
        public static class ShopInfoBean implements Parcelable {

            private String name;

            public ShopInfoBean() {
            }

            /**
             * Reads the single name string written by writeToParcel.
             */
            protected ShopInfoBean(Parcel in) {
                name = in.readString();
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
                dest.writeString(name);
            }

            public static final Creator<ShopInfoBean> CREATOR = new Creator<ShopInfoBean>() {
                @Override
                public ShopInfoBean createFromParcel(Parcel in) {
                    return new ShopInfoBean(in);
                }

                @Override
                public ShopInfoBean[] newArray(int size) {
                    return new ShopInfoBean[size];
                }
            };
        }

        /**
         * Receiver address split into name, phone, province, city, area and detail, all strings.
         */
        public static class AddressBean implements Parcelable {

            private String username;

            private String phone;

            private String province;

            private String city;

            private String area;

            private String detail;

            public AddressBean() {
            }

            /**
             * Reads six strings in the same order they are written: username, phone, province,
             * city, area, detail.
             */
            protected AddressBean(Parcel in) {
                username = in.readString();
                phone = in.readString();
                province = in.readString();
                city = in.readString();
                area = in.readString();
                detail = in.readString();
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(username);
                dest.writeString(phone);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(area);
                dest.writeString(detail);
            }

            /**
             * CREATOR of AddressBean, used when DataBean reads its address.
             */
            public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
                @Override
                public AddressBean createFromParcel(Parcel in) {
                    return new AddressBean(in);
                }

                @Override
                public AddressBean[] newArray(int size) {
                    return new AddressBean[size];
                }
            };
        }
    }
}
