package com.wcl.notchfit;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

/**
 * Stand-in for NotchFit (not served), on the platform display-cutout API (Android 9+). For
 * FULL_SCREEN the window is allowed into the cutout; once the decor view is attached the callback
 * gets the cutout's top inset, or "no notch" on older systems and screens without a cutout.
 */
public class NotchFit {

    public static void fit(final Activity activity, NotchScreenType type, final OnNotchCallBack callBack) {
        if (Build.VERSION.SDK_INT >= 28 && type == NotchScreenType.FULL_SCREEN) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                int height = 0;
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null) height = cutout.getSafeInsetTop();
                }
                if (callBack != null) callBack.onNotchReady(new NotchProperty(height > 0, height));
            }
        });
    }
}
