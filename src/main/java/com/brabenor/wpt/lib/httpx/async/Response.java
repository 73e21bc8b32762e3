/*
 * Holds the outcome of an asynchronous call: the data on success, or a throwable on failure.
 * Instances come only from the two static factories, so a failed response always has null data and
 * a successful one has a null throwable.
 */
package com.brabenor.wpt.lib.httpx.async;

import retrofit2.HttpException;

public class Response<T> {
    private T data;
    private boolean success;
    private Throwable throwable;
    private int httpCode;

    private Response(T data, boolean success, Throwable throwable) {
        this.data = data;
        this.success = success;
        this.throwable = throwable;
        // httpCode stays 0 unless the failure is a retrofit HttpException, so successes and
        // non-HTTP errors such as network failures both report 0.
        if(null != throwable && throwable instanceof HttpException){
            httpCode = ((HttpException)throwable).code();
        }
    }
    public static <T> Response<T> success(T data){
        return new Response<T>(data,true,null);
    }
    public static <T> Response<T> fail(Throwable t){
        return new Response<T>(null,false,t);
    }

    public boolean isSuccess() {
        return success;
    }
    public T getData() {
        return data;
    }
    public Throwable getThrowable() {
        return throwable;
    }
    public int getHttpCode() {
        return httpCode;
    }

    @Override
    public String toString() {
        return "" +
                "Response{" +
                "data=" + data +
                ", httpCode=" + httpCode +
                ", success=" + success +
                ", throwable=" + throwable +
                '}';
    }
}
