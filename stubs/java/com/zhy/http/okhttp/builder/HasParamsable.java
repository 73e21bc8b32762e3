package com.zhy.http.okhttp.builder;

import java.util.Map;

/** Stand-in for okhttputils 2.6 (not served): a request builder that takes form / query parameters. */
public interface HasParamsable {
    OkHttpRequestBuilder params(Map<String, String> params);

    OkHttpRequestBuilder addParams(String key, String val);
}
