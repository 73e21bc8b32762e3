/*
 * Shows a brief success popup that, like the loading dialog, lives in a shared static field.
 * Unlike the loading dialog, each startLoading builds a new one. The popup leaves the background
 * undimmed and accepts an optional size; a width or height of zero or less means wrap content.
 * When isCloseDelay is set, endLoading runs 2000 ms after the popup is shown. A dismiss listener
 * clears the shared field.
 */
package com.brabenor.youjiang.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.youjiang.R;

public class DialogSuccess {
    private static Dialog loadingDialog;

    /**
     * 关闭等待框
     */
    public static void endLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Loading框
     *
     * @param msg      提示语
     */

    private static Dialog LoadingDialog(Context mContext, String msg, DialogInterface.OnKeyListener mOnKeyListener, int width, int height) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_success, null);// 得到加载view
        TextView txtHint = (TextView) v.findViewById(R.id.txt_hint);// 提示文字
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(mContext, R.style.loading_dialog);

        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.round_e63a3a3a_bg_5dp_corner);
        // A dim amount of 0 leaves the screen behind the popup undimmed.
        dialogWindow.setDimAmount(0f);

        loadingDialog.setCancelable(true);// 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域


        // For example, width 0 or -5 becomes WRAP_CONTENT, while 300 is used as given.
        if (width <= 0) {
            width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        if (height <= 0) {
            height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(width, height));// 设置布局
        // Clears the shared field on any dismissal, so isShowing returns false afterwards.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogSuccess.loadingDialog = null;
            }
        });
        if (!TextUtils.isEmpty(msg)) {
            // 设置加载信息
            txtHint.setText(msg);
        }
        if (mOnKeyListener != null)
            loadingDialog.setOnKeyListener(mOnKeyListener);
        return loadingDialog;
    }
    //isCloseDelay 是否弹出后自动关闭


    /**
     * 打开等待框
     */
    public static void startLoading(Context mContext, boolean isCloseDelay, String msg, DialogInterface.OnKeyListener mOnKeyListener, int width, int height) {
        if (mContext == null) {
            return;
        }

        try {
            // The context is cast to Activity. A non-Activity context throws a ClassCastException,
            // which the catch below swallows, so nothing is shown. An Activity without window
            // focus also gets no popup.
            if (!((Activity) mContext).hasWindowFocus()) {
                return;
            }
            // Always builds a new dialog and overwrites the field, so endLoading and isShowing
            // then refer to this dialog.
            loadingDialog = LoadingDialog(mContext, msg, mOnKeyListener, width, height);
            if (!loadingDialog.isShowing() && loadingDialog != null) {
                loadingDialog.show();
            }
            if (isCloseDelay) {
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread. After 2000 ms, endLoading dismisses
                // whatever dialog the field holds at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endLoading();
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes 0 for both sizes, so both resolve to WRAP_CONTENT.
     */
    public static void startLoading(Context mContext, boolean isCloseDelay, String msg, DialogInterface.OnKeyListener mOnKeyListener) {
        startLoading(mContext, isCloseDelay, msg, mOnKeyListener, 0, 0);

    }

    public static boolean isShowing() {
        if (loadingDialog == null)
            return false;
        return loadingDialog.isShowing();
    }
}
