package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/** Stand-in for the Sina Weibo SDK 4.x (not served): a share service where Weibo is never installed. */
public class WbSdk {

    private static AuthInfo authInfo;

    /** No Weibo client exists here. */
    public static boolean isWbInstall(Context context) {
        return false;
    }

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
