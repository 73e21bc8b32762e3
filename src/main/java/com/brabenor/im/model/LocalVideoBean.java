package com.brabenor.im.model;

/**
 * The local copy of a video being sent: file path, cover (the same path until uploaded) and its
 * size, used to draw the bubble before the upload finishes.
 */
public class LocalVideoBean {

    private String mediaPath;

    private String mediaImg;

    private int width;

    private int height;

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaImg() {
        return mediaImg;
    }

    public void setMediaImg(String mediaImg) {
        this.mediaImg = mediaImg;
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
}
