package com.brabenor.youjiang.module.goods.event;

/**
 * Posted when the server refuses a goods-store change for want of authority (code 2204), with its message.
 */
public class GoodsStoreAuthorityRejectEvent {

    private int code;
    private String msg;

    public GoodsStoreAuthorityRejectEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
