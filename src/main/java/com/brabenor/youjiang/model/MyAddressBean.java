/*
 * Holds the address list response: code and msg, then a list of DataBean addresses. Only DataBean
 * implements Serializable, and all its fields are int, String or boolean. So a single address can
 * go through Java serialization on its own, while the envelope class cannot.
 */
package com.brabenor.youjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * My delivery addresses (RequestConfig.GENERAL_MY_ADDRESS_LIST_URL). An address is passed to the
 * edit screen as a Serializable extra.
 */
public class MyAddressBean {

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

    /**
     * The Serializable extra depends on every field here being of a serializable type. Adding a
     * field of a non-serializable type would make serializing an address throw
     * NotSerializableException at runtime.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 when never set.
         */
        private int id;

        private String username;

        private String phone;

        private String province;

        private String city;

        private String area;

        private String detail;

        /**
         * Defaults to false. Nothing here makes sure that only one address in the list is marked
         * as the default.
         */
        private boolean isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
