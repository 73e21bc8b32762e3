package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): one element of a message. */
public abstract class TIMElem {

    public abstract TIMElemType getType();
}
