/*
 * One album entry: a boolean top flag and ten String fields, including times and the views and
 * videos counts kept as text.
 */
package com.brabenor.youjiang.model;

/**
 * Function: 我的专辑
 */
public class MineAlbum {

    public boolean isTop;
    public String title;
    public String aid;
    public String coverPath;
    public String createTime;
    public String lastAddTime;
    public String content;
    public String albumUri;
    public String topTime;
    public String views;
    public String videos;
}
