/*
 * Manages a single update dialog in a static field. show closes any dialog still showing before it
 * builds, sizes and displays a new one, and returns the inflated content view for the caller to
 * fill in. dialogDismiss and isDialogShowing act on that same shared field.
 */
package com.brabenor.youjiang.tools.download;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brabenor.youjiang.R;

public class DialogUpdate {
    /**
     * One dialog is shared by all callers and held here until dialogDismiss clears it.
     */
    private static androidx.appcompat.app.AlertDialog dialog = null;

    public static void dialogDismiss() {
        try {
            // Only a dialog that is showing is dismissed and cleared. A dialog that is no longer
            // showing stays referenced until the next show replaces it.
            if (isDialogShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDialogShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public static View show(Context mContext, int layoutRes, int width, int height, boolean isCancelable) {
        // Closing any current dialog first keeps at most one on screen.
        dialogDismiss();
        dialog = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.dialog_common_theme).setCancelable(isCancelable).create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Removing the decor padding lets the width and height set below apply to the content
        // exactly.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        // The view is inflated without a parent and returned, so callers can find child views and
        // attach listeners.
        View dialogView = LayoutInflater.from(mContext).inflate(layoutRes, null);
        dialog.setView(dialogView);
        dialog.show();

        return dialogView;
    }

}
