package com.brabenor.youjiang.util.htmlformat;

import android.content.Context;

/**
 * dp to px for the HTML rendering and its users.
 */
public class PixelUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
