/*
 * Base callback where only onResponse is required; failures default to a toast of the message, and
 * onFinish does nothing.
 */
package com.brabenor.yjlibrary.retrofit;

import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.util.ToastUtil;

public abstract class OnNetworkCallback {

    public abstract void onResponse(JsonElement jsonObject);

    public void onFailure(String msg,int errorCode) {
        ToastUtil.show(msg);
    }

    public void onFinish() {

    }
}
