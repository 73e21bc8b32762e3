/*
 * Public-field record for one goods-management row: string id, price, cover and title, plus an int
 * sale status and an int stock count.
 */
package com.brabenor.youjiang.model;

public class GoodsManageList {

    public String gid;
    public String price;
    public String coverPath;
    public String title;
    public int saleStatus;
    public int stockNum;
}
