/*
 * Plain holder for an advertisement, made up of an integer id, a link URL and a cover image path,
 * each read and written through a getter and setter.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;

public class AdBody {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int adPid;

    private String adUrl;
    /**
     * 广告封面 path(网络地址):
     */
    private String adCoverPath;

    public int getAdPid() {
        return adPid;
    }

    public void setAdPid(int adPid) {
        this.adPid = adPid;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdCoverPath() {
        return adCoverPath;
    }

    public void setAdCoverPath(String adCoverPath) {
        this.adCoverPath = adCoverPath;
    }
}
