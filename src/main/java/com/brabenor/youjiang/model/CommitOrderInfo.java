/*
 * Bundle of the values shown when committing an order: seller, goods id, cover, title, price as
 * text, quantity, delivery day, and whether the goods are ordinary or live.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommitOrderInfo {
    public String coverPath;
    public String deliveryDay;
    public String gid;
    public OrderType orderType;
    public String price;
    public String sellerName;
    public String title;
    public int num;

    public enum OrderType {
        commmonGoods,
        liveGoods;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Copies each argument into its field. The parameter order (sellerName, gid, coverPath, title,
     * price, num, deliveryDay, orderType) differs from the field declaration order.
     */
    public CommitOrderInfo(String sellerName, String gid, String coverPath, String title, String price, int num, String deliveryDay, OrderType orderType) {
        this.sellerName = sellerName;
        this.gid = gid;
        this.coverPath = coverPath;
        this.title = title;
        this.price = price;
        this.num = num;
        this.deliveryDay = deliveryDay;
        this.orderType = orderType;
    }
}
