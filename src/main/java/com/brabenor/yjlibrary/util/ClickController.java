/*
 * Reports a second click on the same view id within 1000 ms as a double click, remembering only
 * the latest click across the whole app in static fields.
 */
package com.brabenor.yjlibrary.util;

import android.view.View;

public class ClickController {
    private static long lastClickTime = 0;
    private static int lastClickId = 0;

    public static boolean isDoubleClick(View view) {

        long currentTime = System.currentTimeMillis();
        if (view.getId() == lastClickId && currentTime - lastClickTime < 1000) {
            return true;
        }
        lastClickId = view.getId();
        lastClickTime = currentTime;
        return false;

    }
}
