/*
 * Shows a caller-supplied view in a full-width dialog anchored to the bottom of the screen. open
 * builds the dialog when none is held, sets the view and shows it. Both close and the dismiss
 * listener empty the field, so the next open builds a new dialog.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.youjiang.R;

import java.lang.ref.WeakReference;

public class DialogUserInfoMake {
    /**
     * Holding the context weakly keeps this helper from holding the context in memory.
     */
    private final WeakReference<Context> mContextWeakRef;
    private AlertDialog mDialog = null;

    public DialogUserInfoMake(Context context) {
        mContextWeakRef = new WeakReference<Context>(context);
    }

    private void addDialog() {
        mDialog = new AlertDialog.Builder(mContextWeakRef.get(), R.style.dialog_common_theme).create(); // 创建AlertDialog对象
        Window window = mDialog.getWindow();// 获取对话框当前的窗口对象
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Clearing the field on every dismissal, including one by the back key, makes the next
        // open build a new dialog.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
            }
        });

    }

    public void open(View alertView) {
        if (mDialog == null) {
            addDialog();
        }
        // setView has to come before show for the layout to appear in the dialog.
        mDialog.setView(alertView); // 显示自定义布局
        mDialog.show();

    }


    public void close() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
