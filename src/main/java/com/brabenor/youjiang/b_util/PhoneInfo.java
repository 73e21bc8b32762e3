/*
 * Reports whether the device maker is Xiaomi, ignoring case.
 */
package com.brabenor.youjiang.b_util;

import android.os.Build;

public class PhoneInfo {
    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

}
