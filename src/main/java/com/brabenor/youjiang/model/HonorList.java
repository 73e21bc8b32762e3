/*
 * One page of certificate entries: page and remark strings, an isEnd flag and a list of ItemBean
 * rows.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Function: 荣誉证书列表
 */
public class HonorList {

    public String page;
    public String remark;
    public boolean isEnd;
    public List<ItemBean> item;

    /**
     * One row; it shares most field names with HonorDetail and adds isTop and uid, but has no
     * shareImageQr, watermarkImage or userUri fields.
     */
    public static class ItemBean {

        public int isHide;
        public String gameUrl;
        public String uri;
        public String works;
        public int isTop;
        public String author;
        public String uid;
        public String certificateImage;
        public String score;
        public String getTime;
        public String certificateName;
        public String certificateNo;
        public String worksUrl;
        public String getTimeNew;
        public String prize;
        public String game;
        public List<String> unit;
    }
}
