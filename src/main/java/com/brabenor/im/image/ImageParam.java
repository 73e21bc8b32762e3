package com.brabenor.im.image;

/**
 * Message payload for the compress and upload handler threads: the caller's key and the image
 * path. (The setter of the path is spelled seImagePath by its callers.)
 */
public class ImageParam {

    private String key;

    private String imagePath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void seImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
