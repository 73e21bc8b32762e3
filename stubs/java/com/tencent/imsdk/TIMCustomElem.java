package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): an element carrying the app's own bytes. */
public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];
    private String desc = "";

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
