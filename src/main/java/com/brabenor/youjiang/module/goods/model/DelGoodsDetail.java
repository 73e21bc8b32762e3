package com.brabenor.youjiang.module.goods.model;

/**
 * Answer of the entry-delete answer (RequestConfig.POST_DEL_GOODS_STORE): the callers read only the code and message.
 */
public class DelGoodsDetail {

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
