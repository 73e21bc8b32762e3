/*
 * Mirrors a reply made of code, msg and data, where data carries two courier lists, common and
 * hot, whose entries share the same com and name shape. Every accessor is a plain read or write of
 * its field with no checks, so a list absent from the reply stays null and callers must test for
 * that before iterating.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Courier lists for the delivery form: the user's common couriers and the popular ones, each a
 * company code (com) and a name.
 */
public class CommonDeliverysBean {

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

    public static class DataBean {

        /**
         * The getters hand back this stored list itself, not a copy, so any change a caller makes
         * to it shows up in the bean.
         */
        private List<CommonDeliveryBean> commonDelivery;

        private List<HotDeliveryBean> hotDelivery;

        public List<CommonDeliveryBean> getCommonDelivery() {
            return commonDelivery;
        }

        public void setCommonDelivery(List<CommonDeliveryBean> commonDelivery) {
            this.commonDelivery = commonDelivery;
        }

        public List<HotDeliveryBean> getHotDelivery() {
            return hotDelivery;
        }

        public void setHotDelivery(List<HotDeliveryBean> hotDelivery) {
            this.hotDelivery = hotDelivery;
        }

        /**
         * This is a distinct type from DeliveryBean.CommonDeliveryBean, even though both carry com
         * and name, so moving an entry into a DeliveryBean means copying the two fields into a new
         * object.
         */
        public static class CommonDeliveryBean {

            private String com;

            private String name;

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
        }

        /**
         * Kept as its own class even though it matches CommonDeliveryBean field for field; the two
         * types are not assignable to each other.
         */
        public static class HotDeliveryBean {

            private String com;

            private String name;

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
        }
    }
}
