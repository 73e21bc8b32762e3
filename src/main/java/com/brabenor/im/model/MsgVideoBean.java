/*
 * A media message whose payload type is this same class, with a key, an image and a path stored as
 * plain strings.
 */
package com.brabenor.im.model;

public class MsgVideoBean extends WptBaseMessage<MsgVideoBean> {

    /**
     * key : media/201904/7d/7371568257561426.mp4
     */

    private String key;
    private String mediaImg;
    private String mediaPath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMediaImg() {
        return mediaImg;
    }

    public void setMediaImg(String mediaImg) {
        this.mediaImg = mediaImg;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    @Override
    public String getContentType() {
        return "media";
    }

    @Override
    public int getItemType() {
        // Returns 0 whatever isSelf is, the same value TextMessage gives for messages not sent by
        // self.
        return 0;
    }
}
