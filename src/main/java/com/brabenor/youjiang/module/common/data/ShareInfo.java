package com.brabenor.youjiang.module.common.data;

/**
 * Share information a web page hands over through the JS call yjShareInfo (JSON): title, description,
 * image and link of the share, the QR-code poster link, the statistics key and whether the share
 * sheet offers "copy link".
 */
public class ShareInfo {

    private String title;

    private String desc;

    private String imgUrl;

    private String link;

    private String qrCodeLink;

    private String key;

    private boolean needCopyUrlLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getQrCodeLink() {
        return qrCodeLink;
    }

    public void setQrCodeLink(String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isNeedCopyUrlLink() {
        return needCopyUrlLink;
    }

    public void setNeedCopyUrlLink(boolean needCopyUrlLink) {
        this.needCopyUrlLink = needCopyUrlLink;
    }
}
