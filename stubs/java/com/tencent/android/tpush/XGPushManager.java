package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Tencent XG push SDK (not served): device registration and account binding.
 * No push service is contacted. Registering gives this device a local token, kept in the app's
 * preferences so it stays the same from one start to the next; binding an account registers the
 * device first when it has no token yet. Every call answers at once through its callback.
 */
public class XGPushManager {

    private static final String PREFS = "xg_push_standin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device token, or null while the device is not registered. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    private static String register(Context context) {
        String token = getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        String token = register(context);
        prefs(context).edit().putString(KEY_ACCOUNT, account).apply();
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        prefs(context).edit().remove(KEY_ACCOUNT).apply();
        if (callback != null) {
            callback.onSuccess(getToken(context), 0);
        }
    }
}
