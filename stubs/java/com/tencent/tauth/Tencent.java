package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the QQ Connect SDK (not served): a share service where QQ is never installed.
 * Every share is answered with onCancel on the main thread, and no activity result ever comes
 * back from QQ, so the result hand-offs report nothing.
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

    /** No QQ client exists here. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    /** Nothing was sent to QQ, so there is never a QQ result to hand over. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /** Nothing was sent to QQ, so there is never a QQ result to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void cancel(final IUiListener listener) {
        if (listener == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}
