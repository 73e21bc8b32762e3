/*
 * A serializable bean for one cell of the picture grid. type picks the layout: 0 shows the picture
 * at picPath, and 1 shows the tile with worksResId as its icon and title as its text. Every field
 * starts at its default (0 or null) until a setter assigns it.
 */
package com.brabenor.youjiang.module.goods.model;

import java.io.Serializable;

/**
 * Being Serializable lets instances be written into an Intent or Bundle extra.
 */
public class EditGoodsSelectPic implements Serializable {

    /**
     * The adapter registers layouts only for 0 and 1.
     */
    private int type;
    private int worksResId;
    private String picPath;
    private String urlName;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWorksResId() {
        return worksResId;
    }

    public void setWorksResId(int worksResId) {
        this.worksResId = worksResId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
