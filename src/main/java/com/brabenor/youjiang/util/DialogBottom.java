package com.brabenor.youjiang.util;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.youjiang.R;

/**
 * Makes the empty dialogs of the red-packet panels; the caller sets the content with setView and
 * shows it.
 */
public class DialogBottom {

    /**
     * Full-width dialog at the bottom of the screen that slides up.
     */
    public static AlertDialog createDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Full-height dialog at the right edge that slides in from the right (landscape screens).
     */
    public static AlertDialog createRightToLeftDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
            window.setWindowAnimations(R.style.DialogAnimPullRightIn);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return dialog;
    }
}
