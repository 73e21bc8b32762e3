/*
 * Generic Retrofit calls whose URL is supplied per call through @Url, each returning the raw
 * ResponseBody for the caller to parse.
 */
package com.brabenor.yjlibrary.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit Api 接口
 */
public interface APIInterface {


    @FormUrlEncoded
    @POST
    Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> fields);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    @POST
    Call<ResponseBody> upload(@Url String url, @Body MultipartBody multipartBody);

}
