package com.brabenor.youjiang.util.log;

import android.util.Log;

/**
 * Error log output under one default tag.
 */
public class LogUtil {

    private static final String TAG = "YouJiang";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
