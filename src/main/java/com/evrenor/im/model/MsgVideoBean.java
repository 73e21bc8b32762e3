/*
 * Video chat entry carrying a key, a media path and a cover image path, with content type "media".
 * It uses itself as its payload type parameter. It does not override showMessage, so the base
 * rendering applies.
 */
package com.evrenor.im.model;

public class MsgVideoBean extends WptBaseMessage<MsgVideoBean> {
    private String key;
    private String mediaPath;
    private String mediaImg;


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
        // Always returns row type 0, whatever isSelf is. TextMessage also uses 0 for received
        // text.
        return 0;
    }

}
