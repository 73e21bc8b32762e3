/*
 * Sends form-style GET and POST calls through one shared Retrofit API object and reports the
 * results through callbacks. A static initializer builds an OkHttp client whose interceptor sets
 * the User-Agent and Cookie headers on every request. The cookie is made from the stored user
 * cookie plus a prefix that depends on the server mode. There are two request paths. The
 * OnNetworkCallback post shows a loading dialog and passes on only the data of a zero-code
 * BaseModel, turning any other code into an ApiException. The OnRetrofitCallback path (get, post,
 * getCache, postCache, all through getOrPost) passes on the whole BaseModel and can read or write
 * ACache under an MD5 key of the URL plus the JSON parameters.
 */
package com.brabenor.yjlibrary.retrofit;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.EventBusEvent;
import com.brabenor.yjlibrary.model.EventBusModel;
import com.brabenor.yjlibrary.util.ACache;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class RetrofitUtil {

    /**
     * Timeout in seconds used by the no-argument init for connecting, reading and writing.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * Shared by every request method and replaced whenever init runs, so calls made after a later
     * init(timeout) use the new client.
     */
    private static APIInterface apiInterface;
    private static Gson gson;

    static {
        // Runs once when the class is first loaded, so apiInterface and gson are ready without an
        // explicit init call.
        init();
    }

    public static void init() {
        init(DEFAULT_TIMEOUT);
    }

    /**
     * The timeout, in seconds, is applied to connect, read and write alike. Failed connections are
     * retried by OkHttp.
     */
    public static void init(final int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // As an application interceptor this runs for every call made through apiInterface;
        // header() replaces any existing value instead of adding a second one.
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //Request 是 OkHttp 中访问的请求, Builder 是辅助类

                Request.Builder requestBuilder = chain.request()
                        .newBuilder()
                        .header("User-Agent", getUserAgent());
                // The cookie is read when each request is sent, not at init, so a login after init
                // is picked up without rebuilding the client.
                String cookie = "userinfo_cookie=" + SettingsUtil.getCookie();
                // Each non-online mode puts its own prefix in front of the user cookie, which
                // always stays at the end of the header.
                if (YJLibrary.SERVER_MODE == YJLibrary.Environment.GRAY) {
                    cookie = "wpt_debug=YOUR_WPT_DEBUG_TOKEN;wpt_payapi_debug=YOUR_WPT_PAYAPI_DEBUG_TOKEN;" +cookie;
                }
                if (YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG) {
                    cookie = "yj_env_num=env_02;" + cookie;
                } else if(YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST){
                    cookie = Constant.getTestCookie() + cookie;
                }

                // The rebuilt request keeps the original method and body; only the two headers
                // change.
                Request newRequest = requestBuilder.header("Cookie", cookie)
                        .method(chain.request().method(), chain.request().body())
                        .build();

                return chain.proceed(newRequest);
            }
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseUrl())
                .client(builder.build())
                .build();

        apiInterface = retrofit.create(APIInterface.class);
        gson = new Gson();

    }

    /**
     * Built for each request, so the network type reflects the moment of sending.
     */
    private static String getUserAgent() {

        return " NetType/" + NetManager.getNetworkTypeName()
                + " WptMessenger/" + SettingsUtil.getVersionName()
                + " Channel/" + SettingsUtil.getChannelType() + " DeviceId/" + SettingsUtil.getImei()
                + " wptpk/yj os/" + "android"
                + " oVersion/" + Build.VERSION.RELEASE + " WptVideo/" + SettingsUtil.getVersionName();
    }


    /**
     * Delegates with colTime 0 and isgetFromUrl true, so the cache is never read or written.
     */
    public static void post(final Context context, final String url, Map<String, String> keyValue, OnRetrofitCallback callback) {
        postCache(context, url, keyValue, 0, true, callback);
    }


    /**
     * A non-null context shows the loading dialog, and dissmisDialog closes it on both success and
     * failure. On success the callback receives only model.data, not the whole model.
     */
    public static void post(final String url, @Nullable Map<String, String> keyValue, @Nullable final Context context, @Nullable final OnNetworkCallback callback) {
        if (context != null) {
            MyLoadingDialog.show(context);
        }
        if (keyValue == null) {
            keyValue = new HashMap<>();
        }
        LogUtil.d(url + "请求", gson.toJson(keyValue));
        final String key = MD5.getStr2Md5(url + gson.toJson(keyValue));

        apiInterface.post(url, keyValue).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // The body can be read as a string only once, so the decoded text is kept in
                    // result.
                    String result = response.body().string();
                    if (YJLibrary.SERVER_MODE != YJLibrary.Environment.ONLINE && !cantConvert(url)) {
                        //线上不用转unicode码
                        result = StringUtil.unicode2String(result);
                    }
                    JSONObject jsonObject = new JSONObject(result);

                    LogUtil.d(url + "返回", jsonObject.toString());
                    BaseModel model = new Gson().fromJson(jsonObject.toString(), BaseModel.class);
                    // Success needs both a zero code and non-null data; for example
                    // {"code":0,"data":null} becomes ApiException(msg, 0) and reaches
                    // callback.onFailure with code 0.
                    if (model.code == 0 &&
                            model.data != null) {//成功

                        if(callback != null){
                            callback.onResponse(model.data);
                            callback.onFinish();
                        }
                        dissmisDialog(context);
                    } else {//失败
                        // Thrown inside the try, so the catch below sends it to onFailure just
                        // like a parse error.
                        throw new ApiException(model.msg, model.code);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Calls this Callback's own onFailure directly, so API errors, parse errors
                    // and network errors share one failure path.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();

                try {
                    // Closed before the callback check, so the dialog goes away even when no
                    // callback was given.
                    dissmisDialog(context);
                    if(callback == null) return;
                    // ApiException keeps the server message and code; any other throwable is
                    // reported with code -1 and a fixed message asking the user to check the
                    // network.
                    if (t instanceof ApiException) {
                        int code = ((ApiException) t).code;
                        // Runs before callback.onFailure, so the EventBus event is posted before
                        // the caller hears of the failure.
                        customErrorCodeHandler(code);

                        callback.onFailure(t.getMessage(), code);
                    } else {
                        callback.onFailure("请检查网络连接是否正常", -1);
                    }
                    callback.onFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    private static void customErrorCodeHandler(int code) {
        // Only these two codes post NOT_DIRECTOR_PERMISSIONS on the default EventBus; every other
        // code is ignored here.
        if (code == 30018||code == 19036) {
            EventBus.getDefault().post(new EventBusModel(EventBusEvent.NOT_DIRECTOR_PERMISSIONS));
        }
    }

    private static void dissmisDialog(Context context) {
        // The context serves only as a sign that this request opened the dialog; isShowing keeps
        // dismiss from being called when nothing is shown.
        if (context != null && MyLoadingDialog.isShowing()) {
            MyLoadingDialog.dismiss();
        }
    }

    public static void post(final String url, Map<String, String> keyValue, final OnNetworkCallback callback) {
        // Passes a null context, so no loading dialog is shown.
        post(url, keyValue, null, callback);
    }


    public static void postCache(final Context context, final String url, Map<String, String> keyValue, int colTime, boolean isgetFromUrl, final OnRetrofitCallback callback) {
        // Same as getCache but sends the parameters as a POST.
        getOrPost(true, context, url, keyValue, colTime, isgetFromUrl, callback);
    }


    public static void get(final Context context, final String url, Map<String, String> keyValue, final OnRetrofitCallback callback) {
        // Delegates with colTime 0 and isgetFromUrl true, so this GET never touches the cache.
        getCache(context, url, keyValue, 0, true, callback);
    }


    public static void getCache(final Context context, final String url, Map<String, String> keyValue, int colTime, boolean isgetFromUrl, final OnRetrofitCallback callback) {
        getOrPost(false, context, url, keyValue, colTime, isgetFromUrl, callback);
    }


    /**
     * 发起 GET 或 POST 请求；colTime 大于 0 时写入本地缓存，
     * 且 isgetFromUrl 为 false 时优先读取本地缓存
     */
    private static void getOrPost(final boolean isPost, final Context context, final String url, Map<String, String> keyValue, int colTime, boolean isgetFromUrl, final OnRetrofitCallback callback) {
        // A null map becomes empty, so the cache key still works: URL "a/b" with no parameters
        // gives the MD5 of "a/b{}".
        if (keyValue == null) {
            keyValue = new HashMap<>();
        }
        if (isPrint(url)) {
            LogUtil.d(url + "请求", gson.toJson(keyValue));
        }
        final String key = MD5.getStr2Md5(url + gson.toJson(keyValue));
        // A missing or empty cached string falls through to the network call. An exception while
        // reading or parsing is printed and also falls through.
        if (!isgetFromUrl && colTime > 0) {
            try {
                String cached = ACache.get().getAsString(key);
                if (!StringUtil.isEmpty(cached)) {
                    LogUtil.d(url + "本地", cached);

                    BaseModel model = new Gson().fromJson(cached, BaseModel.class);
                    if (callback != null) {
                        callback.onResponse(model);
                        callback.onFinish();
                    }

                    // Returning here skips the network call, so the callback gets exactly one
                    // response.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Call<ResponseBody> call = null;
        if (isPost) {
            call = apiInterface.post(url, keyValue);
        } else {
            call = apiInterface.get(url, keyValue);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final
            retrofit2.Response<ResponseBody> response) {
                // If reading the body fails, responseStr stays null, parsing below throws, and the
                // call ends in onFailure.
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                    if (YJLibrary.SERVER_MODE != YJLibrary.Environment.ONLINE && !cantConvert(url)) {
                        //线上不用转unicode码
                        responseStr = StringUtil.unicode2String(responseStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // For non-success HTTP statuses Retrofit leaves body() null and puts the
                        // payload in errorBody, which is logged here.
                        LogUtil.e("errorInfo", response.errorBody().string());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // The response is written even when isgetFromUrl is true, so a forced network
                    // call still refreshes the cache. Only a zero code is written, so server errors
                    // are retried over the network.
                    if (colTime > 0 && jsonObject.optInt("code") == 0) {
                        try {
                            ACache.get().put(key, jsonObject.toString(), colTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isPrint(url)) {
                        LogUtil.d(url + "返回", jsonObject.toString());
                    }

                    // The whole model goes to the callback whatever its code, so callers must
                    // check code themselves.
                    BaseModel model = new Gson().fromJson(jsonObject.toString(), BaseModel.class);
                    if (callback != null) {
                        callback.onResponse(model);
                        callback.onFinish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (responseStr != null) {
                        LogUtil.d(url + "response", responseStr);
                    }
                    // The plain Throwable carries no message, so the callback cannot tell a parse
                    // failure from a network failure by its text.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                try {
                    if (callback != null) {
                        // This callback gets the raw throwable, unlike the message-and-code form
                        // used by the other post path.
                        callback.onFailure(t);
                        callback.onFinish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private static boolean cantConvert(String url) {
        // These are substring matches, so a URL containing any fragment, with any prefix or query,
        // keeps its escapes in every mode.
        return url.contains("index/get-recommend-list")
                || url.contains("app/get-protocol")
                || url.contains("address/get-region")
                || url.contains("follow/index-follow")
                || url.contains("artisan/list")
                || url.contains("user-center/index")
                || url.contains("video/list-homepage")
                || url.contains("video/get-list-by-uris")
                || url.contains("magazine/content")
                || url.contains("dynamic/list")
                || url.contains("app/init");
    }

    private static boolean isPrint(String url) {
        // The list is rebuilt on every call; a URL containing any entry has its request and
        // response logs skipped.
        List<String> filterList = new ArrayList<>();
        filterList.add("room/director-heart-beat");
        filterList.add("user/get-new-msg-count");
        filterList.add("error-report");

        for (String str : filterList) {
            if (url.contains(str)) {
                return false;
            }
        }

        return true;
    }

}
