/*
 * The context, timeout and type arguments are ignored, and the logger flag and SDK info are only
 * stored, never sent to a carrier.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Stand-in for the Aliyun number auth SDK (not served): carrier sign-in is never available here.
 * Every request fails on the main thread with a TokenRet JSON, so callers fall back to SMS login.
 */
public class PhoneNumberAuthHelper {

    /** Code of the failure answer (anything but "600000" means failure to the callers). */
    private static final String CODE_UNAVAILABLE = "600008";
    private static final String MSG_UNAVAILABLE = "carrier number auth is not available here";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loggerEnable;
    private String authSdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    /**
     * Always false here, unlike the SDK, which checks the device's SIM and mobile data.
     */
    public boolean checkEnvAvailable() {
        return false;
    }

    public void checkEnvAvailable(int type, TokenResultListener listener) {
        fail(listener);
    }

    public void getVerifyToken(int timeout, TokenResultListener listener) {
        fail(listener);
    }

    public void getLoginToken(int timeout, TokenResultListener listener) {
        fail(listener);
    }

    public void getLoginMaskPhone(int timeout, final OnLoginPhoneListener listener) {
        if (listener == null) return;
        final String ret = unavailable();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetFailed(ret);
            }
        });
    }

    private void fail(final TokenResultListener listener) {
        if (listener == null) return;
        final String ret = unavailable();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }

    private static String unavailable() {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_UNAVAILABLE);
        ret.setMsg(MSG_UNAVAILABLE);
        return new Gson().toJson(ret);
    }
}
