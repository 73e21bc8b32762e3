/*
 * Holds the details of one follow event: a head image, a user name and a user-info URI. All three
 * are strings that stay null until set and are returned unchanged.
 */
package com.brabenor.youjiang.a_live.model;

public class LiveIM_AttentionType {
    private String headImage;
    private String attentionUserName;

    public String getAttentionUserinfoUri() {
        return attentionUserinfoUri;
    }

    public void setAttentionUserinfoUri(String attentionUserinfoUri) {
        this.attentionUserinfoUri = attentionUserinfoUri;
    }

    private String attentionUserinfoUri;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getAttentionUserName() {
        return attentionUserName;
    }

    public void setAttentionUserName(String attentionUserName) {
        this.attentionUserName = attentionUserName;
    }
}
