package com.blankj.utilcode.utils;

import android.app.Activity;

/** Stand-in for AndroidUtilCode's pre-1.x package (not in the served 1.30.7): delegates to util.KeyboardUtils. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }
}
