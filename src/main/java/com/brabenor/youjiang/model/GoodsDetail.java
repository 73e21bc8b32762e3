/*
 * Goods detail data: price, stock and fee values held as strings, sale and remind flags as ints,
 * author info, service and image lists, and a page of the seller's other goods.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class GoodsDetail {

    public int time;
    public String gid;
    public String coverPath;
    public String description;
    public String price;
    public String title;
    public String deliveryDay;
    public String createTime;
    public String expressFee;
    public AuthorBean author;
    public String stockNum;
    public int isRemind;
    public OtherGoodsBean otherGoods;
    public int uvNum;
    public int saleStatus;
    public String saleNum;
    public List<String> service;
    public List<String> images;

    public static class AuthorBean {
        public String headImage;
        public String nickname;
        public String uri;
    }

    /**
     * Other goods section: total is an overall count, and list holds the entries as cover, id,
     * price and title strings.
     */
    public static class OtherGoodsBean {
        public int total;
        public List<ListBean> list;

        public static class ListBean {
            public String coverPath;
            public String gid;
            public String price;
            public String title;
        }
    }
}
