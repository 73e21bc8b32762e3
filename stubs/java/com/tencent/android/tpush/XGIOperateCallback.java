package com.tencent.android.tpush;

/** Stand-in for the Tencent XG push SDK (not served): the answer to a push manager call. */
public interface XGIOperateCallback {

    /** data is the device token; flag is 0. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
