/*
 * Starts the dialer, or the launcher activity of the WECHAT_PACKAGE app, from any context.
 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start them, and ToastUtil reports a target
 * that can't be reached.
 */
package com.brabenor.yjlibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens system and third-party apps.
 */
public class IntentActionUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Opens the dialer with the number filled in.
     */
    public static void phone(Context context, String phone) {
        // ACTION_DIAL only fills in the number, so no call permission is needed. The number goes
        // into the tel: URI as it is.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("无法拨打电话");
        }
    }

    public static void openWeChat(Context context) {
        // Returns null when that package has no launch activity, for example when it isn't
        // installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtil.show("请先安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
