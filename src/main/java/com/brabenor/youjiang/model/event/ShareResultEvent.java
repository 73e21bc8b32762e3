/*
 * Holds a share type string and an int result code, both set by the constructor and replaceable
 * through setters; the constructor takes shareType first, the reverse of the field order.
 */
package com.brabenor.youjiang.model.event;

/**
 * 分享结果回调
 */
public class ShareResultEvent {
    /**
     * resultCode：0 :成功
     * resultCode：1 :失败
     * resultCode：2:放弃分享
     */
    private int resultCode;
    private String shareType;

    public ShareResultEvent(String shareType, int resultCode) {
        this.resultCode = resultCode;
        this.shareType = shareType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

}
