/*
 * Listener receiving the whole BaseModel envelope, a failure, and a finish signal.
 */
package com.brabenor.yjlibrary.retrofit;

public interface OnRetrofitCallback {

    public void onResponse(BaseModel baseModel);

    public void onFailure(Throwable t);

    public void onFinish();
}
