package com.brabenor.youjiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * The complaint categories offered on the report screen. A category may require a written reason
 * (reason: min/max length) or pictures (img: min/max count, handled on the detail screen); the
 * category passes to WPTComplaintsVideoDetailsActivity as a Serializable extra.
 */
public class ComplaintCategoryBean {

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

    public static class DataBean implements Serializable {

        private int cateId;

        private String name;

        private LimitBean reason;

        private LimitBean img;

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public LimitBean getReason() {
            return reason;
        }

        public void setReason(LimitBean reason) {
            this.reason = reason;
        }

        public LimitBean getImg() {
            return img;
        }

        public void setImg(LimitBean img) {
            this.img = img;
        }
    }

    /**
     * Lower and upper bound of a complaint input (text length or picture count).
     */
    public static class LimitBean implements Serializable {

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
    }
}
