package com.brabenor.yjlibrary.util.StatusBar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark or light status bar icons and text.
 */
public class StatusBarTextUtil {

    /**
     * Dark icons for a light status bar.
     *
     * @return false when the system cannot do it (before Android 6)
     */
    public static boolean setDarkText(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /**
     * Light icons for a dark status bar.
     */
    public static boolean setLightText(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
