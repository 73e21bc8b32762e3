package com.brabenor.youjiang.module.goods.model;

/**
 * Answer of the open-the-goods-store answer (RequestConfig.POST_OPEN_GOODS_STORE_FUNCTION): the callers read only the code and message.
 */
public class OpenGoodsStore {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
