/*
 * An OkHttp interceptor that copies each outgoing request with its User-Agent and Cookie headers
 * set. getHeaderMap returns the same two values as a map for use outside the OkHttp chain. Both
 * values are rebuilt on every call, so network type, cookie and environment reflect the state at
 * request time.
 */
package com.brabenor.youjiang.b_http;

import android.os.Build;

import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.SettingsUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一设置请求headers
 */

public class HeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original   = chain.request(); //获取request
        // header() replaces any existing value with the same name rather than adding a second one.
        Request request = original.newBuilder()
                .header("User-Agent", getUserAgent())
                .header("Cookie", getCookie())
                .build();
        return chain.proceed(request);
    }

    public static HashMap<String, String> getHeaderMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("User-Agent", getUserAgent());
        map.put("Cookie", getCookie());
        return map;
    }

    public static String getUserAgent() {
        // The result starts with a space and is a run of space-separated "Name/value" tokens; the
        // version name is used for two of them.
        return " NetType/" + NetManager.getNetworkTypeName() +
                " WptMessenger/" + SettingsUtil.getVersionName() +
                " Channel/" + SettingsUtil.getChannelType() +
                " DeviceId/" + SettingsUtil.getImei() +
                " wptpk/yj" +
                " os/android" +
                " oVersion/" + Build.VERSION.RELEASE +
                " WptVideo/" + SettingsUtil.getVersionName();
    }

    private static String getCookie() {
        // The stored user cookie always ends the string; the environment checks below only prepend
        // to it.
        String cookie = "userinfo_cookie=" + SettingsUtil.getCookie();
        // SERVER_MODE holds one value, so at most one of these prefixes is added.
        if (YJLibrary.SERVER_MODE == YJLibrary.Environment.GRAY) {
            cookie = "wpt_debug=WPT_DEBUG_TOKEN_PLACEHOLDER;wpt_payapi_debug=d41d8cd98f00b204e9800998ecf8427e;" + cookie;
        }
        if (YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG) {
            cookie = "yj_env_num=env_02;" + cookie;
        }
        if (YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST) {
            // The test cookie is prepended as returned, with no separator added here.
            cookie = Constant.getTestCookie() + cookie;
        }
        return cookie;
    }
}
