package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the QQ Connect SDK (not served): QQ counts as installed when the QQ package
 * (com.tencent.mobileqq) is installed on the device. A share then completes through the listener
 * the code registers; without QQ it is answered with onCancel. Answers come on the main thread,
 * and no activity result ever comes back from QQ, so the result hand-offs report nothing.
 */
public class Tencent {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context == null ? null : context.getApplicationContext());
    }

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(activity, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(activity, listener);
    }

    /** Nothing was sent to QQ, so there is never a QQ result to hand over. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /** Nothing was sent to QQ, so there is never a QQ result to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** With QQ installed the share completes; without it, it is cancelled. */
    private void answer(Activity activity, final IUiListener listener) {
        if (listener == null) return;
        final boolean installed = isQQInstalled(activity);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (installed) {
                    listener.onComplete(new JSONObject());
                } else {
                    listener.onCancel();
                }
            }
        });
    }
}
