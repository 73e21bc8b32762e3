/*
 * Holds one listed goods entry with all seven values as Strings, so status and stock count need
 * parsing before any arithmetic.
 */
package com.brabenor.youjiang.model;

/**
 * 仓库列表
 */

public class GoodsStoreList {

    public String saleStatus;
    public String gid;
    public String price;
    public String coverPath;
    public String title;
    public String videoUri;
    public String stockNum;
}
