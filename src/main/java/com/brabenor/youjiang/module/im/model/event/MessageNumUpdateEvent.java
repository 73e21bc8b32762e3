package com.brabenor.youjiang.module.im.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class MessageNumUpdateEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_RESET = 1;
    public static final int TYPE_REDUCE = 2;


    private String noReadNum;
    private int type;

    public MessageNumUpdateEvent(int type, String noReadNum) {
        this.type = type;
        this.noReadNum = noReadNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getNoReadNums() {
        return noReadNum;
    }

    public void noReadNum(String noReadNum) {
        this.noReadNum = noReadNum;
    }
}
