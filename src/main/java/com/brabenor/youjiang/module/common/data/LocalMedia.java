/*
 * Holds one entry of the local video picker list. The type given at construction decides whether
 * the entry is the camera cell or a video, and the remaining fields are filled later through
 * setters.
 */
package com.brabenor.youjiang.module.common.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the local video picker. itemType 1 is the camera entry, 2 a local video with its path,
 * duration (ms), size, running number and selection flag.
 */
public class LocalMedia implements MultiItemEntity {

    /**
     * Set only by the constructor and has no setter, so an entry cannot switch between camera cell
     * and video.
     */
    private int itemType;

    private String path;

    private int duration;

    private int width;

    private int height;

    private int num;

    private boolean isSel;

    /**
     * Only itemType is set here; path stays null and the numbers stay 0 until their setters run,
     * which is all the camera entry needs.
     */
    public LocalMedia(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
