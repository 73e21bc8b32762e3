package com.brabenor.youjiang.a_live.model;

/**
 * Live IM type 19: the goods with this gid passed unsold ("流拍"), so its float view closes.
 */
public class LiveIM_FlowPattingType {

    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
