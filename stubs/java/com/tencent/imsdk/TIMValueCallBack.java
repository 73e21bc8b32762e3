package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): result of a call with a value. */
public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
