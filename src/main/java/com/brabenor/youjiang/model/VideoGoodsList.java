/*
 * Plain public-field holder for one item; price and stockNum are strings and uvNum is an int.
 */
package com.brabenor.youjiang.model;

/**
 * 相关宝贝
 */
public class VideoGoodsList {
    public String coverPath;
    public int uvNum;
    public String gid;
    public String title;
    public String price;
    public String stockNum;
}
