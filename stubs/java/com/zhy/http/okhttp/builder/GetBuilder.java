package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for okhttputils 2.6 (not served): builds a GET with the params appended to the URL's query. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        putParam(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed != null) {
                HttpUrl.Builder builder = parsed.newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                fullUrl = builder.build().toString();
            }
        }
        Request.Builder request = new Request.Builder().url(fullUrl).tag(tag).get();
        RequestCall.addHeaders(request, headers);
        return new RequestCall(request.build(), id);
    }
}
