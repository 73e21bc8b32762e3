package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Stand-in for okhttputils 2.6 (not served), over OkHttp 3: builds GET / POST-form requests, runs them on OkHttp's
 * dispatcher and reports to the Callback on the main thread (onBefore on the caller's thread; then onResponse or
 * onError, then onAfter). parseNetworkResponse runs on the network thread; FileCallBack's progress is posted to the
 * main thread.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.okHttpClient = client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Used by RequestCall. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Used by the callbacks to reach the main thread. */
    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Used by RequestCall: enqueues the call and reports its outcome. */
    public void execute(final RequestCall requestCall, Callback callback) {
        final Callback finalCallback = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResult(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed , reponse's code is : " + response.code()),
                                finalCallback, id);
                        return;
                    }
                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResult(result, finalCallback, id);
                } catch (Exception e) {
                    sendFailResult(call, e, finalCallback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailResult(final Call call, final Exception e, final Callback callback, final int id) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResult(final Object result, final Callback callback, final int id) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
