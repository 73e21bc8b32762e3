package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Stand-in for okhttputils 2.6 (not served): delivers the response body as a string. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
