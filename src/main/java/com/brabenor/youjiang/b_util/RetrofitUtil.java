/*
 * Holds one static Retrofit client and sends every POST through postCache. init chooses the base
 * URL, adds headers to each request, and runs once from the static block when the class is first
 * used. postCache can answer from ACache before going to the network. After a network call it
 * parses the body to JSON and may cache it, then hands the callback a BaseModel. Callbacks follow
 * a fixed order: onResponse then onFinish, or onFailure then onFinish.
 */
package com.brabenor.youjiang.b_util;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.APIInterface;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.ACache;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * Built by init and shared by all requests; calling init again rebuilds it.
     */
    private static APIInterface apiInterface;
    /**
     * Used to log params and to build the cache key from them.
     */
    private static Gson gson;

    public static void init(){
        String API_BASE_URL;
        // The base URL is chosen in this order: server override first, then the debug host, then
        // the release host.
        if (com.brabenor.yjlibrary.Constant.serverOverride() != null) {
            API_BASE_URL = com.brabenor.yjlibrary.Constant.getBaseUrl();
        } else if (YJLibrary.DEBUG_MODE) {
            API_BASE_URL = "https://apit.backend.example/app/v1.0/";
        } else {
            API_BASE_URL = "https://api.backend.example/app/v1.0/";
        }

        //创建retrofit对象
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Runs for every request, so each call carries the current User-Agent and session cookie.
        httpClient.interceptors().add(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request original = chain.request();

                // header() replaces any existing value of the same name, and method() keeps the
                // original method and body.
                Request.Builder requestBuilder = original.newBuilder()
                        .header("User-Agent", getUserAgent())
                        .header("Cookie", "userinfo_cookie=" + SettingsUtil.getCookie())
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                // the session cookie is left out of the logged headers
                LogUtil.d(request.url().toString().replace(API_BASE_URL, "") + "请求头",
                        request.headers().newBuilder().removeAll("Cookie").build().toString());

                return chain.proceed(request);
            }
        });
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        //创建访问API的接口
        apiInterface = retrofit.create(APIInterface.class);
        // Assigned last; postCache uses it for logging before any request is sent.
        gson = new Gson();
    }

    static {
        // Runs init when the class is first loaded, so post works without an explicit setup call.
        init();
    }

    @NonNull
    private static String getUserAgent() {

        StringBuilder sb = new StringBuilder();
        // Assembled on every request from SettingsUtil values. The string begins with a space, and
        // the version name appears twice, under two labels.
        sb.append(" NetType/")
                .append(NetManager.getNetworkTypeName())
                .append(" WptMessenger/")
                .append(SettingsUtil.getVersionName())
                .append(" Channel/")
                .append(SettingsUtil.getChannelType())
                .append(" DeviceId/")
                .append(SettingsUtil.getImei())
                .append(" os/android")
                .append(" oVersion/")
                .append(Build.VERSION.RELEASE)
                .append(" WptVideo/")
                .append(SettingsUtil.getVersionName());
        return sb.toString();
    }

    /**
     * Passing life 0 and forceRefresh true means the cache is neither read nor written.
     */
    public static <T> void post(Context mContext, final String url, Map<String, String> params, final OnRetrofitCallback callback) {
        postCache(mContext, url, params, 0, true, callback);
    }

    /**
     * 网络请求主方法
     */
    public static <T> void postCache(final Context mContext, final String url, Map<String, String> params, final int life, boolean forceRefresh, final OnRetrofitCallback callback){
        // Replaced with an empty map so that logging and key building never serialize null.
        if (params == null){
            params = new HashMap<>();
        }

        LogUtil.d(url+"请求", gson.toJson(params));
        final ACache cache = ACache.get();
        // Two calls share a cache entry only when url plus the JSON of params produce the same
        // text.
        final String key = MD5.getStr2Md5(url+gson.toJson(params));
        // The cache is read only when a lifetime is given and refresh is not forced. For example,
        // life 60 with forceRefresh false and a stored entry answers without any network call.
        if(!forceRefresh && life>0){
            String cachedData = cache.getAsString(key);
            if(!StringUtil.isEmpty(cachedData)) {
                LogUtil.d(url+"本地", cachedData);
                Gson gson = new Gson();
                BaseModel result = gson.fromJson(cachedData, BaseModel.class);
                // In this branch the callback runs synchronously, on the caller's thread, before
                // postCache returns.
                callback.onResponse(result);
                callback.onFinish();
                return;
            }
        }
        // Asynchronous; on Android, Retrofit delivers these callbacks on the main thread.
        apiInterface.post(url, params).enqueue(new Callback<ResponseBody>() {
            //请求失败响应
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                 t.printStackTrace();

                // Exceptions thrown by the caller's handlers are printed and swallowed.
                try {
                    callback.onFailure(t);
                    callback.onFinish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //请求成功响应
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                String responseString = null;
                try {
                    // For a non-2xx reply, body() is null and this throws, so only errorBody is
                    // logged and responseString stays null.
                    responseString = response.body().string();
                    if (YJLibrary.DEBUG_MODE){
                        // Unicode escapes are expanded only in debug mode, and the parsed JSON
                        // below is unaffected.
                        responseString = StringUtil.unicode2String(responseString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        LogUtil.e("errorInfo", response.errorBody().string());
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                // A null or non-JSON responseString throws here, and the catch turns it into
                // onFailure.
                try {
                    // json格式化
                    JSONObject jsonObject = new JSONObject(responseString);

                    // The response is cached only when its code field is zero, so server
                    // errors are retried over the network.
                    if(life>0 && jsonObject.optInt("code") == 0) {
                        // The whole JSON text is stored under the key, for the given life, for
                        // later reads by the branch above.
                        cache.put(key, jsonObject.toString(), life);
                    }

                    LogUtil.d(url+"返回", jsonObject.toString());

                    Gson gson = new Gson();
                    BaseModel result = gson.fromJson(jsonObject.toString(), BaseModel.class);
                    callback.onResponse(result);
                    callback.onFinish();
                } catch (Exception e) {
                    e.printStackTrace();

                    if (responseString!=null) {
                        LogUtil.d(url + "response", responseString);
                    }
                    // Exceptions thrown by the caller's onResponse also end up here, so onFailure
                    // can run after onResponse has already begun.
                    onFailure(call, new Throwable());
                }
            }
        });
    }

}
