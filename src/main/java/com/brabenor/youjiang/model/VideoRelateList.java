/*
 * Plain holder for a related item; price and stock are strings, and isRelation is an int.
 */
package com.brabenor.youjiang.model;

public class VideoRelateList {
    public String coverPath;
    public String gid;
    public String title;
    public String price;
    public String stockNum;
    public int isRelation; //是否有相关视频
}
