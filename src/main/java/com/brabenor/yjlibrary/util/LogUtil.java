/*
 * Wraps android.util.Log at debug and error level, using TAG unless a tag is passed.
 * String.valueOf turns a null message into the text "null".
 */
package com.brabenor.yjlibrary.util;

import android.util.Log;

/**
 * Log output under one default tag.
 */
public class LogUtil {

    private static final String TAG = "YJLibrary";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
