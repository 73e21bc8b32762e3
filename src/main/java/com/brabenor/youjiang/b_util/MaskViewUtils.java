/*
 * Dims the activity by adding a translucent black full-screen view as a panel window attached to a
 * given window token. addMask creates and attaches the view, removeMask detaches it, and pressing
 * back on the mask also removes it.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.brabenor.youjiang.R;

public class MaskViewUtils {
    /**
     * Non-null only while a mask is attached; removeMask uses this to skip when nothing is shown.
     */
    private View maskView;
    private Activity activity;
    private WindowManager windowManager;

    public MaskViewUtils(Activity activity) {
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The token must be a window token, because TYPE_APPLICATION_PANEL windows attach to a parent
     * window.
     */
    public void addMask(IBinder token) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = token;
        maskView = new View(activity);
        maskView.setBackgroundColor(activity.getResources().getColor(R.color.black));
        // Black at 0.3 alpha gives a 30% dark overlay.
        maskView.setAlpha(0.3f);
        maskView.setFitsSystemWindows(false);
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMask();
                    // Returns true so the back key is consumed and does not also reach the
                    // activity.
                    return true;
                }
                return false;
            }
        });
        windowManager.addView(maskView, params);
    }

    public void removeMask() {
        if (maskView != null) {
            // Removes the view synchronously, and clearing the field makes a repeated call do
            // nothing.
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }
}
