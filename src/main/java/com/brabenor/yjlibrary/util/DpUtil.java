package com.brabenor.yjlibrary.util;

import com.brabenor.yjlibrary.YJLibrary;

/**
 * dp / px conversion with the display density of the app context.
 */
public class DpUtil {

    private static float density() {
        return YJLibrary.getInstance().getContext().getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / density() + 0.5f);
    }
}
