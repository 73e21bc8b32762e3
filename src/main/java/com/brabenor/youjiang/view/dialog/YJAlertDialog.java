package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog for custom content views given through setView. A plain AlertDialog keeps its
 * window from taking the input method when the dialog has no buttons, so an EditText in the
 * content could not bring up the keyboard; this one clears that flag.
 */
public class YJAlertDialog extends AlertDialog {

    public YJAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }
}
