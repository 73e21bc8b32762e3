/*
 * A thin AlertDialog subclass that exposes the three superclass constructors as protected, so only
 * subclasses or code in this package can create it.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class MyBottomDlg extends AlertDialog {

    protected MyBottomDlg(Context context) {
        super(context);
    }

    protected MyBottomDlg(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyBottomDlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
